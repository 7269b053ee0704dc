/*
 * Mouse adapter of the licence disagree radio that forwards only click events to
 * GUIInstaller.licenseDisagreedRadioMouseClicked; every other mouse event keeps MouseAdapter's
 * empty defaults.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerLicenseDisagreeClickAdapter extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerLicenseDisagreeClickAdapter(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.licenseDisagreedRadioMouseClicked(srcEvt);
  }
}
