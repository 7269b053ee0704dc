/*
 * Action listener of the Browse button that hands every action event unchanged to
 * GUIInstaller.browseButtonActionPerformed on the installer supplied when it was built.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerBrowseListener implements ActionListener
{
  private GUIInstaller installer;

  
  InstallerBrowseListener(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.browseButtonActionPerformed(srcEvt);
  }
}
