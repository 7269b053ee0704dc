/*
 * Mouse adapter of the getting started link that forwards only click events to
 * GUIInstaller.gettingStartedLabelMouseClicked; every other mouse event keeps MouseAdapter's
 * empty defaults.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerGettingStartedClickAdapter extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerGettingStartedClickAdapter(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.gettingStartedLabelMouseClicked(srcEvt);
  }
}
