/*
 * Action listener that hands every action event unchanged to GUIInstaller.actionPerformedD,
 * keeping the reaction logic inside the installer.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerActionListenerD implements ActionListener {
  private GUIInstaller installer;

  
  InstallerActionListenerD(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.actionPerformedD(srcEvt);
  }
}
