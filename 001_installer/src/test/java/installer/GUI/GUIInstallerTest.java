/*
 * Drives the installer window page by page, one fresh window per test, and checks what each page
 * shows: the visible card, its border title, the buttons, and the texts in English and Finnish. It
 * also checks the licence gate, the Browse folder rules, the getting started link and the exit on
 * Finish. Actions run on the event dispatch thread through invokeAndWait, and dialogs are answered
 * by DialogAnswerer.
 */
package installer.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import app.locale.Language;
import launcher.util.Translator;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The wizard's pages, from the start in main to Finish. */
class GUIInstallerTest
{
  @TempDir
  Path tmp;
  GUIInstaller gui;

  @BeforeEach
  void open() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> gui = new GUIInstaller());
  }

  @AfterEach
  void close() throws Exception
  {
    // Language and Translator are shared by every window, so the language is reset to index 0 and
    // reloaded; otherwise a Finnish test would leave later tests in Finnish.
    SwingUtilities.invokeAndWait(() -> {
      Language.setLanguageIndex(0);
      Translator.getInstance().reloadTranslations();
      gui.dispose();
    });
  }

  static String card(GUIInstaller gui)
  {
    // Only the current card of a CardLayout is visible, so the first visible child is the shown
    // page, named as in addCard.
    for (Component c : gui.cardPanel.getComponents())
      if (c.isVisible())
        return c.getName();
    return null;
  }

  static String title(GUIInstaller gui)
  {
    return ((TitledBorder) gui.cardPanel.getBorder()).getTitle();
  }

  static void click(JComponent c, int id) throws Exception
  {
    // A dispatched click reaches the mouse listeners but doesn't change a radio's selection, so
    // the tests set the selection themselves before calling this.
    SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
  }

  @Test
  void opensOnLanguagePageAndMeasuresComponents() throws Exception
  {
    assertEquals("cardSelectLanguage", card(gui));
    assertEquals("Language", title(gui));
    assertFalse(gui.backButton.isVisible());
    assertEquals("Continue", gui.continueButton.getText());
    // The sizes are filled in the background, so this polls up to 100 times at 50 ms, five seconds
    // in all, until the server tool label ends in MB.
    for (int i = 0; i < 100 && !gui.serverToolSizeLabel.getText().endsWith("MB"); i++)
      Thread.sleep(50);
    // the archives are read from the classpath: a size, not the 0.0 of an unreadable resource
    String launcherSize = gui.launcherSizeLabel.getText();
    assertTrue(launcherSize.matches("\\d+\\.\\d+ MB"), launcherSize);
    assertEquals("0.1 MB", gui.shortcutSizeLabel.getText());
  }

  @Test
  void finnishRelabelsTheWizardAndItsPages() throws Exception
  {
    // Index 1 is Finnish, as the check on the language code shows. The item event relabels the
    // window before invokeAndWait returns.
    SwingUtilities.invokeAndWait(() -> gui.languageComboBox.setSelectedIndex(1));
    assertEquals("fi", Language.getLanguageCode());
    assertEquals("Kieli", title(gui));
    assertEquals("Jatka", gui.continueButton.getText());
    assertEquals("Valitse asennuksen kieli:", gui.textLabels[0].getText());
    SwingUtilities.invokeAndWait(() -> gui.continueButton.doClick());
    assertEquals("Ohje", title(gui));
    assertTrue(gui.helpPane.getText().contains("Asennusohjelman ohje"));
  }

  @Test
  void continueShowsHelpAndBackReturns() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> gui.continueButton.doClick());
    assertEquals("cardHelp", card(gui));
    assertEquals("Help", title(gui));
    assertTrue(gui.helpPane.getText().contains("Installer help"));
    assertTrue(gui.backButton.isVisible());
    SwingUtilities.invokeAndWait(() -> gui.backButton.doClick());
    assertEquals("cardSelectLanguage", card(gui));
    assertFalse(gui.backButton.isVisible());
  }

  @Test
  void licenceMustBeAcceptedToContinue() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      gui.continueButton.doClick();
      gui.continueButton.doClick();
    });
    assertEquals("cardLicense", card(gui));
    assertTrue(gui.licensePane.getText().contains("Licence agreement"));
    assertFalse(gui.continueButton.isEnabled());
    gui.licenseAgreedRadio.setSelected(true);
    click(gui.licenseAgreedRadio, MouseEvent.MOUSE_CLICKED);
    assertTrue(gui.continueButton.isEnabled());
    gui.licenseDisagreedRadio.setSelected(true);
    click(gui.licenseDisagreedRadio, MouseEvent.MOUSE_CLICKED);
    assertFalse(gui.continueButton.isEnabled());
  }

  @Test
  void browseTakesAFolderAndRefusesAFile() throws Exception
  {
    String before = gui.installPathField.getText();
    File file = Files.createFile(tmp.resolve("plain.txt")).toFile();
    // The answers are used in order: the file chooser gets the plain file, then the "not a folder"
    // message gets 0.
    try (DialogAnswerer dialogs = new DialogAnswerer(file, Integer.valueOf(0)))
    {
      SwingUtilities.invokeAndWait(() -> gui.browseButton.doClick());
      dialogs.await("The selected path is not a folder");
    }
    assertEquals(before, gui.installPathField.getText());

    try (DialogAnswerer dialogs = new DialogAnswerer(tmp.toFile()))
    {
      SwingUtilities.invokeAndWait(() -> gui.browseButton.doClick());
    }
    // A chosen folder becomes the parent of minecraftedu, so <tmp> turns into <tmp>/minecraftedu.
    assertEquals(tmp.toFile().getAbsolutePath() + File.separator + "minecraftedu", gui.installPathField.getText());
  }

  @Test
  void gettingStartedLinkOpensTheGuideOrTellsItsAddress() throws Exception
  {
    // This test runs only where no browser can be opened, the case in which a dialog tells the
    // address instead.
    assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
    try (DialogAnswerer dialogs = new DialogAnswerer())
    {
      click(gui.gettingStartedLabel, MouseEvent.MOUSE_CLICKED);
      dialogs.await("title=Getting_started");
    }
  }

  @Test
  @SuppressWarnings("removal")
  void finishExits() throws Exception
  {
    // The page is shown straight through the controller. currentPage doesn't matter here, since
    // Finish asks for page 6 on its own.
    SwingUtilities.invokeAndWait(() -> gui.controller.showPage(5));
    assertEquals("cardFinish", card(gui));
    assertFalse(gui.continueButton.isVisible());
    assertFalse(gui.backButton.isVisible());
    SecurityManager before = System.getSecurityManager();
    // The security manager turns System.exit into an exception, so the test can read the exit
    // status without the JVM stopping. Every other permission is allowed.
    System.setSecurityManager(new SecurityManager()
    {
      @Override
      public void checkExit(int status)
      {
        throw new SecurityException("exit " + status);
      }

      @Override
      public void checkPermission(Permission perm)
      {
      }
    });
    try
    {
      SecurityException exit = assertThrows(SecurityException.class, () -> gui.finishButton.doClick());
      assertEquals("exit 0", exit.getMessage());
    }
    finally
    {
      // Restoring the old manager in finally keeps a failed assertion from leaving exit blocked
      // for later tests.
      System.setSecurityManager(before);
    }
  }
}
