/*
 * Mouse adapter that forwards only click events to GUIInstaller.mouseClickedB; every other mouse
 * event keeps MouseAdapter's empty defaults.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerMouseClickAdapterB extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerMouseClickAdapterB(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.mouseClickedB(srcEvt);
  }
}
