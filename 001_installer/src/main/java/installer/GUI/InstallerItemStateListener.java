/*
 * Item listener of the language combo box that passes each selection or deselection event
 * unchanged to GUIInstaller.languageComboBoxItemStateChanged on the installer given at
 * construction.
 */
package installer.GUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class InstallerItemStateListener implements ItemListener {
  private GUIInstaller installer;

  
  InstallerItemStateListener(GUIInstaller installerPtr)
  {
    this.installer = installerPtr;
  }

  
  @Override
  public final void itemStateChanged(ItemEvent srcEvt)
  {
    installer.languageComboBoxItemStateChanged(srcEvt);
  }
  
  
}
