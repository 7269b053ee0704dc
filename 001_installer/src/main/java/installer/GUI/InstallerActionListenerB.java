/*
 * Action listener that hands every action event unchanged to GUIInstaller.actionPerformedB, so the
 * installer decides what the event triggers.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerActionListenerB implements ActionListener {
  private GUIInstaller installer;

  
  InstallerActionListenerB(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.actionPerformedB(srcEvt);
  }
}
