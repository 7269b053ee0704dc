/*
 * Runs the installer window end to end into a temporary folder, then checks what the installed
 * programs will look for. On the Swing thread it fills the form, jumps to page 3 and presses
 * continue. It then polls the log pane until the finishing text appears. Next it checks each jar's
 * manifest and files, plus the server files at the paths AldaRenConfig names. Last it starts the
 * installed launcher as its own process and waits for it to write its version into its settings
 * file, while close() kills that process and disposes the window.
 */
package installer.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import aldaren2.AldaRenConfig;
import launcher.util.Translator;

/** One install runs the whole program: the installed launcher and server wizard start from it. */
class InstalledProgramsTest
{
  /**
   * JUnit makes a fresh folder for each test; the install and the launcher's captured output both
   * go inside it.
   */
  @TempDir
  Path tmp;
  /**
   * Kept as a field so close() can dispose the same window the test built.
   */
  GUIInstaller gui;
  /**
   * Stays null until the launcher is started, which is how close() knows whether there is a
   * process to stop.
   */
  Process program;

  @AfterEach
  void close() throws Exception
  {
    // waitFor blocks until the forced kill has finished, so the process is gone before the
    // temporary folder is removed.
    if (program != null)
      program.destroyForcibly().waitFor();
    // The window is disposed on the Swing thread, as it was built there.
    SwingUtilities.invokeAndWait(() -> gui.dispose());
  }

  /** Each jar's libraries stand where its manifest says. */
  static void assertRunnable(Path jar, String mainClass) throws Exception
  {
    try (JarFile j = new JarFile(jar.toFile()))
    {
      Attributes a = j.getManifest().getMainAttributes();
      assertEquals(mainClass, a.getValue(Attributes.Name.MAIN_CLASS));
      // The main class must be inside the jar itself, e.g. "launcher.main" must be the entry
      // "launcher/main.class".
      assertTrue(j.getEntry(mainClass.replace('.', '/') + ".class") != null, mainClass);
      // Class-Path entries are separated by spaces and resolved against the jar's own folder; a
      // jar without the attribute has nothing to check.
      String cp = a.getValue(Attributes.Name.CLASS_PATH);
      for (String lib : cp == null ? new String[0] : cp.split(" "))
        assertTrue(Files.exists(jar.getParent().resolve(lib)), lib);
    }
  }

  @Test
  void installedLauncherAndWizardFindWhatTheyLookFor() throws Exception
  {
    Path dir = tmp.resolve("minecraftedu");
    // invokeAndWait returns once the click has been handled; the polling below waits for the
    // install to finish.
    SwingUtilities.invokeAndWait(() -> {
      gui = new GUIInstaller();
      gui.installPathField.setText(dir.toString());
      gui.shortcutCheckBox.setSelected(false);
      // Both the page index and the shown page are set to 3, so the continue click acts as it
      // would from that page.
      gui.currentPage = 3;
      gui.controller.showPage(3);
      gui.continueButton.doClick();
    });
    // The translated finishing text is the signal that the install has ended.
    String last = Translator.getInstance().translate("FinishInstallation");
    // Up to 600 polls of 50 ms, about 30 seconds; on timeout the loop just ends and the checks
    // below report what is missing.
    for (int i = 0; i < 600 && !gui.logPane.getText().contains(last); i++)
      Thread.sleep(50);

    // the launcher's start buttons look for the game jars and the server tool
    for (String jar : new String[] {"minecraftedu.jar", "minecraft.jar", "minecraft_custom.jar"})
      assertRunnable(dir.resolve("launcher_res/jar/" + jar), "net.minecraft.LauncherFrame");
    assertRunnable(dir.resolve("launcher.jar"), "launcher.main");
    assertRunnable(dir.resolve("servertool/AldaRen.jar"), "GUI.AldaRenGUI");

    // the wizard checks for the server's files, relative to the servertool folder
    AldaRenConfig paths = new AldaRenConfig();
    Path servertool = dir.resolve("servertool");
    // The wizard's paths are relative to the servertool folder, so they are resolved against it
    // here.
    assertTrue(Files.exists(servertool.resolve(paths.serverProperties)));
    assertRunnable(servertool.resolve(paths.serverJarName), "unnamed.ServerMain");
    assertTrue(Files.exists(servertool.resolve(paths.defaultWorldDir).resolve("EduWorldSettings.ini")));

    // the installed launcher starts in the install folder and records its version in its settings
    program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", "launcher.jar")
        .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(tmp.resolve("out.txt").toFile()).start();
    File ini = dir.resolve("launcher_res/settings/launchersettings.ini").toFile();
    // Up to 300 polls of 50 ms, about 15 seconds, for the launcher to record its version.
    for (int i = 0; i < 300 && !Files.readString(ini.toPath()).contains("version=0.984"); i++)
      Thread.sleep(50);
    // On failure, the launcher's combined output and error text becomes the assertion message.
    assertTrue(Files.readString(ini.toPath()).contains("version=0.984"), Files.readString(tmp.resolve("out.txt")));
  }
}
