/*
 * Mouse adapter that forwards only click events to GUIInstaller.mouseClickedC; every other mouse
 * event keeps MouseAdapter's empty defaults.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerMouseClickAdapterC extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerMouseClickAdapterC(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.mouseClickedC(srcEvt);
  }
}
