/*
 * Action listener that hands every action event unchanged to GUIInstaller.actionPerformedC on the
 * installer supplied when it was built.
 */
package installer.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstallerActionListenerC implements ActionListener
{
  private GUIInstaller installer;

  
  InstallerActionListenerC(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void actionPerformed(ActionEvent srcEvt)
  {
    installer.actionPerformedC(srcEvt);
  }
}
