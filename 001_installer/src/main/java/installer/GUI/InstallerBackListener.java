/*
 * Action listener of the Back button that hands every action event unchanged to
 * GUIInstaller.backButtonActionPerformed, so the installer decides what the event triggers.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerBackListener implements ActionListener {
  private GUIInstaller installer;

  
  InstallerBackListener(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.backButtonActionPerformed(srcEvt);
  }
}
