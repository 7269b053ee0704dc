/*
 * Action listener that hands every action event unchanged to GUIInstaller.actionPerformedA on the
 * installer passed in at construction.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerActionListenerA implements ActionListener {
  private GUIInstaller installer;

  
  InstallerActionListenerA(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.actionPerformedA(srcEvt);
  }
}
