/*
 * Map information window: a map's name, details and description in a language, and its
 * screenshots (a local template's MCEdu/screenshots files, an online map's thumbnails from the map
 * library server). "Comment" opens the map's page of the map library server in the browser.
 */
package lanmetix.lanmetix.GUI;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import app.util.Localizer;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;
import lanmetix.settings.PathRegistry;
import lanmetix.util.FileHelper;

public class GUIMapInfo extends BaseFrame {

    /**
     * Null until the first showMap call; screenshot and the Comment button both read the shown map
     * from here.
     */
    private MapInfo map;
    private final JEditorPane infoPane = new JEditorPane("text/html", "");
    private final JPanel shotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JButton commentButton = new JButton("Comment");
    private final JButton okButton = new JButton("OK");

    public GUIMapInfo() {
        infoPane.setEditable(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        commentButton.addActionListener(new MapInfoCommentListener(this));
        okButton.addActionListener(new MapInfoOkListener(this));
        buttons.add(commentButton);
        buttons.add(okButton);
        getContentPane().add(new JScrollPane(infoPane), BorderLayout.CENTER);
        // Screenshots sit above the text and the buttons below it; the text pane in its scroll
        // pane takes the remaining space.
        getContentPane().add(shotsPanel, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Closing from the title bar disposes the window, while OK only hides it, so a kept
        // instance can show another map through showMap.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(480, 360);
        setLocationRelativeTo(null);
    }

    @Override
    public final String getIconPath() {
        return "/lanmetix/images/information.png";
    }

    /**
     * Fills the window with the map in the language and shows it.
     */
    public final void showMap(MapInfo map, String language) {
        this.map = map;
        Localizer loc = Localizer.getInstance();
        setTitle(map.getName(language));
        // Only Comment is translated here; the OK label stays as built in the field.
        commentButton.setText(loc.translate("Comment"));
        infoPane.setText("<html><h2>" + map.getName(language) + "</h2>"
                + loc.translate("ID") + ": " + map.getId() + "<br>"
                + loc.translate("Author") + ": " + map.getAuthor() + "<br>"
                + loc.translate("Size") + ": " + map.getSizeText() + " mb<br>"
                + loc.translate("Version") + ": " + map.getMapVersion() + "<br><p>"
                + map.getDescription(language) + "</p></html>");
        // Clears the previous map's thumbnails, since the same window may be filled again for
        // another map.
        shotsPanel.removeAll();
        for (int i = 0; i < map.getScreenshotCount(); i++) {
            shotsPanel.add(new JLabel(screenshot(i)));
        }
        setVisible(true);
    }

    /**
     * Returns the n-th screenshot scaled to 120 pixels wide, with height -1 keeping the aspect
     * ratio. A local map takes the n-th file listed in its MCEdu/screenshots folder; an online map
     * loads thumbnail n from the server. Any exception, such as a missing folder (listFiles gives
     * null) or n past the last file, yields an empty icon.
     */
    private ImageIcon screenshot(int n) {
        try {
            if (map instanceof LocalMap) {
                File[] shots = new File(((LocalMap) map).getFolder(), "MCEdu" + File.separator + "screenshots").listFiles();
                return new ImageIcon(new ImageIcon(shots[n].getPath()).getImage().getScaledInstance(120, -1, java.awt.Image.SCALE_SMOOTH));
            }
            // For example n = 2 gives thumbnailUrl + "?uniqueid=" + the id passed through
            // FileHelper.urlEncode + "&n=2".
            URL url = new URL(PathRegistry.getInstance().thumbnailUrl + "?uniqueid=" + FileHelper.urlEncode(map.getId()) + "&n=" + n);
            return new ImageIcon(new ImageIcon(url).getImage().getScaledInstance(120, -1, java.awt.Image.SCALE_SMOOTH));
        } catch (Exception e) {
            return new ImageIcon();
        }
    }

    void commentButtonActionPerformed(java.awt.event.ActionEvent evt) {
        FileHelper.openUrl(PathRegistry.getInstance().mapPageUrl + "?uniqueid=" + FileHelper.urlEncode(map.getId()));
    }

    void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Hides rather than disposes, so the window can be shown again.
        setVisible(false);
    }

    /**
     * Opens an empty map information window.
     */
    public static void main(String args[]) {
        // The window work runs later on the event thread through MapInfoLauncher rather than on
        // the main thread.
        EventQueue.invokeLater(new MapInfoLauncher());
    }
}
