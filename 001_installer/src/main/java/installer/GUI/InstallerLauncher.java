/*
 * Runnable that builds a new GUIInstaller window and makes it visible.
 */
package installer.GUI;

final class InstallerLauncher implements Runnable {
  @Override
  public final void run()
  {
    new GUIInstaller().setVisible(true);
  }
}
