/*
 * Action listener of the Finish button that hands every action event unchanged to
 * GUIInstaller.finishButtonActionPerformed, keeping the reaction logic inside the installer.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerFinishListener implements ActionListener {
  private GUIInstaller installer;

  
  InstallerFinishListener(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.finishButtonActionPerformed(srcEvt);
  }
}
