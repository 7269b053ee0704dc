/*
 * Runs whole installs from the components page into a temporary folder and checks what lands on
 * disk. It covers settings files in the chosen language, removed archives, the backup of a
 * non-empty folder, cancellation, and a folder that can't be written. It also checks the shortcut
 * jar on a Linux desktop and the app bundle on macOS. user.home and os.name are redirected for
 * each test and restored afterwards, and dialogs are answered by DialogAnswerer in the order its
 * answers are given.
 */
package installer.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.locale.Language;
import launcher.util.Translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipFile;

import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The install page: InstallTask with InstallTasks, from Continue on the components page. */
class InstallTest
{
  @TempDir
  Path tmp;
  Path home;
  Path dir;
  GUIInstaller gui;
  /**
   * Both values are read when the test object is built, before any test changes them, so close can
   * restore the real values.
   */
  String userHome = System.getProperty("user.home");
  String osName = System.getProperty("os.name");

  @BeforeEach
  void open() throws Exception
  {
    // A home with a Desktop folder gives the shortcut a place inside the temporary folder; the
    // parent of the Desktop path is the home.
    home = Files.createDirectories(tmp.resolve("home/Desktop")).getParent();
    System.setProperty("user.home", home.toString());
    dir = tmp.resolve("minecraftedu");
    SwingUtilities.invokeAndWait(() -> {
      gui = new GUIInstaller();
      // The path is set before any Continue, so every install targets <tmp>/minecraftedu, which
      // doesn't exist unless a test creates it.
      gui.installPathField.setText(dir.toString());
    });
  }

  @AfterEach
  void close() throws Exception
  {
    System.setProperty("user.home", userHome);
    System.setProperty("os.name", osName);
    SwingUtilities.invokeAndWait(() -> {
      Language.setLanguageIndex(0);
      Translator.getInstance().reloadTranslations();
      gui.dispose();
    });
  }

