/*
 * Drives the language menu from a clean install with English settings and a game options file.
 * Choosing Finnish and answering Yes must switch the launcher, server tool and game settings to
 * fi, keep unrelated option lines and relabel the window. Choosing English and answering No must
 * change only the launcher's own file. Each click runs on a helper thread because its handler
 * blocks in a modal dialog, which the test finds and answers.
 */
package launcher.GUI;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("launcher")
class ChangeLanguageTest {

    @AfterEach
    void tearDown() {
        Install.closeAll();
    }

    @Test
    void languageItemsRelabelAndOnYesRewriteTheOtherSettingsFiles() throws Exception {
        Install.clean();
        Install.settings();
        // The lastServer and empty skin lines show that rewriting options.txt touches only the
        // lang line.
        Install.file("minecraft/options.txt", "lang:en_US\nlastServer:10.0.0.5:25565\nskin:\n");
        LauncherGUI gui = new LauncherGUI();
        // Menu 3 is the language menu; item 0 is English and item 1 the first listed language.
        JMenu menu = gui.getJMenuBar().getMenu(3);
        assertEquals("Change language", menu.getText());
        JMenuItem finnish = menu.getItem(1);
        assertEquals("Finnish (Suomi)", finnish.getText());

        Thread click = Install.async(finnish::doClick);
        // The dialog is already in Finnish, so Yes is answered with its Finnish label.
        String asked = Install.answer(Install.dialog(3000), "Kyllä");
        click.join(5000);
        assertEquals("Vaihda kieli|Käytetäänkö tätä kieltä myös pelissä ja palvelintyökalussa?", asked);
        assertEquals("fi", Install.ini(Install.INI, "language"));
        assertEquals("fi", Install.ini("servertool/settings/serverwizardsettings.ini", "language"));
        assertEquals("fi", Install.ini("minecraft/minecraftedusettings.ini", "lang"));
        String options = Install.read("minecraft/options.txt");
        assertTrue(options.contains("lang:fi_FI"), options);
        assertTrue(options.contains("lastServer:10.0.0.5:25565"), options);
        assertTrue(options.contains("skin:"), options);
        assertTrue(LauncherGUITest.visibleButtons(gui).contains("Tarkista päivitykset"));
        assertEquals("Edu-käynnistin 0.984 (29Oct12/10:49) Luokkahuone", gui.getTitle());

        // English, answered No: only the launcher's own setting changes.
        click = Install.async(menu.getItem(0)::doClick);
        // The dialog is back in English here, so No is answered with the English label.
        Install.answer(Install.dialog(3000), "No");
        click.join(5000);
        assertEquals("en", Install.ini(Install.INI, "language"));
        // The server tool file still holding fi shows that No leaves every file but the launcher's
        // own alone.
        assertEquals("fi", Install.ini("servertool/settings/serverwizardsettings.ini", "language"));
        assertTrue(LauncherGUITest.visibleButtons(gui).contains("Check for updates"));
    }
}
