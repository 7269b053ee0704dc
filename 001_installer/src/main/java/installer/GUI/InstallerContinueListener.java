/*
 * Action listener of the Continue button that hands every action event unchanged to
 * GUIInstaller.continueButtonActionPerformed on the installer passed in at construction.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerContinueListener implements ActionListener {
  private GUIInstaller installer;

  
  InstallerContinueListener(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.continueButtonActionPerformed(srcEvt);
  }
}
