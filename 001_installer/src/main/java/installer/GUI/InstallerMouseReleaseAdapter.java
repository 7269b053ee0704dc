/*
 * Mouse adapter of the release notes link that forwards only button-release events to
 * GUIInstaller.releaseNotesLabelMouseReleased; clicks, presses and movement fall to
 * MouseAdapter's empty defaults.
 */
package installer.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InstallerMouseReleaseAdapter extends MouseAdapter {
  private GUIInstaller installer;

  
  InstallerMouseReleaseAdapter(GUIInstaller installerPtr)
  {
    super();
    this.installer = installerPtr;
  }

  
  @Override
  public final void mouseReleased(MouseEvent srcEvt)
  {
    installer.releaseNotesLabelMouseReleased(srcEvt);
  }
}
