/*
 * Runs the server wizard (AldaRenGUI with AldaRenController) against real files. Before each test,
 * layOut builds the server, settings and worlds folders in the working folder, including a server
 * jar whose main class leaves a marker file, and cleanUp deletes them afterwards. A security
 * manager turns System.exit into ExitException, so start paths that end the program can be checked
 * with assertThrows. A daemon thread answers every option dialog with the current answer and
 * records each message in dialogs, which the tests count. Assertions then read back ini values and
 * files, and serverRan waits for the marker left by the started server.
 */
package GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aldaren.AldaRenController;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import lanmetix.map.LocalMap;
import lanmetix.util.FileHelper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The server wizard's jobs, run in a servertool folder laid out in the working folder (the
 * "wizard" test execution gives each run a folder of its own). The wizard runs in Finnish, so a
 * key written under its translation would show.
 */
@Tag("wizard")
class WizardTest
{
    /** Thrown instead of ending the JVM when the wizard calls System.exit. */
    static final class ExitException extends SecurityException
    {
        /**
         * Extends SecurityException because checkExit may only throw that kind of exception; the
         * throw unwinds the wizard's exit call back to the test.
         */
        ExitException()
        {
            super("exit");
        }
    }

    /** The stand-in server program: it notes in its folder that it ran. */
    public static final class StartedServer
    {
        public static void main(String[] args) throws Exception
        {
            // The relative path resolves against the process's working folder, which serverRan
            // expects to be the server folder.
            Files.write(new File("started").toPath(), "ran".getBytes());
        }
    }

    /**
     * The top folders that layOut creates and cleanUp deletes, so every test starts from the same
     * tree.
     */
    private static final String[] TOP = {"server", "settings", "worlds"};
    /**
     * Vector because the closer thread adds messages while the test thread reads them.
     */
    private final List<String> dialogs = new Vector<String>();
    /**
     * Panes already recorded, so each dialog's message is noted only once even though the closer
     * sees it again every 50 ms.
     */
    private final List<JOptionPane> answered = new Vector<JOptionPane>();
    /**
     * Volatile because the test thread changes it between clicks and the event thread reads it in
     * the closer's setValue.
     */
    private volatile Object answer = Integer.valueOf(JOptionPane.OK_OPTION);
    private Thread closer;
    private AldaRenGUI gui;

    @BeforeAll
    static void trapExit()
    {
        System.setSecurityManager(new SecurityManager()
        {
            public void checkExit(int status)
            {
                // Only System.exit ends; a frame that would exit on close only asks.
                for (StackTraceElement frame : Thread.currentThread().getStackTrace())
                {
                    // System.exit goes through Runtime.exit, so that frame on the stack marks a
                    // real exit; any other checkExit call returns normally.
                    if (frame.getClassName().equals("java.lang.Runtime") && frame.getMethodName().equals("exit"))
                    {
                        throw new ExitException();
                    }
                }
            }

            // Left empty so that installing the manager allows every other permission the wizard
            // needs, such as files, threads and starting the server process.
            public void checkPermission(Permission perm)
            {
            }
        });
    }

    @AfterAll
    static void releaseExit()
    {
        // Removes the manager so later test classes can exit normally.
        System.setSecurityManager(null);
    }

    @BeforeEach
    void layOut() throws Exception
    {
        new File("settings").mkdirs();
        // With language=fi, labels must come from the Finnish translation, so an untranslated key
        // is easy to spot.
        write("settings/serverwizardsettings.ini", "language=fi\nram=64\n");
        new File("server").mkdirs();
        write("server/server.properties", "motd=test\n");
        // The wizard's start check looks for this jar, and starting the server runs its
        // StartedServer main class.
        writeServerJar(new File("server/minecraftedu_server.jar"));
        new File("worlds/tmpworld").mkdirs();
        // A file from an earlier world: each start path must move it to worlds/backup or delete
        // it.
        write("worlds/tmpworld/old.dat", "old");
        // Castle has a description and an option, Forest has only an option, and castle2 has no
        // settings file at all.
        makeMap("worlds/savedmaps/Castle", "description=Towers\nspawn-animals=true\n");
        makeMap("worlds/savedmaps/Forest", "spawn-animals=false\n");
        new File("worlds/savedmaps/castle2").mkdirs();
        // Started fresh for each test; cleanUp's interrupt ends it.
        startDialogCloser();
    }