  /** Continue on the components page, then waits for the log line that ends the run. */
  void install(String lastKey) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // currentPage is set along with the page, so Continue steps it from 3 to 4 and shows the
      // install page, rather than stepping from the 0 a fresh window holds.
      gui.currentPage = 3;
      gui.controller.showPage(3);
      gui.continueButton.doClick();
    });
    // The awaited line is translated in the current language, so a Finnish run waits for the
    // Finnish text. Polling gives up after 400 times 50 ms, twenty seconds in all.
    String last = Translator.getInstance().translate(lastKey);
    for (int i = 0; i < 400 && !gui.logPane.getText().contains(last); i++)
      Thread.sleep(50);
    assertTrue(gui.logPane.getText().contains(last), gui.logPane.getText());
  }

  static Properties ini(Path file) throws Exception
  {
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream(file.toFile()))
    {
      p.load(in);
    }
    return p;
  }

  void assertCancelled()
  {
    assertTrue(gui.backButton.isVisible());
    assertFalse(gui.continueButton.isVisible());
    // No launcher_res folder means nothing was unpacked after the cancel.
    assertFalse(Files.exists(dir.resolve("launcher_res")));
  }

  @Test
  void installsIntoEmptyFolderInFinnishWithDesktopShortcut() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> gui.languageComboBox.setSelectedIndex(1));
    // os.name is read on every call, so setting it here chooses the Linux shortcut, a jar on the
    // Desktop.
    System.setProperty("os.name", "Linux");
    install("FinishInstallation");

    assertEquals(100, gui.progressBar.getValue());
    assertTrue(gui.continueButton.isEnabled());
    assertTrue(gui.logPane.getText().contains("Puretaan palvelintyökalu..."));
    assertEquals("fi", ini(dir.resolve("launcher_res/settings/launchersettings.ini")).getProperty("language"));
    assertEquals("fi", ini(dir.resolve("minecraft/minecraftedusettings.ini")).getProperty("lang"));
    assertEquals("fi", ini(dir.resolve("servertool/settings/serverwizardsettings.ini")).getProperty("language"));
    assertEquals("lang:fi_FI", Files.readString(dir.resolve("minecraft/options.txt")).trim());
    assertFalse(Files.exists(dir.resolve("launcher.zip")));
    assertFalse(Files.exists(dir.resolve("servertool/servertool.zip")));
    assertFalse(Files.exists(dir.resolve("edutmp")));

    // the shortcut starts <install>/launcher.jar in <install>
    Path shortcut = home.resolve("Desktop/MinecraftEdu.jar");
    try (ZipFile jar = new ZipFile(shortcut.toFile()))
    {
      // edupath.ini holds exactly the install folder and nothing more; DesktopLauncher trims it
      // and uses it as the launcher's folder.
      assertEquals(dir.toString(), new String(jar.getInputStream(jar.getEntry("desktoplauncher/edupath.ini")).readAllBytes(), StandardCharsets.UTF_8));
    }
    writeTouchJar(dir.resolve("launcher.jar"));
    String java = System.getProperty("java.home") + "/bin/java";
    // The shortcut exits with 0 once it has started the launcher, without waiting for it, which is
    // why the test polls for the started file below.
    assertEquals(0, new ProcessBuilder(java, "-jar", shortcut.toString()).inheritIO().start().waitFor());
    for (int i = 0; i < 200 && !Files.exists(dir.resolve("started")); i++)
      Thread.sleep(50);
    assertTrue(Files.exists(dir.resolve("started")));
  }

  /** A launcher.jar whose program creates the file "started" in its working folder. */
  void writeTouchJar(Path jar) throws Exception
  {
    Path src = Files.writeString(tmp.resolve("Touch.java"),
        "public class Touch { public static void main(String[] a) throws Exception { new java.io.File(\"started\").createNewFile(); } }");
    // This needs the system Java compiler, which only a JDK provides, to build the class that
    // writes the started file.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", tmp.toString(), src.toString()));
    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    // Main-Class makes the jar runnable with java -jar, the way DesktopLauncher starts
    // launcher.jar.
    manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Touch");
    try (OutputStream out = Files.newOutputStream(jar); JarOutputStream j = new JarOutputStream(out, manifest))
    {
      j.putNextEntry(new JarEntry("Touch.class"));
      j.write(Files.readAllBytes(tmp.resolve("Touch.class")));
    }
  }

  @Test
  void backsUpANonEmptyFolderThenInstallsWithoutTouchingItsLanguage() throws Exception
  {
    Files.createDirectories(dir.resolve("a/b"));
    Files.createDirectories(dir.resolve("c"));
    Files.createDirectories(dir.resolve("d"));
    Files.writeString(dir.resolve("a/b/old.txt"), "old");
    SwingUtilities.invokeAndWait(() -> {
      gui.languageComboBox.setSelectedIndex(1);
      gui.shortcutCheckBox.setSelected(false);
    });
    try (DialogAnswerer dialogs = new DialogAnswerer(Integer.valueOf(0)))
    {
      install("FinishInstallation");
      // Answer 0 to the Finnish "files already in the install folder" question chooses a backup.
      dialogs.await("Asennuskansiossa on jo tiedostoja");
    }
    File[] backups = dir.resolve("backups").toFile().listFiles();
    assertEquals(1, backups.length);
    assertTrue(backups[0].getName().matches("mcedu_backup_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.zip"));
    try (ZipFile zip = new ZipFile(backups[0]))
    {
      assertNotNull(zip.getEntry("a/b/old.txt"));
      // Only the file becomes an entry: the empty folders c and d and the folder entries a and a/b
      // are not stored.
      assertEquals(1, zip.size());
    }
    assertEquals("en", ini(dir.resolve("launcher_res/settings/launchersettings.ini")).getProperty("language"));
    assertFalse(Files.exists(dir.resolve("minecraft")));
    assertFalse(Files.exists(home.resolve("Desktop/MinecraftEdu.jar")));
  }

  @Test
  void noBackupInstallsAndCancelStops() throws Exception
  {
    Files.createDirectories(dir);
    Files.writeString(dir.resolve("old.txt"), "old");
    // Answer 1 skips the backup on the first run; answer 2 cancels the second run.
    try (DialogAnswerer dialogs = new DialogAnswerer(Integer.valueOf(1), Integer.valueOf(2)))
    {
      install("FinishInstallation");
      assertFalse(Files.exists(dir.resolve("backups")));
      assertTrue(Files.exists(dir.resolve("servertool/settings/serverwizardsettings.ini")));

      // a second run, cancelled: the bar starts again from zero
      try (java.util.stream.Stream<Path> files = Files.walk(dir.resolve("launcher_res")))
      {
        // Sorting in reverse order deletes children before their folders. Removing launcher_res
        // lets assertCancelled show that the cancelled run unpacked nothing.
        files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
      }
      install("installUserCancelled");
    }
    assertCancelled();
    assertEquals(0, gui.progressBar.getValue());
    SwingUtilities.invokeAndWait(() -> gui.backButton.doClick());
    assertEquals("cardComponents", GUIInstallerTest.card(gui));
  }

  @Test
  void failedBackupAsksAndCancelStops() throws Exception
  {
    Files.createDirectories(dir);
    // a file where the backups folder should go makes the backup fail
    Files.writeString(dir.resolve("backups"), "x");
    // Answer 0 asks for the backup, which then fails; answer 2 cancels at the question about the
    // failure.
    try (DialogAnswerer dialogs = new DialogAnswerer(Integer.valueOf(0), Integer.valueOf(2)))
    {
      install("installUserCancelled");
      dialogs.await("The backup could not be created");
    }
    assertCancelled();
  }

  @Test
  void folderWithoutWriteAccessEndsInProblem() throws Exception
  {
    Path file = Files.writeString(tmp.resolve("file"), "x");
    // A path under a regular file can't be created, and the install reports this as lacking read
    // and write access.
    gui.installPathField.setText(file.resolve("minecraftedu").toString());
    install("installProblem");
    assertTrue(gui.logPane.getText().contains("No read and write access to the install folder."));
    assertTrue(gui.backButton.isVisible());
    assertFalse(gui.continueButton.isVisible());
  }

  @Test
  void macShortcutIsAnAppBundleHoldingTheShortcutJar() throws Exception
  {
    System.setProperty("os.name", "Mac OS X");
    SwingUtilities.invokeAndWait(() -> {
      // With the launcher and the server tool unchecked, only the shortcut is made, so
      // launcher_res never appears.
      gui.launcherCheckBox.setSelected(false);
      gui.serverToolCheckBox.setSelected(false);
    });
    try (DialogAnswerer dialogs = new DialogAnswerer())
    {
      install("FinishInstallation");
    }
    // On macOS the shortcut is an app bundle inside the install folder, with an executable stub
    // and the shortcut jar under Resources/Java.
    Path app = dir.resolve("mac/MinecraftEdu Launcher.app/Contents");
    assertTrue(Files.exists(app.resolve("Info.plist")));
    assertTrue(Files.isExecutable(app.resolve("MacOS/JavaApplicationStub")));
    try (ZipFile jar = new ZipFile(app.resolve("Resources/Java/MinecraftEdu.jar").toFile()))
    {
      assertNotNull(jar.getEntry("desktoplauncher/DesktopLauncher.class"));
      assertEquals(dir.toString(), new String(jar.getInputStream(jar.getEntry("desktoplauncher/edupath.ini")).readAllBytes(), StandardCharsets.UTF_8));
    }
    assertFalse(Files.exists(dir.resolve("launcher_res")));
  }
}
