/*
 * Mouse adapter that forwards only click events to GUIInstaller.mouseClicked; every other mouse
 * event keeps MouseAdapter's empty default handling.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerMouseClickAdapterA extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerMouseClickAdapterA(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseClicked(MouseEvent srcEvt)
  {
    installer.mouseClicked(srcEvt);
  }
}
