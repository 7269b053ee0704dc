/*
 * Tests the settings window. Saving writes every field to the launcher ini, and a new window reads
 * the values back. The RAM field filters out non-digits on key release, the card buttons switch
 * the titled panel, the reset buttons restore the default launch parameters, and the help link
 * either opens a browser or shows a dialog. Each test starts from a clean install with default
 * settings and closes all windows afterwards. Actions that raise a modal dialog run through
 * Install.async, so this thread can answer it with Install.answer, which gives the title and the
 * text joined by a bar.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class SettingsGUITest {

    @BeforeEach
    void setUp() throws Exception {
        Install.clean();
        Install.settings();
    }

    @AfterEach
    void tearDown() {
        Install.closeAll();
    }

    @Test
    void saveWritesEveryFieldAndReopeningReadsThemBack() throws Exception {
        SettingsGUI gui = new SettingsGUI();
        gui.showAt(true, new Point(0, 0), 0);
        // 700 is the client RAM that the default settings provide.
        assertEquals("700", gui.clientRamField.getText());
        gui.clientRamField.setText("1024");
        gui.clientParamsField.setText("client params");
        gui.servertoolParamsField.setText("tool params");
        // Debug index 1 is saved as writedebuglogtofile=true and gender index 2 as female, as the
        // checks below show.
        gui.debugModeComboBox.setSelectedIndex(1);
        // Seventeen letters are typed; the saved alias keeps only the first fifteen.
        gui.aliasField.setText("abcdefghijklmnopq");
        gui.genderComboBox.setSelectedIndex(2);
        gui.autoConnectField.setText("localhost:25565");
        gui.tryLoginCheckBox.setSelected(true);
        gui.proxyAddressField.setText("proxy.local");
        gui.proxyPortField.setText("3128");
        Thread save = Install.async(() -> SettingsGUI.saveButtonActionPerformed(gui, null));
        // The RAM changed, so the launcher asks for a restart.
        assertEquals("Message|Restart the launcher for the changes to take effect.",
                Install.answer(Install.dialog(3000), JOptionPane.OK_OPTION));
        // Wait for the save thread, which ends once its dialog is answered, before reading the
        // files.
        save.join(5000);

        String ini = Install.INI;
        assertEquals("1024", Install.ini(ini, "client-ram"));
        assertEquals("client params", Install.ini(ini, "client-launch-parameters"));
        assertEquals("tool params", Install.ini(ini, "servertool-launch-parameters"));
        assertEquals("true", Install.ini(ini, "writedebuglogtofile"));
        assertEquals("abcdefghijklmno", Install.ini(ini, "alias"));
        assertEquals("female", Install.ini(ini, "gender"));
        assertEquals("localhost:25565", Install.ini(ini, "autoconnect-address"));
        assertEquals("true", Install.ini(ini, "autologin"));
        assertEquals("proxy.local", Install.ini(ini, "proxy-address"));
        assertEquals("3128", Install.ini(ini, "proxy-port"));
        // The debug flag is also written to the game's own settings file, not only to the launcher
        // ini.
        assertEquals("true", Install.ini("minecraft/minecraftedusettings.ini", "writedebuglogtofile"));

        // A fresh window shows the saved values, so they round-trip through the files.
        SettingsGUI reopened = new SettingsGUI();
        reopened.showAt(true, new Point(0, 0), 0);
        assertEquals("1024", reopened.clientRamField.getText());
        assertEquals("tool params", reopened.servertoolParamsField.getText());
        assertEquals(1, reopened.debugModeComboBox.getSelectedIndex());
        assertEquals("abcdefghijklmno", reopened.aliasField.getText());
        assertEquals(2, reopened.genderComboBox.getSelectedIndex());
        assertEquals("localhost:25565", reopened.autoConnectField.getText());
        assertTrue(reopened.tryLoginCheckBox.isSelected());
        assertEquals("3128", reopened.proxyPortField.getText());

        // The restart hint shows its text after a save and hides again after a few seconds.
        assertTrue(gui.restartLabel.isVisible());
        assertEquals("Restart the launcher for the changes to take effect.", gui.restartLabel.getText());
        // The hint must hide within seven seconds of the save; the loop checks every 100 ms and
        // stops as soon as it is hidden.
        long end = System.currentTimeMillis() + 7000;
        while (gui.restartLabel.isVisible() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse(gui.restartLabel.isVisible());
    }

    /**
     * Calls the RAM field's key listeners directly with a synthetic key-released event, bypassing
     * the event queue, so the filter runs at once on this thread.
     */
    static void release(SettingsGUI gui, int code, char c) {
        KeyEvent e = new KeyEvent(gui.clientRamField, KeyEvent.KEY_RELEASED, 0, 0, code, c);
        for (KeyListener l : gui.clientRamField.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    @Test
    void ramFieldKeepsDigitsAndDropsOnlyATypedBadCharacter() {
        SettingsGUI gui = new SettingsGUI();
        gui.clientRamField.setText("1024");
        // Arrow, Shift and a typed digit must leave a valid value as it is.
        release(gui, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        release(gui, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        release(gui, KeyEvent.VK_4, '4');
        assertEquals("1024", gui.clientRamField.getText());
        // The x is already in the text, as if just typed; releasing X makes the filter remove only
        // that character, leaving 1024.
        gui.clientRamField.setText("10x24");
        release(gui, KeyEvent.VK_X, 'x');
        assertEquals("1024", gui.clientRamField.getText());
    }

    @Test
    void cardButtonsResetButtonsAndHiddenCards() throws Exception {
        // Replaces the default ini so that hide-launch-settings hides the launch card button while
        // the advanced one stays visible.
        Install.file(Install.INI, "language=en\nhide-launch-settings=true\n");
        SettingsGUI gui = new SettingsGUI();
        gui.showAt(true, new Point(0, 0), 0);
        assertFalse(gui.launchButton.isVisible());
        assertTrue(gui.advancedButton.isVisible());
        gui.advancedButton.doClick();
        assertEquals("Advanced settings", ((TitledBorder) gui.cardPanel.getBorder()).getTitle());
        gui.basicButton.doClick();
        assertEquals("Basic settings", ((TitledBorder) gui.cardPanel.getBorder()).getTitle());

        // The fields are emptied first, so the defaults asserted next can only come from the reset
        // actions.
        gui.servertoolParamsField.setText("");
        gui.clientParamsField.setText("");
        SettingsGUI.resetServertoolParamsButtonActionPerformed(gui, null);
        SettingsGUI.resetClientParamsButtonActionPerformed(gui, null);
        assertEquals("%JAVAEXEC% -jar %JARSERVERTOOL%", gui.servertoolParamsField.getText());
        assertEquals("%JAVAEXEC% -Xmx%CLIENTRAM%M -Xms%CLIENTRAM%M -cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%",
                gui.clientParamsField.getText());
    }

    @Test
    void helpLinkOpensTheLaunchParametersPage() throws Exception {
        SettingsGUI gui = new SettingsGUI();
        // helpLinkLabel is private, so reflection fetches it in order to fire its mouse listeners
        // directly.
        java.lang.reflect.Field f = SettingsGUI.class.getDeclaredField("helpLinkLabel");
        f.setAccessible(true);
        JLabel link = (JLabel) f.get(gui);
        MouseEvent click = new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
        for (MouseListener l : link.getMouseListeners()) {
            // Each listener runs on its own thread because a dialog it opens would otherwise block
            // this one.
            Install.async(() -> l.mouseClicked(click));
        }
        // When a browser opens the page, no dialog appears within two seconds; dialog then returns
        // null and nothing is checked.
        JOptionPane pane = Install.dialog(2000);
        // Without a browser the launcher names the page to open by hand.
        if (pane != null) {
            assertTrue(Install.answer(pane, 0).contains("http://launcher.example/wiki/index.php?title=Launch_Parameters"));
        }
    }
}
