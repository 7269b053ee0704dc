/*
 * Mouse adapter of the licence agree radio that forwards only click events to
 * GUIInstaller.licenseAgreedRadioMouseClicked; every other mouse event keeps MouseAdapter's
 * empty default handling.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerLicenseAgreeClickAdapter extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerLicenseAgreeClickAdapter(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.licenseAgreedRadioMouseClicked(srcEvt);
  }
}
