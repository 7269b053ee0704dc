/*
 * Checks the library window's local rules with no server: how the online list filters and searches
 * maps, what a click on a map selects and enables, the window's look and feel, and the file
 * helpers for ini values and ignored extensions. Maps are built from query strings and put
 * straight into the table models.
 */
package lanmetix.lanmetix.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import app.util.Localizer;
import lanmetix.map.MapInfo;
import lanmetix.settings.MapSelection;
import lanmetix.util.FileHelper;

class MapLibraryRulesTest {

    /**
     * Title and tags are URL-encoded because they hold the language markers' angle brackets and
     * commas; id, author and user name go in as they are.
     */
    private static MapInfo map(String id, String title, String author, String user, String tags) {
        return MapInfo.parse("uniqueid=" + id + "&title=" + FileHelper.urlEncode(title) + "&author=" + author
                + "&authorusername=" + user + "&tags=" + FileHelper.urlEncode(tags));
    }

    @Test
    void filtersSelectTheOnlineMaps() {
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        // Castle has English and Finnish titles, farm only English and lake only Finnish; the tag
        // lists are "2", "0,2" and "1".
        MapInfo castle = map("c-1", "<I8SPLIT>ENCastle<I8SPLIT>FILinna", "Anna", "anna", "2");
        MapInfo farm = map("f-2", "<I8SPLIT>ENFarm", "Ben", "ben", "0,2");
        MapInfo lake = map("l-3", "<I8SPLIT>FIJärvi", "Anna", "anna", "1");
        library.getRightTable().getMapModel().setMaps(Arrays.asList(castle, farm, lake));
        // Farm is the only map in the local list, so it counts as downloaded.
        library.getLeftTable().getMapModel().setMaps(Arrays.asList(farm));
        // Logged in as anna, who owns castle and lake.
        MapSelection.getInstance().setLogin("anna", "s");

        String finnish = (String) Localizer.getLanguages().get("fi");
        // Finnish keeps the two maps that have a Finnish title, and castle's title is shown in
        // Finnish.
        library.rightLanguageCombo.setSelectedItem(finnish);
        assertEquals(2, library.getRightTable().getRowCount());
        assertEquals("Linna", library.getRightTable().getValueAt(0, 0));

        library.rightLanguageCombo.setSelectedIndex(0);
        library.rightTagCombo.setSelectedIndex(1);
        assertEquals(1, library.getRightTable().getRowCount());

        library.rightTagCombo.setSelectedIndex(0);
        library.rightSearchByCombo.setSelectedIndex(1);
        library.rightSearchField.setText("be");
        // The search runs on key release; the handler is called directly with no event.
        GUILanmeTix.rightSearchFieldKeyReleased(library, null);
        assertEquals(1, library.getRightTable().getRowCount());
        library.rightSearchByCombo.setSelectedIndex(2);
        // The upper-case query still finds one row, so this search ignores case.
        library.rightSearchField.setText("C-1");
        GUILanmeTix.rightSearchFieldKeyReleased(library, null);
        assertEquals(1, library.getRightTable().getRowCount());

        GUILanmeTix.rightClearButtonActionPerformed(library, null);
        assertEquals(2, library.getRightTable().getRowCount());
        // Hiding downloaded maps drops one row; farm is the one map in the local list.
        library.hideDownloadedBox.doClick();
        assertEquals(1, library.getRightTable().getRowCount());
        library.rightOwnedByMeBox.doClick();
        library.hideDownloadedBox.doClick();
        // With only anna's maps shown and the downloaded filter off again, castle is the one row
        // left.
        assertEquals(1, library.getRightTable().getRowCount());
        assertEquals("Castle", library.getRightTable().getValueAt(0, 0));
    }

    @Test
    void clickingAMapSelectsAndDescribesIt() {
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        MapInfo castle = MapInfo.parse("uniqueid=c-1&title=Castle&description=" + FileHelper.urlEncode("<I8SPLIT>ENStone walls"));
        library.getRightTable().getMapModel().setMaps(Arrays.asList(castle));
        // The table is given a size so that point (5, 5) falls in its first row.
        library.getRightTable().setSize(400, 200);
        java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(library.getRightTable(),
                java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
        // mousePressed is called directly on each listener instead of dispatching the event.
        for (java.awt.event.MouseListener listener : library.getRightTable().getMouseListeners()) {
            listener.mousePressed(click);
        }
        assertEquals(castle, library.getMapController().getSelectedMap());
        // For a selected online map, download is enabled and starting a server is not.
        assertTrue(library.downloadButton.isEnabled());
        assertFalse(library.startServerButton.isEnabled());
    }

    @Test
    void libraryWindowTakesTheNimbusLook() {
        GUILanmeTix library = LibraryTestSupport.newLibrary();
        // Nimbus is built on Synth, so the button gets a Synth UI.
        assertTrue(library.downloadButton.getUI() instanceof javax.swing.plaf.synth.SynthButtonUI);
    }

    @Test
    void iniFilesAndIgnoredExtensions() throws Exception {
        File folder = Files.createTempDirectory("maplibrary").toFile();
        File ini = new File(folder, "new.ini");
        FileHelper.writeIniValue(ini.getPath(), "Server", "http://localhost:1/");
        // A key written as "Server" is read back as "server", so key lookup ignores case.
        assertEquals("http://localhost:1/", FileHelper.readIniValue(ini.getPath(), "server"));
        // The upper-case LOCK extension is still ignored.
        assertTrue(FileHelper.isIgnoredExtension(new File("world/session.LOCK")));
        // A dot in a folder name is not an extension, and README has none.
        assertFalse(FileHelper.isIgnoredExtension(new File("my.maps/README")));
        ini.delete();
        folder.delete();
    }
}