    @AfterEach
    void cleanUp() throws Exception
    {
        // The interrupt lands in the closer's sleep, and its catch returns, so the thread ends.
        closer.interrupt();
        if (gui != null)
        {
            gui.dispose();
        }
        for (String top : TOP)
        {
            FileHelper.deleteDirectory(top);
        }
    }

    @Test
    void startChecksShowTheMissingFiles()
    {
        new File("server/server.properties").delete();
        gui = new AldaRenGUI();
        new AldaRenController(gui);
        // With only the properties file missing, the controller shows one notice and goes on.
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0).contains("server/server.properties"));

        new File("server/minecraftedu_server.jar").delete();
        // The second run reports the properties file again at index 1, so the missing jar's notice
        // is the third dialog, followed by the exit.
        assertThrows(ExitException.class, () -> new AldaRenController(gui));
        assertTrue(dialogs.get(2).contains("server/minecraftedu_server.jar"), dialogs.toString());
    }

    @Test
    void listsAndFiltersSavedMaps()
    {
        openWizard();
        // The filter ignores case, so "CAST" keeps both Castle and castle2.
        assertEquals("[Castle, Forest, castle2]", gui.visibleSavedWorlds.toString());
        gui.searchField.setText("CAST");
        gui.filterSavedWorlds();
        assertEquals("[Castle, castle2]", gui.visibleSavedWorlds.toString());
    }

    @Test
    void selectingAMapShowsItsDescriptionAndOptions()
    {
        openWizard();
        gui.getSavedWorldList().setSelectedValue("Castle", false);
        assertEquals("Towers", gui.getDescriptionArea().getText());
        assertTrue(option("spawn-animals").isSelected());
        // The label's ending comes from the fi translation of the on state.
        assertTrue(option("spawn-animals").getText().endsWith("käytössä"));
        // Keys missing from the map's settings show as off.
        assertFalse(option("pvp").isSelected());
        assertTrue(gui.saveInfoPanel.isVisible());
    }

    @Test
    void savedDescriptionIsReadBack()
    {
        openWizard();
        // castle2 has no settings file yet: the first key written to it must stay.
        gui.getSavedWorldList().setSelectedValue("castle2", false);
        gui.getDescriptionArea().setText("Sunny hills");
        gui.saveButton.doClick();
        assertTrue(gui.getSavedLabel().isVisible());
        // Clearing and selecting again makes the text area reload the description from the file
        // rather than keep what was typed.
        gui.getSavedWorldList().clearSelection();
        gui.getSavedWorldList().setSelectedValue("castle2", false);
        assertEquals("Sunny hills", gui.getDescriptionArea().getText());
    }

    @Test
    void deletesAMapOnlyAfterConfirming()
    {
        openWizard();
        gui.getSavedWorldList().setSelectedValue("Forest", false);
        // The closer answers the confirmation with NO, so the folder must stay; the second click
        // answers YES.
        answer = Integer.valueOf(JOptionPane.NO_OPTION);
        gui.getDeleteButton().doClick();
        assertTrue(new File("worlds/savedmaps/Forest").exists());

        answer = Integer.valueOf(JOptionPane.YES_OPTION);
        gui.getDeleteButton().doClick();
        assertFalse(new File("worlds/savedmaps/Forest").exists());
        assertEquals("[Castle, castle2]", gui.visibleSavedWorlds.toString());
        assertFalse(gui.saveInfoPanel.isVisible());
    }

    @Test
    void startsTheServerWithASavedMap() throws Exception
    {
        openWizard();
        gui.startGUI.savedMapRadio.doClick();
        gui.getSavedWorldList().setSelectedValue("Castle", false);
        // The start ends in System.exit, so the following assertions check what was written before
        // the exit.
        assertThrows(ExitException.class, () -> gui.startGUI.startButton.doClick());

        assertEquals("true", ini("settings/serverwizardsettings.ini", "loaded-saved-map"));
        assertEquals("Castle", ini("settings/serverwizardsettings.ini", "saved-map-name"));
        // The path is relative to the server folder, where the server runs.
        assertEquals("../worlds/tmpworld", ini("server/server.properties", "level-name"));
        assertEquals("Towers", ini("worlds/tmpworld/EduWorldSettings.ini", "description"));
        assertFalse(new File("worlds/tmpworld/old.dat").exists());
        assertTrue(new File("worlds/backup/old.dat").exists());
        // The backup also keeps the old world's settings under material.
        assertTrue(new File("worlds/backup/material/EduWorldSettings.ini").exists());
        // The default command starts on this Java.
        assertTrue(serverRan(), "the server command did not run");
    }

    @Test
    void startsTheServerWithANewWorld() throws Exception
    {
        openWizard();
        gui.startGUI.newWorldRadio.doClick();
        // No world type chosen: a notice, and nothing is written.
        gui.startGUI.startButton.doClick();
        assertEquals(1, dialogs.size());
        assertNull(ini("settings/serverwizardsettings.ini", "loaded-saved-map"));

        gui.seedWorldRadio.setSelected(true);
        gui.getSeedField().setText("apple");
        gui.animalsCheckBox.setSelected(false);
        assertThrows(ExitException.class, () -> gui.startGUI.startButton.doClick());
        assertEquals("apple", ini("server/server.properties", "level-seed"));
        assertEquals("DEFAULT", ini("server/server.properties", "level-type"));
        assertEquals("true", ini("server/server.properties", "generate-structures"));
        assertEquals("false", ini("worlds/tmpworld/EduWorldSettings.ini", "spawn-animals"));
        assertEquals("false", ini("settings/serverwizardsettings.ini", "loaded-saved-map"));
        assertFalse(new File("worlds/tmpworld/old.dat").exists());
        assertTrue(serverRan());

        gui.randomWorldRadio.setSelected(true);
        assertThrows(ExitException.class, () -> gui.startGUI.startButton.doClick());
        // A random world gets a generated seed of 32 lowercase hex digits.
        assertTrue(ini("server/server.properties", "level-seed").matches("[0-9a-f]{32}"));
        gui.flatWorldRadio.setSelected(true);
        assertThrows(ExitException.class, () -> gui.startGUI.startButton.doClick());
        assertEquals("FLAT", ini("server/server.properties", "level-type"));
    }

    @Test
    void startsTheServerWithTheDefaultWorldWithoutBackup() throws Exception
    {
        makeMap("worlds/defaultworld", "spawn-animals=true\n");
        // take-backups=FALSE in upper case still turns backups off, so old.dat is not copied to
        // worlds/backup.
        write("settings/serverwizardsettings.ini", "language=fi\nram=64\ntake-backups=FALSE\n");
        openWizard();
        gui.startGUI.defaultWorldRadio.doClick();
        assertThrows(ExitException.class, () -> gui.startGUI.startButton.doClick());
        // For the default world, level-name points to that world's settings file, whose values are
        // copied into tmpworld.
        assertEquals("worlds/defaultworld/EduWorldSettings.ini", ini("settings/serverwizardsettings.ini", "level-name"));
        assertEquals("true", ini("worlds/tmpworld/EduWorldSettings.ini", "spawn-animals"));
        assertFalse(new File("worlds/backup/old.dat").exists());
        assertTrue(serverRan());
    }

    @Test
    void startsTheServerWithATemplateFromTheMapLibrary() throws Exception
    {
        makeMap("worlds/templates/Lake", "description=Water\n");
        openWizard();
        // No template selected yet: a notice, and the wizard goes on.
        gui.startGUI.templatesButton.doClick();
        gui.startGUI.getLanmeTix().startServerButton.setEnabled(true);
        gui.startGUI.getLanmeTix().startServerButton.doClick();
        assertEquals(1, dialogs.size());

        // Selecting the local Lake template lets the start go on and copy its settings into
        // tmpworld.
        gui.startGUI.getLanmeTix().getMapController().setSelectedMap(new LocalMap(new File("worlds/templates/Lake")));
        assertThrows(ExitException.class, () -> gui.startGUI.getLanmeTix().startServerButton.doClick());
        assertEquals("Water", ini("worlds/tmpworld/EduWorldSettings.ini", "description"));
        assertTrue(serverRan());
        gui.startGUI.getLanmeTix().dispose();
    }

    @Test
    void closeInTheMapLibraryWithoutTheWizardEndsTheProgram()
    {
        gui = new AldaRenGUI();
        // Menu 0, item 2 of the library window. With the wizard hidden it exits the program; once
        // the wizard is showing, it only closes the library.
        JMenuItem close = gui.startGUI.getLanmeTix().getJMenuBar().getMenu(0).getItem(2);
        assertThrows(ExitException.class, () -> close.doClick());
        gui.setVisible(true);
        close.doClick();
        assertTrue(gui.isShowing());
    }

    @Test
    void aCommandThatCannotRunKeepsTheWizardOpen() throws Exception
    {
        // A launch command that cannot run gives one notice naming it and no exit.
        write("settings/serverwizardsettings.ini", "language=fi\nlaunch-parameters=no-such-program-here\n");
        openWizard();
        gui.startGUI.newWorldRadio.doClick();
        gui.flatWorldRadio.setSelected(true);
        gui.startGUI.startButton.doClick();
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0).contains("no-such-program-here"));
    }

    private void openWizard()
    {
        // Order matters: the controller must exist before refreshMapList reads the saved maps, and
        // filterSavedWorlds then fills visibleSavedWorlds from that list.
        gui = new AldaRenGUI();
        gui.controller = new AldaRenController(gui);
        gui.controller.refreshMapList();
        gui.filterSavedWorlds();
        gui.controller.translateWizardLabels();
    }

    private JToggleButton option(String key)
    {
        return (JToggleButton)gui.optionMap.get(key);
    }

    private static String ini(String path, String key)
    {
        return FileHelper.readIniValue(path, key);
    }

    private static void write(String path, String text) throws Exception
    {
        Files.write(new File(path).toPath(), text.getBytes("UTF-8"));
    }

    private static void makeMap(String dir, String settings) throws Exception
    {
        new File(dir).mkdirs();
        write(dir + "/EduWorldSettings.ini", settings);
    }

    /** Waits up to 20 s for the stand-in server's note, then removes it. */
    private static boolean serverRan() throws Exception
    {
        File started = new File("server/started");
        for (int i = 0; i < 200 && !started.exists(); i++)
        {
            Thread.sleep(100);
        }
        // delete returns false when the note never appeared, so the result is the outcome of the
        // wait and also clears the note for a later start in the same test.
        return started.delete();
    }

    /** A server jar whose Main-Class is StartedServer. */
    private static void writeServerJar(File jar) throws Exception
    {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, StartedServer.class.getName());
        // For example, GUI.WizardTest$StartedServer becomes the entry
        // GUI/WizardTest$StartedServer.class; only this class is copied, and its main needs
        // nothing beyond the JDK.
        String entry = StartedServer.class.getName().replace('.', '/') + ".class";
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
        out.putNextEntry(new JarEntry(entry));
        // Read from the test classpath, where the compiled class lies under the same path.
        InputStream in = WizardTest.class.getResourceAsStream("/" + entry);
        out.write(in.readAllBytes());
        in.close();
        out.close();
    }

    /** Answers every option dialog with answer and notes its message. */
    private void startDialogCloser()
    {
        closer = new Thread(new Runnable()
        {
            public void run()
            {
                while (true)
                {
                    for (Window window : Window.getWindows())
                    {
                        // An option dialog holds its JOptionPane as the first component of its
                        // content pane.
                        if (window instanceof JDialog && window.isShowing() && ((JDialog)window).getContentPane().getComponentCount() > 0
                            && ((JDialog)window).getContentPane().getComponent(0) instanceof JOptionPane)
                        {
                            final JOptionPane pane = (JOptionPane)((JDialog)window).getContentPane().getComponent(0);
                            if (!answered.contains(pane))
                            {
                                answered.add(pane);
                                dialogs.add(String.valueOf(pane.getMessage()));
                                // A dialog clears its value when its shown event arrives: answer after that, until it closes.
                                break;
                            }
                            // On later passes the value is set again through the event thread
                            // until the dialog closes, so a value that the shown event clears is
                            // set once more.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    pane.setValue(answer);
                                }
                            });
                        }
                    }
                    try
                    {
                        Thread.sleep(50);
                    } catch (InterruptedException e)
                    {
                        return;
                    }
                }
            }
        });
        // A daemon thread, so a closer that is still running does not keep the JVM alive.
        closer.setDaemon(true);
        closer.start();
    }
}
