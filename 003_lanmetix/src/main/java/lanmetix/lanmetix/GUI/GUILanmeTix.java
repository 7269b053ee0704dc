/*
 * Builds a Swing window with two map tables, each with its own filter panel of language, tag,
 * search text, search-by and checkbox controls. The two halves are placed in the same GridBag
 * cells, so showAt shows one half per start mode and hides the other. Every filter control ends in
 * applyLeftFilters or applyRightFilters, which build a new MapFilter from the current controls and
 * install it on the matching table; the right filter also receives the left table's map list. Map
 * work goes to a MapController created with this window. Transfer progress comes back through
 * notifyProgress and refreshTransferStatus, which writes to the wizard's transfer status label.
 */
package lanmetix.lanmetix.GUI;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.FilterPipeline;

import app.util.Localizer;
import app.util.LookAndFeelManager;
import lanmetix.category.CategoryRegistry;
import lanmetix.map.MapInfo;
import lanmetix.lanmetix.MapController;
import lanmetix.maptable.MapPopupHandler;
import lanmetix.maptable.MapTable;
import lanmetix.maptable.MapTableModel;
import lanmetix.maptable.TagCellRenderer;
import lanmetix.ui.maptable.filter.FilterAdapter;
import lanmetix.ui.maptable.filter.MapFilter;
import lanmetix.upload.UploadPanel;
import aldaren.AldaRenController;
import aldaren2.AldaRenConfig;

/**
 * A frame whose left and right halves hold the local and online template lists and occupy the same
 * layout cells, so callers pick the visible half through showAt. It listens to its own window
 * events so that closing it can report back to the wizard; windowClosing is the only callback with
 * a body.
 */
public class GUILanmeTix extends BaseFrame implements WindowListener {

    /**
     * Assigned only in the constructor, where it is created with this frame. Every transfer,
     * refresh and map-status query in the handlers below goes through it, so it must exist before
     * any listener fires.
     */
    MapController mapController;
    /**
     * One traffic window per frame, built in the constructor. The download handler attaches it to
     * this frame and the controller before processing the queue, and a click on the transfer menu
     * shows it.
     */
    GUITraffic trafficWindow;
    /**
     * The upload row, shown in start mode 5 in the start-server button's cell. MapUploader
     * reports to it.
     */
    UploadPanel uploadPanel;
    /**
     * Last progress value read from the current transfer. Only refreshTransferStatus writes it,
     * and only that method uses it, for its percentage text.
     */
    private double progress = 0.0;
    private JLabel rightSearchSpacer;
    private JLabel localTemplatesLabel;
    private JLabel onlineTemplatesLabel;
    private JMenuBar menuBar;
    private JButton leftClearButton;
    private JButton rightClearButton;
    /**
     * Disabled by the constructor before the frame is shown. showAt changes only whether these
     * buttons are visible, never whether they are enabled.
     */
    public JButton downloadButton;
    public JButton startServerButton;
    private JButton leftZoomButton;
    private JButton rightZoomButton;
    JCheckBox leftOwnedByMeBox;
    JCheckBox hideDownloadedBox;
    JCheckBox rightOwnedByMeBox;
    public JComboBox leftLanguageCombo;
    public JComboBox rightLanguageCombo;
    public JComboBox leftSearchByCombo;
    public JComboBox rightSearchByCombo;
    public JComboBox leftTagCombo;
    public JComboBox rightTagCombo;
    private JMenuItem aboutItem;
    private JMenuItem closeItem;
    private JMenuItem logoutItem;
    private JScrollPane descriptionScroll;
    /**
     * Declared as JXTable because initComponents fills it with a plain designer table. The
     * constructor swaps in a MapTable, which is why the getters and handlers cast it to MapTable.
     */
    JXTable leftTable;
    JXTable rightTable;
    private JLabel leftLanguageLabel;
    private JLabel rightLanguageLabel;
    private JLabel leftSearchLabel;
    private JLabel rightSearchLabel;
    public JLabel statusLabel;
    private JLabel leftTagLabel;
    private JLabel rightTagLabel;
    private JMenu fileMenu;
    private JMenu settingsMenu;
    private JMenu transferMenu;
    private JMenuItem convertItem;
    private JMenuItem downloadListingItem;
    private JMenuItem refreshLocalItem;
    private JMenuItem refreshServerItem;
    private JPanel mainPanel;
    private JPanel descriptionPanel;
    private JPanel leftFilterPanel;
    private JPanel rightFilterPanel;
    private JPanel rightCheckboxPanel;
    private JScrollPane leftTableScroll;
    private JScrollPane rightTableScroll;
    private JPanel leftFilterToggle;
    private JPanel rightFilterToggle;
    private JEditorPane descriptionEditor;
    public JTextField leftSearchField;
    public JTextField rightSearchField;

    /**
     * Runs the designer setup first so every field exists. It then replaces both tables, builds
     * the traffic window and the controller, applies colours and close behaviour, collapses both
     * filter panels and fills the filter combos. The frame is not made visible here; showAt does
     * that.
     */
    public GUILanmeTix() {
        initComponents();

        applyNimbus();

        /*
         * Replace the designer tables with map tables that build their
         * columns from the model
         */

        leftTable = new MapTable(this, "jxtableLeft", false);
        // The MapTable takes the designer table's place inside the scroll pane. Any model or
        // option set on the designer table in initComponents no longer applies to the table the
        // user sees.
        leftTableScroll.setViewportView(leftTable);
        // With this on, assigning a new model or changing the model's structure makes the table
        // recreate its column set.
        leftTable.setAutoCreateColumnsFromModel(true);

        rightTable = new MapTable(this, "jxtableRight", false);
        rightTableScroll.setViewportView(rightTable);
        rightTable.setAutoCreateColumnsFromModel(true);

        downloadButton.setEnabled(false);
        startServerButton.setEnabled(false);

        trafficWindow = new GUITraffic();

        uploadPanel = new UploadPanel(this);
        uploadPanel.setVisible(false);
        mainPanel.add(uploadPanel, ((java.awt.GridBagLayout) mainPanel.getLayout()).getConstraints(startServerButton));

        // Created after both MapTables are in place. If the controller reaches the tables through
        // this frame while it is being built, it gets the MapTable instances and not the designer
        // tables.
        mapController = new MapController(this);

        // Centres the frame relative to its own root pane. showAt sets an explicit location before
        // each display, so this position matters only if the frame is shown some other way.
        setLocationRelativeTo(getRootPane());

        getContentPane().setBackground(new Color(178, 196, 211)); //#b2c4d3
        mainPanel.setBackground(new Color(178, 196, 211));
        leftTableScroll.setBackground(new Color(178, 196, 211));
        rightTableScroll.setBackground(new Color(178, 196, 211));

        leftTable.setBackground(new Color(242, 242, 242));
        rightTable.setBackground(new Color(242, 242, 242));
        descriptionPanel.setBackground(new Color(242, 242, 242));
        descriptionEditor.setBackground(new Color(242, 242, 242));
        descriptionScroll.setBackground(new Color(242, 242, 242));
        // Overrides the DO_NOTHING_ON_CLOSE set in initComponents. A close request now hides the
        // frame after windowClosing has run, and the same instance and its controller stay
        // available for showAt to display again.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);

        // A new JPanel is visible, so both toggles take their hide branch: each filter panel is
        // hidden, and its zoom button gets the zoom_in icon and the FiltersShow tooltip. A second
        // call would reverse this, so each toggle runs exactly once here.
        toggleLeftFilters();
        toggleRightFilters();

        // Must follow the table replacement. The combo listeners that refreshFilterCombos
        // re-attaches end in handlers that cast the tables to MapTable and rebuild filters on
        // them.
        refreshFilterCombos();

        // Sets the left-side texts from translation keys right away. translateWindow, which showAt
        // calls, translates both sides again through the Localizer's component helpers.
        leftLanguageLabel.setText(Localizer.getInstance().translate("Language"));
        leftTagLabel.setText(Localizer.getInstance().translate("Tag"));
        leftSearchLabel.setText(Localizer.getInstance().translate("Search"));
        leftOwnedByMeBox.setText(Localizer.getInstance().translate("OwnedByMe"));

        leftTable.addMouseListener(new MapPopupHandler((MapTable) leftTable, this));
        rightTable.addMouseListener(new MapPopupHandler((MapTable) rightTable, this));

        // Registers the frame as its own window listener, so windowClosing runs when the user
        // closes it.
        addWindowListener(this);
    }

    /**
     * Resource path of the frame icon, supplied through the base frame's override point. showAt
     * may then replace the icon image depending on the start mode.
     */
    @Override
    public final String getIconPath() {
        return "/lanmetix/images/page_white_edit.png";
    }

    /**
     * Translates all texts, places the frame next to the given point, makes it visible and sizes
     * it to 577 by 595, then shows one half of the layout depending on startMode. Mode 1 shows the
     * left table with the start-server button, mode 5 the left table with the upload row, and mode 4
     * shows the right table with the download button. Any other value keeps the visibility, title and icon that the previous call left.
     * Both modes collapse the filter panel of the visible half and hide the menu bar.
     */
    public final void showAt(boolean alwaysOnTop, Point p, int offset, int startMode) {
        translateWindow();
        // Shifts the left edge by offset and raises the top by 5 pixels. For p = (100, 200) and
        // offset 300, the frame lands at (400, 195).
        setLocation(p.x + offset, p.y - 5);
        super.setVisible(true);
        // Setting the size after setVisible replaces the packed size from initComponents. At that
        // packed size the content layout needs at least 16 + 537 + 15 = 568 pixels of width.
        this.setSize(577, 595);

        // Left half only: the local templates label, the left zoom and clear buttons, the left
        // table and the start-server button. Every right-half control is hidden, because it shares
        // a grid cell with its left counterpart.
        if (startMode == 1 || startMode == 5) {
            this.setTitle(Localizer.getInstance().translate("ChooseWorldTemplate"));
            uploadPanel.setVisible(startMode == 5);

            rightFilterToggle.setVisible(false);

            leftFilterToggle.setVisible(true);
            localTemplatesLabel.setVisible(true);
            leftZoomButton.setVisible(true);
            leftClearButton.setVisible(true);
            leftFilterPanel.setVisible(false);
            leftTableScroll.setVisible(true);
            downloadButton.setVisible(false);
            startServerButton.setVisible(startMode == 1);

            onlineTemplatesLabel.setVisible(false);
            rightZoomButton.setVisible(false);
            rightClearButton.setVisible(false);
            rightFilterPanel.setVisible(false);
            rightTableScroll.setVisible(false);

            this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/aldaren/images/script_go.png")));

        } else if (startMode == 4) {

            // Right half only, the mirror of mode 1: the online templates label, the right zoom
            // and clear buttons, the right table and the download button.
            this.setTitle(Localizer.getInstance().translate("OnlineWorldTemplates"));

            leftFilterToggle.setVisible(false);

            rightFilterToggle.setVisible(true);
            localTemplatesLabel.setVisible(false);
            leftZoomButton.setVisible(false);
            leftClearButton.setVisible(false);
            leftFilterPanel.setVisible(false);
            leftTableScroll.setVisible(false);
            downloadButton.setVisible(true);
            startServerButton.setVisible(false);
            uploadPanel.setVisible(false);

            onlineTemplatesLabel.setVisible(true);
            rightZoomButton.setVisible(true);
            rightClearButton.setVisible(true);
            rightFilterPanel.setVisible(false);
            rightTableScroll.setVisible(true);

            this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/aldaren/images/world_link.png")));

        }

        // The menu bar built in initComponents is hidden in both modes, so its File, transfer and
        // Settings entries cannot be reached while the frame is shown this way.
        menuBar.setVisible(false);
    }

    /**
     * Returns the single traffic window created in the constructor, the same instance the download
     * handler attaches.
     */
    public final GUITraffic getTrafficWindow() {
        return trafficWindow;
    }

    /**
     * Builds a new MapFilter from the left-side controls and installs it on the left table,
     * replacing the previous pipeline. The filter receives the combos, the search field and the
     * table themselves. It also receives the owned-by-me state as read at this moment and a
     * hide-downloaded flag that is always false on this side.
     */
    final void applyLeftFilters() {
        boolean onlyOwnMaps = leftOwnedByMeBox.isSelected();
        FilterAdapter filter = new FilterAdapter(
                new MapFilter(0, false,
                        (MapTable) leftTable,
                        leftLanguageCombo,
                        leftTagCombo,
                        leftSearchField,
                        leftSearchByCombo,
                        onlyOwnMaps,
                        false
                ));
        // SwingX tables take filters as a FilterPipeline. This one-element pipeline makes the
        // FilterAdapter-wrapped MapFilter the only filter on the left table.
        FilterPipeline pipe = new FilterPipeline(new Filter[]{filter});
        leftTable.setFilters(pipe);
    }

    /**
     * Right-side counterpart of applyLeftFilters. Both checkbox states are read at call time, and
     * the hide-downloaded flag comes from hideDownloadedBox instead of being fixed to false.
     */
    final void applyRightFilters() {
        boolean onlyOwnMaps = rightOwnedByMeBox.isSelected();
        boolean hideDownloadedMaps = hideDownloadedBox.isSelected();
        MapFilter filter = new MapFilter(0, false,
                (MapTable) rightTable,
                rightLanguageCombo,
                rightTagCombo,
                rightSearchField,
                rightSearchByCombo,
                onlyOwnMaps,
                hideDownloadedMaps
        );
        // Passes the maps held by the left table's model to the right-hand filter; the left filter
        // never receives such a list.
        filter.setLocalMaps(
                (ArrayList) ((MapTable) leftTable)
                .getMapModel()
                .getMaps()
        );
        FilterAdapter filterWrapper = new FilterAdapter(filter);
        FilterPipeline pipe = new FilterPipeline(new Filter[]{filterWrapper});
        rightTable.setFilters(pipe);
    }

    /**
     * Rebuilds the items of all six filter combos on both sides: language names, tag icons with
     * localized descriptions, and search-by labels. Earlier selections are lost: once the items
     * are re-added, each combo has its first added item selected.
     */
    private void refreshFilterCombos() {
        // disable listeners from firing before they are ready
        ActionListener[] leftTagListeners = leftTagCombo.getActionListeners();
        // removeAllItems changes the selection to none, which fires the combo's action listeners.
        // The language handlers call toString on the selected item and would throw on an empty
        // selection, and all of these handlers would otherwise rebuild filters on half-filled
        // combos. That is why the tag and language listeners are taken off first.
        for (ActionListener listener : leftTagListeners) {
            leftTagCombo.removeActionListener(listener);
        }
        ActionListener[] rightTagListeners = rightTagCombo.getActionListeners();
        for (ActionListener listener : rightTagListeners) {
            rightTagCombo.removeActionListener(listener);
        }

        ActionListener[] leftLanguageListeners = leftLanguageCombo.getActionListeners();
        for (ActionListener listener : leftLanguageListeners) {
            leftLanguageCombo.removeActionListener(listener);
        }
        ActionListener[] rightLanguageListeners = rightLanguageCombo.getActionListeners();
        for (ActionListener listener : rightLanguageListeners) {
            rightLanguageCombo.removeActionListener(listener);
        }

        // The TreeMap iterates in sorted key order, so both language combos list languages in key
        // order. The items added are the map's values, and the language handlers turn the selected
        // value back into a key through Localizer.getLanguageKey.
        leftLanguageCombo.removeAllItems();
        rightLanguageCombo.removeAllItems();
        TreeMap languages = Localizer.getLanguages();
        Iterator it = languages.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            leftLanguageCombo.addItem(Localizer.getLanguages().get(key.toString()));
            rightLanguageCombo.addItem(Localizer.getLanguages().get(key.toString()));
        }

        leftTagCombo.removeAllItems();
        leftTagCombo.setRenderer(new TagCellRenderer());
        rightTagCombo.removeAllItems();
        rightTagCombo.setRenderer(new TagCellRenderer());

        // One icon instance becomes the first entry of both tag combos and stands for no tag
        // restriction. Like the category icons below, it carries its display text in its
        // description, set here from the All key.
        ImageIcon allTagsIcon = new ImageIcon(
                this.getClass().getResource("/lanmetix/tags/icons/all.png"));
        allTagsIcon.setDescription(Localizer.getInstance().translate("All"));
        leftTagCombo.addItem(allTagsIcon);
        rightTagCombo.addItem(allTagsIcon);

        // Category ids are the strings 0 to getCount() - 1. Because the All icon takes index 0,
        // category id i lands at combo index i + 1: with 5 categories each combo holds 6 items,
        // and id 4 sits at index 5. Descriptions use the wizard's configured language, not the
        // language chosen in the combos.
        for (int i = 0; i < CategoryRegistry.getCount(); i++) {
            ImageIcon tagIcon = CategoryRegistry.getIcon(Integer.toString(i));
            tagIcon.setDescription(CategoryRegistry.getLocalizedName(Integer.toString(i), AldaRenConfig.getLanguage()));
            leftTagCombo.addItem(tagIcon);
            rightTagCombo.addItem(tagIcon);
        }

        // Added in a fixed order of name, author and ID, so index 0 is the name search that the
        // clear buttons restore. These two combos are not detached above, so their listeners stay
        // active while they are refilled.
        leftSearchByCombo.removeAllItems();
        rightSearchByCombo.removeAllItems();
        leftSearchByCombo.addItem(Localizer.getInstance().translate("MapName1"));
        rightSearchByCombo.addItem(Localizer.getInstance().translate("MapName1"));
        leftSearchByCombo.addItem(Localizer.getInstance().translate("MapAuthor"));
        rightSearchByCombo.addItem(Localizer.getInstance().translate("MapAuthor"));
        leftSearchByCombo.addItem(Localizer.getInstance().translate("MapID"));
        rightSearchByCombo.addItem(Localizer.getInstance().translate("MapID"));


        // enable listeners after setup
        for (ActionListener listener : leftTagListeners) {
            // Re-attaches exactly the listener arrays saved above, in their original order. No
            // listener is lost or duplicated, and later user selections rebuild the filters again.
            leftTagCombo.addActionListener(listener);
        }
        for (ActionListener listener : rightTagListeners) {
            rightTagCombo.addActionListener(listener);
        }
        for (ActionListener listener : leftLanguageListeners) {
            leftLanguageCombo.addActionListener(listener);
        }
        for (ActionListener listener : rightLanguageListeners) {
            rightLanguageCombo.addActionListener(listener);
        }
    }

    /**
     * The cast holds because the constructor has already swapped a MapTable into the field.
     */
    public final MapTable getLeftTable() {
        return (MapTable) leftTable;
    }

    public final MapTable getRightTable() {
        return (MapTable) rightTable;
    }

    /**
     * Assembles the details pane for one map. Each part is a translated label, ": " and the
     * escaped MapInfo value on a line of its own; the size gets an mb suffix, and the description
     * is taken in the given language.
     */
    public final void showMapInfo(MapInfo map, String language) {

        String id = Localizer.getInstance().translate("ID") + ": " + escapeHtml(map.getId()) + "<br>";
        String size = Localizer.getInstance().translate("Size") + ": " + escapeHtml(map.getSizeText()) + " mb<br>";
        String author = Localizer.getInstance().translate("Author") + ": " + escapeHtml(map.getAuthor()) + "<br>";
        String version = Localizer.getInstance().translate("Version") + ": " + escapeHtml(map.getMapVersion()) + "<br>";
        String eduVersion = Localizer.getInstance().translate("MinecraftEduVersion") + ": " + escapeHtml(map.getEduVersion()) + "<br>";
        String description = Localizer.getInstance().translate("Description") + ": " + escapeHtml(map.getDescription(language));

        // The editor was set to text/html in initComponents, so this string is rendered as HTML.
        // Escaping the values first stops characters such as < in a map name from being read as
        // markup.
        descriptionEditor.setText("<html>" + id + size + author + version + eduVersion + description + "</html>");
        descriptionEditor.setCaretPosition(0);
    }

    /**
     * Turns any value into text fit to place inside the HTML above. It replaces the five
     * characters < > & " ' with entities and copies every other character unchanged.
     * String.valueOf turns a null value into the word null. Example: Rock & <Roll> becomes Rock
     * &amp; &lt;Roll&gt;.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    //------------------------------- Progress Update Methods ------------------------------------
    
    @Override
    public final void notifyProgress(String item, int totalSize, int currentSize) {
        // Only the item name and the current size reach the controller. totalSize is not used
        // here, so any percentage has to come from the controller's own state.
        mapController.updateProgress(item, currentSize);
    }

    // ------------------------ Left FilterList Panel Buttons --------------------------------------

    final void toggleLeftFilters() {
        // Flips the left filter panel's visibility and keeps the zoom button in step. A hidden
        // panel gets zoom_in with the FiltersShow tooltip, and a visible panel gets zoom_out with
        // FiltersHide. The icon images are loaded from the classpath on every toggle.
        if (leftFilterPanel.isVisible()) {
            leftFilterPanel.setVisible(false);
            leftZoomButton.setIcon(new ImageIcon(this.getClass().getResource("/lanmetix/images/zoom_in.png")));
            leftZoomButton.setToolTipText(Localizer.getInstance().translate("FiltersShow"));
            // updateUI reinstalls the table's UI delegate and repaint schedules a redraw,
            // refreshing the table after the panel above it appears or disappears.
            leftTable.updateUI();
            leftTable.repaint();
        } else {
            leftFilterPanel.setVisible(true);
            leftZoomButton.setIcon(new ImageIcon(this.getClass().getResource("/lanmetix/images/zoom_out.png")));
            leftZoomButton.setToolTipText(Localizer.getInstance().translate("FiltersHide"));
            leftTable.updateUI();
            leftTable.repaint();
        }
    }

    // ------------------------ Zoom Right FilterList Buttons --------------------------------------

    final void toggleRightFilters() {
        // The same flip for the right side, using the right panel, the right zoom button and the
        // right table.
        if (rightFilterPanel.isVisible()) {
            rightFilterPanel.setVisible(false);
            rightZoomButton.setIcon(new ImageIcon(this.getClass().getResource("/lanmetix/images/zoom_in.png")));
            rightZoomButton.setToolTipText(Localizer.getInstance().translate("FiltersShow"));
            rightTable.updateUI();
            rightTable.repaint();
        } else {
            rightFilterPanel.setVisible(true);
            rightZoomButton.setIcon(new ImageIcon(this.getClass().getResource("/lanmetix/images/zoom_out.png")));
            rightZoomButton.setToolTipText(Localizer.getInstance().translate("FiltersHide"));
            rightTable.updateUI();
            rightTable.repaint();
        }
    }

    public final MapController getMapController() {
        return mapController;
    }

    /**
     * The map library behind this window, which the login opens.
     */
    public final MapController getMapLibrary() {
        return mapController;
    }

    public final UploadPanel getUploadPanel() {
        return uploadPanel;
    }

    // -------------------------- Methods to update Download Progress ------------------------

    public final void resetDownloadStatus() {
        // An empty string clears both the spinner icon and the text of the wizard's transfer
        // status.
        this.setDownloadButtonStatus("");
    }

    // Shows the transfer status on the wizard window, with a spinner while text is set
    private void setDownloadButtonStatus(String status) {
        // The target label belongs to the inherited wizardGui, not to this frame, so transfer
        // progress appears on the wizard window. Any non-empty text turns on the animated spinner,
        // and the text is then set as given. The argument must be non-null, because equals is
        // called on it.
        if (status.equals("")) {
            wizardGui.transferStatus.setIcon(null);
        } else {
            wizardGui.transferStatus.setIcon(new ImageIcon(this.getClass().getResource("/lanmetix/images/ajax-loader-small.gif")));
        }

        wizardGui.transferStatus.setText(status);
    }

    /*
     * Updates the transfer status text based on current transfer action and progress
     */
    public final void refreshTransferStatus() {

        // Don't attempt update if no transfer is active
        if (mapController.getCurrentTransfer() == null) {
            return;
        }

        // Stores the current transfer's progress in the field. Each getCurrentTransfer call in
        // this method asks the controller again.
        progress = mapController.getCurrentTransfer().getProgress();
        // Keeps only the whole-number part by splitting the decimal text at the point. A progress
        // of 42.75 becomes the text 42.75, parts[0] is 42, and the status shows (42%).
        String[] parts = Double.toString(progress).split("\\.");
        String currentMapName = mapController.getCurrentTransfer().getMap().getName(mapController.getCurrentTransfer().getLanguage());

        // The queue size is read at refresh time and appears in every status text, next to the map
        // name in the transfer's language.
        int currentQueueSize = mapController.getTransferQueue().size();
        Localizer loc = Localizer.getInstance();

        // Each listed state picks its own message prefix, and states 101 and 202 also include the
        // percentage from parts[0]. A state outside these six leaves the wizard's status text
        // unchanged, but the frame is still repainted.
        switch (mapController.getCurrentTransfer().getState()) {

            case 101:
                setDownloadButtonStatus(loc.translate("MapDownloading") + " \"" + currentMapName + "\""
                        + " (" + parts[0] + "%)"
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

            case 102:
                setDownloadButtonStatus(loc.translate("MapUnzipping") + " \"" + currentMapName + "\""
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

            case 103:
                setDownloadButtonStatus(loc.translate("MapDownloaded") + " \"" + currentMapName + "\""
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

            case 201:
                setDownloadButtonStatus(loc.translate("ZippingMap") + " \"" + currentMapName + "\""
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

            case 202:
                setDownloadButtonStatus(loc.translate("MapUploading") + " \"" + currentMapName + "\""
                        + " (" + parts[0] + "%)"
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

            case 203:
                setDownloadButtonStatus(loc.translate("MapUploaded") + " \"" + currentMapName + "\""
                        + " (" + currentQueueSize + " "
                        + loc.translate("TransfersInQueue") + ")");
                break;

        }

        repaint();
    }

    /**
     * Pushes the current language into every menu, label, checkbox and button on both halves
     * through the Localizer helpers. It then rebuilds the combos, whose items carry translated
     * text of their own. Because showAt calls this before every display, a language change takes
     * effect the next time the frame is shown.
     */
    public final void translateWindow() {
        Localizer loc = Localizer.getInstance();
        loc.translateMenuItem(aboutItem);
        loc.translateMenu(fileMenu);
        loc.translateMenuItem(logoutItem);
        loc.translateMenuItem(closeItem);
        loc.translateMenu(transferMenu);
        loc.translateMenuItem(convertItem);
        loc.translateMenuItem(refreshLocalItem);
        loc.translateMenuItem(refreshServerItem);
        loc.translateMenuItem(downloadListingItem);
        loc.translateLabel(rightLanguageLabel);
        loc.translatePanel(rightFilterPanel);
        loc.translateLabel(rightTagLabel);
        loc.translateToggleButton(rightOwnedByMeBox);
        loc.translateToggleButton(hideDownloadedBox);
        loc.translateButton(downloadButton);
        loc.translateLabel(onlineTemplatesLabel);
        loc.translateLabel(localTemplatesLabel);
        loc.translateLabel(rightSearchLabel);
        loc.translateButton(leftClearButton);
        loc.translateButton(rightClearButton);
        loc.translateLabel(leftLanguageLabel);
        loc.translateLabel(leftSearchLabel);
        loc.translateLabel(leftTagLabel);
        loc.translateToggleButton(leftOwnedByMeBox);
        // Rebuilding here re-translates the All entry, the category names and the search-by
        // labels, and it also returns each combo to its first item.
        refreshFilterCombos();
    }

    /**
     * Creates and lays out every component and wires each control to its listener object.
     * mainPanel is a GridBagLayout with one column and six rows: titles in row 0, zoom and clear
     * buttons in row 1, filter panels in row 2, tables in row 3, the description in row 4, and the
     * action buttons with the status label in row 5. Left and right components are added to the
     * same cells, which is why showAt hides one of each pair.
     */
    private void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints;

        JPopupMenu popupMenu = new JPopupMenu();
        mainPanel = new JPanel();
        leftTableScroll = new JScrollPane();
        leftTable = new JXTable();
        downloadButton = new JButton();
        startServerButton = new JButton();
        rightTableScroll = new JScrollPane();
        rightTable = new JXTable();
        rightFilterPanel = new JPanel();
        rightLanguageLabel = new JLabel();
        rightTagLabel = new JLabel();
        rightSearchLabel = new JLabel();
        rightLanguageCombo = new JComboBox();
        rightTagCombo = new JComboBox();
        rightSearchSpacer = new JLabel();
        rightSearchField = new JTextField();
        rightSearchByCombo = new JComboBox();
        rightCheckboxPanel = new JPanel();
        rightOwnedByMeBox = new JCheckBox();
        hideDownloadedBox = new JCheckBox();
        localTemplatesLabel = new JLabel();
        onlineTemplatesLabel = new JLabel();
        leftFilterPanel = new JPanel();
        leftLanguageLabel = new JLabel();
        leftSearchLabel = new JLabel();
        leftLanguageCombo = new JComboBox();
        leftSearchField = new JTextField();
        leftSearchByCombo = new JComboBox();
        leftTagLabel = new JLabel();
        leftTagCombo = new JComboBox();
        leftOwnedByMeBox = new JCheckBox();
        descriptionPanel = new JPanel();
        descriptionScroll = new JScrollPane();
        descriptionEditor = new JEditorPane();
        statusLabel = new JLabel();
        leftFilterToggle = new JPanel();
        leftZoomButton = new JButton();
        leftClearButton = new JButton();
        rightFilterToggle = new JPanel();
        rightZoomButton = new JButton();
        rightClearButton = new JButton();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        aboutItem = new JMenuItem();
        logoutItem = new JMenuItem();
        closeItem = new JMenuItem();
        transferMenu = new JMenu();
        settingsMenu = new JMenu();
        convertItem = new JMenuItem();
        refreshLocalItem = new JMenuItem();
        refreshServerItem = new JMenuItem();
        downloadListingItem = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Browse Online Worlds");
        setBackground(new java.awt.Color(178, 196, 211));

        mainPanel.setLayout(new java.awt.GridBagLayout());

        // The constructor replaces this table, together with its MapTableModel, by a MapTable.
        leftTable.setModel(new MapTableModel()
        );
        leftTable.setName(""); // NOI18N
        leftTableScroll.setViewportView(leftTable);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        mainPanel.add(leftTableScroll, gridBagConstraints);

        // Font style 0 is Font.PLAIN; the title labels below use 1, which is Font.BOLD.
        downloadButton.setFont(new java.awt.Font("Arial", 0, 12));
        downloadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/drive_download.png")));
        downloadButton.setText("DownloadWorldTemplate");
        downloadButton.setMaximumSize(new java.awt.Dimension(300, 45));
        downloadButton.setMinimumSize(new java.awt.Dimension(300, 45));
        downloadButton.setPreferredSize(new java.awt.Dimension(300, 45));
        downloadButton.addActionListener(new LanmeTixDownloadListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        mainPanel.add(downloadButton, gridBagConstraints);

        startServerButton.setFont(new java.awt.Font("Arial", 0, 12));
        startServerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/server_go.png")));
        startServerButton.setText("Start server with selected World Template");
        startServerButton.setMaximumSize(new java.awt.Dimension(300, 45));
        startServerButton.setMinimumSize(new java.awt.Dimension(300, 45));
        startServerButton.setPreferredSize(new java.awt.Dimension(99, 45));
        startServerButton.addActionListener(new LanmeTixStartServerListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The same cell as the download button and the status label. showAt makes only one of the
        // two buttons visible at a time.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        mainPanel.add(startServerButton, gridBagConstraints);

        rightTable.setModel(new MapTableModel()
        );
        rightTable.setEditable(false);
        rightTableScroll.setViewportView(rightTable);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        mainPanel.add(rightTableScroll, gridBagConstraints);

        rightFilterPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        rightFilterPanel.setForeground(new java.awt.Color(178, 219, 219));
        rightFilterPanel.setMaximumSize(new java.awt.Dimension(100, 110));
        rightFilterPanel.setMinimumSize(new java.awt.Dimension(100, 110));
        rightFilterPanel.setPreferredSize(new java.awt.Dimension(100, 110));
        rightFilterPanel.setLayout(new java.awt.GridBagLayout());

        rightLanguageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        rightLanguageLabel.setText("Language");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 4);
        rightFilterPanel.add(rightLanguageLabel, gridBagConstraints);

        rightTagLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        rightTagLabel.setText("Tag");
        rightTagLabel.setMaximumSize(new java.awt.Dimension(58, 14));
        rightTagLabel.setMinimumSize(new java.awt.Dimension(58, 14));
        rightTagLabel.setPreferredSize(new java.awt.Dimension(58, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
        rightFilterPanel.add(rightTagLabel, gridBagConstraints);

        rightSearchLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        rightSearchLabel.setText("Search");
        rightSearchLabel.setMaximumSize(new java.awt.Dimension(58, 14));
        rightSearchLabel.setMinimumSize(new java.awt.Dimension(58, 14));
        rightSearchLabel.setPreferredSize(new java.awt.Dimension(58, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
        rightFilterPanel.add(rightSearchLabel, gridBagConstraints);

        rightLanguageCombo.setMaximumSize(new java.awt.Dimension(290, 25));
        rightLanguageCombo.setMinimumSize(new java.awt.Dimension(290, 25));
        rightLanguageCombo.setPreferredSize(new java.awt.Dimension(290, 25));
        // Each control gets its own listener object built with this frame. refreshFilterCombos
        // temporarily detaches and re-attaches the listeners on the language and tag combos.
        rightLanguageCombo.addActionListener(new LanmeTixRightLanguageListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        rightFilterPanel.add(rightLanguageCombo, gridBagConstraints);

        rightTagCombo.setMaximumSize(new java.awt.Dimension(290, 25));
        rightTagCombo.setMinimumSize(new java.awt.Dimension(290, 25));
        rightTagCombo.setPreferredSize(new java.awt.Dimension(290, 25));
        rightTagCombo.addActionListener(new LanmeTixRightTagListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        rightFilterPanel.add(rightTagCombo, gridBagConstraints);

        rightSearchSpacer.setMaximumSize(new java.awt.Dimension(40, 25));
        rightSearchSpacer.setMinimumSize(new java.awt.Dimension(40, 25));
        rightSearchSpacer.setPreferredSize(new java.awt.Dimension(40, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        rightFilterPanel.add(rightSearchSpacer, gridBagConstraints);

        rightSearchField.setMaximumSize(new java.awt.Dimension(250, 25));
        rightSearchField.setMinimumSize(new java.awt.Dimension(160, 25));
        rightSearchField.setPreferredSize(new java.awt.Dimension(160, 25));
        // The right search field gets only a key listener, while the left one below gets both an
        // action listener and a key listener.
        rightSearchField.addKeyListener(new LanmeTixRightSearchKeyListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        rightFilterPanel.add(rightSearchField, gridBagConstraints);

        rightSearchByCombo.setMaximumSize(new java.awt.Dimension(130, 25));
        rightSearchByCombo.setMinimumSize(new java.awt.Dimension(130, 25));
        rightSearchByCombo.setPreferredSize(new java.awt.Dimension(130, 25));
        rightSearchByCombo.addActionListener(new LanmeTixRightSearchByListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        // The search-by combo shares cell (1, 2) with the search field. Its left inset of 160
        // equals the field's preferred width of 160, so the combo is drawn just to the right of
        // the field instead of on top of it.
        gridBagConstraints.insets = new java.awt.Insets(0, 160, 0, 0);
        rightFilterPanel.add(rightSearchByCombo, gridBagConstraints);

        rightCheckboxPanel.setMaximumSize(new java.awt.Dimension(290, 20));
        rightCheckboxPanel.setMinimumSize(new java.awt.Dimension(290, 20));
        rightCheckboxPanel.setPreferredSize(new java.awt.Dimension(290, 20));
        // A grid of one row and two columns splits its 290 pixel width evenly, giving the
        // owned-by-me and hide-downloaded checkboxes 145 pixels each.
        rightCheckboxPanel.setLayout(new java.awt.GridLayout(1, 2));

        rightOwnedByMeBox.setText("OwnedByMe");
        rightOwnedByMeBox.addActionListener(new LanmeTixRightOwnedByMeListener(this));
        rightCheckboxPanel.add(rightOwnedByMeBox);

        hideDownloadedBox.setText("HideDownloaded");
        hideDownloadedBox.addActionListener(new LanmeTixHideDownloadedListener(this));
        rightCheckboxPanel.add(hideDownloadedBox);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        rightFilterPanel.add(rightCheckboxPanel, gridBagConstraints);

        // Both filter panels go into row 2 and both tables into row 3 of mainPanel, so the two
        // halves overlap unless one is hidden.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        mainPanel.add(rightFilterPanel, gridBagConstraints);

        localTemplatesLabel.setFont(new java.awt.Font("Arial", 1, 14));
        localTemplatesLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/computer.png")));
        localTemplatesLabel.setText("LocalWorldTemplates");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_END;
        gridBagConstraints.insets = new java.awt.Insets(12, 0, 0, 0);
        mainPanel.add(localTemplatesLabel, gridBagConstraints);

        onlineTemplatesLabel.setFont(new java.awt.Font("Arial", 1, 14));
        onlineTemplatesLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/server.png")));
        onlineTemplatesLabel.setText("OnlineWorldTemplates");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_END;
        gridBagConstraints.insets = new java.awt.Insets(12, 0, 0, 0);
        mainPanel.add(onlineTemplatesLabel, gridBagConstraints);

        leftFilterPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        leftFilterPanel.setForeground(new java.awt.Color(178, 219, 219));
        leftFilterPanel.setMaximumSize(new java.awt.Dimension(100, 110));
        leftFilterPanel.setMinimumSize(new java.awt.Dimension(100, 110));
        leftFilterPanel.setPreferredSize(new java.awt.Dimension(100, 110));
        leftFilterPanel.setLayout(new java.awt.GridBagLayout());

        leftLanguageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        leftLanguageLabel.setText("Language:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 4);
        leftFilterPanel.add(leftLanguageLabel, gridBagConstraints);

        leftSearchLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        leftSearchLabel.setText("Search:");
        leftSearchLabel.setMaximumSize(new java.awt.Dimension(58, 14));
        leftSearchLabel.setMinimumSize(new java.awt.Dimension(58, 14));
        leftSearchLabel.setPreferredSize(new java.awt.Dimension(58, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
        leftFilterPanel.add(leftSearchLabel, gridBagConstraints);

        // Makes the left language combo open its list in a heavyweight popup window; the right
        // language combo keeps the default lightweight popup.
        leftLanguageCombo.setLightWeightPopupEnabled(false);
        leftLanguageCombo.setMaximumSize(new java.awt.Dimension(290, 25));
        leftLanguageCombo.setMinimumSize(new java.awt.Dimension(290, 25));
        leftLanguageCombo.setPreferredSize(new java.awt.Dimension(290, 25));
        leftLanguageCombo.addActionListener(new LanmeTixLeftLanguageListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        leftFilterPanel.add(leftLanguageCombo, gridBagConstraints);

        leftSearchField.setMaximumSize(new java.awt.Dimension(250, 25));
        leftSearchField.setMinimumSize(new java.awt.Dimension(160, 25));
        leftSearchField.setPreferredSize(new java.awt.Dimension(160, 25));
        leftSearchField.addActionListener(new LanmeTixLeftSearchListener(this));
        leftSearchField.addKeyListener(new LanmeTixLeftSearchKeyListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        leftFilterPanel.add(leftSearchField, gridBagConstraints);

        leftSearchByCombo.setMaximumSize(new java.awt.Dimension(130, 25));
        leftSearchByCombo.setMinimumSize(new java.awt.Dimension(130, 25));
        leftSearchByCombo.setPreferredSize(new java.awt.Dimension(130, 25));
        leftSearchByCombo.addActionListener(new LanmeTixLeftSearchByListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 160, 0, 0);
        leftFilterPanel.add(leftSearchByCombo, gridBagConstraints);

        leftTagLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        leftTagLabel.setText("Tag:");
        leftTagLabel.setMaximumSize(new java.awt.Dimension(58, 14));
        leftTagLabel.setMinimumSize(new java.awt.Dimension(58, 14));
        leftTagLabel.setPreferredSize(new java.awt.Dimension(58, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        leftFilterPanel.add(leftTagLabel, gridBagConstraints);

        leftTagCombo.setMaximumSize(new java.awt.Dimension(290, 25));
        leftTagCombo.setMinimumSize(new java.awt.Dimension(290, 25));
        leftTagCombo.setPreferredSize(new java.awt.Dimension(290, 25));
        leftTagCombo.addActionListener(new LanmeTixLeftTagListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        leftFilterPanel.add(leftTagCombo, gridBagConstraints);

        leftOwnedByMeBox.setText("OwnedByMe");
        leftOwnedByMeBox.setMaximumSize(new java.awt.Dimension(290, 20));
        leftOwnedByMeBox.setMinimumSize(new java.awt.Dimension(290, 20));
        leftOwnedByMeBox.setPreferredSize(new java.awt.Dimension(290, 20));
        leftOwnedByMeBox.addActionListener(new LanmeTixLeftOwnedByMeListener(this));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.2;
        leftFilterPanel.add(leftOwnedByMeBox, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        mainPanel.add(leftFilterPanel, gridBagConstraints);

        descriptionPanel.setMinimumSize(new java.awt.Dimension(0, 100));

        descriptionEditor.setBackground(new java.awt.Color(242, 242, 242));
        // Required by showMapInfo: with text/html the editor renders the html string it receives,
        // and setEditable(false) stops users from changing the details shown.
        descriptionEditor.setContentType("text/html");
        descriptionEditor.setEditable(false);
        descriptionScroll.setViewportView(descriptionEditor);

        javax.swing.GroupLayout descriptionPanelLayout = new javax.swing.GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descriptionPanelLayout);
        // The scroll pane prefers 537 by 100 pixels and may grow without limit in both directions,
        // which matches mainPanel's width of 537 pixels.
        descriptionPanelLayout.setHorizontalGroup(
            descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
        );
        descriptionPanelLayout.setVerticalGroup(
            descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        mainPanel.add(descriptionPanel, gridBagConstraints);

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        statusLabel.setMaximumSize(new java.awt.Dimension(1000, 1000));
        // Anchored EAST in row 5, so the status label sits at the right of the cell it shares with
        // the two action buttons.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        mainPanel.add(statusLabel, gridBagConstraints);

        leftFilterToggle.setBackground(new java.awt.Color(178, 196, 211));
        leftFilterToggle.setLayout(new java.awt.GridLayout(1, 2));

        leftZoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/zoom_in.png")));
        leftZoomButton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        leftZoomButton.addActionListener(new LanmeTixLeftZoomListener(this));
        leftFilterToggle.add(leftZoomButton);

        leftClearButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/textfield_delete.png")));
        leftClearButton.setToolTipText(Localizer.getInstance().translate("FiltersClear"));
        leftClearButton.addActionListener(new LanmeTixLeftClearListener(this));
        leftFilterToggle.add(leftClearButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        mainPanel.add(leftFilterToggle, gridBagConstraints);

        rightFilterToggle.setBackground(new java.awt.Color(178, 196, 211));
        rightFilterToggle.setLayout(new java.awt.GridLayout(1, 2));

        rightZoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/zoom_in.png")));
        rightZoomButton.addActionListener(new LanmeTixRightZoomListener(this));
        rightFilterToggle.add(rightZoomButton);

        rightClearButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/textfield_delete.png")));
        rightClearButton.setToolTipText(Localizer.getInstance().translate("FiltersClear"));
        rightClearButton.addActionListener(new LanmeTixRightClearListener(this));
        rightFilterToggle.add(rightClearButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        mainPanel.add(rightFilterToggle, gridBagConstraints);

        menuBar.setBorder(BorderFactory.createEtchedBorder());

        fileMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/computer.png")));
        fileMenu.setText("File");

        aboutItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/information.png")));
        aboutItem.setText("About");
        aboutItem.addActionListener(new LanmeTixAboutListener(this));
        fileMenu.add(aboutItem);

        logoutItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/door_out.png")));
        logoutItem.setText("Logout");
        logoutItem.addActionListener(new LanmeTixLogoutListener(this));
        fileMenu.add(logoutItem);

        closeItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/cancel.png")));
        closeItem.setText("Close");
        closeItem.addActionListener(new LanmeTixCloseListener(this));
        fileMenu.add(closeItem);

        menuBar.add(fileMenu);

        transferMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/arrow_refresh.png")));
        transferMenu.setText("FileTransfer");
        // The transfer menu has no items. It carries a mouse listener as well as an action
        // listener, and transferMenuMouseClicked is the handler that brings up the traffic window.
        transferMenu.addMouseListener(new LanmeTixTransferMenuMouseListener(this));
        transferMenu.addActionListener(new LanmeTixTransferMenuListener(this));
        menuBar.add(transferMenu);

        settingsMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/cog.png")));
        settingsMenu.setText("Settings");

        convertItem.setText("ConvertSaveToWorldTemplate");
        convertItem.addActionListener(new LanmeTixConvertListener(this));
        settingsMenu.add(convertItem);

        refreshLocalItem.setText("Refresh local maps");
        refreshLocalItem.addActionListener(new LanmeTixRefreshLocalListener(this));
        settingsMenu.add(refreshLocalItem);

        refreshServerItem.setText("Refresh server maps");
        refreshServerItem.addActionListener(new LanmeTixRefreshServerListener(this));
        settingsMenu.add(refreshServerItem);

        downloadListingItem.setText("Download server maps listing");
        downloadListingItem.addActionListener(new LanmeTixDownloadListingListener(this));
        settingsMenu.add(downloadListingItem);

        menuBar.add(settingsMenu);

        setJMenuBar(menuBar);

        // mainPanel is fixed at 537 pixels wide, with a 16 pixel gap on its left and at least 15
        // on its right. Vertically it prefers 532 pixels but may stretch.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 537, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame to these preferred sizes; showAt later replaces that size with
        // setSize.
        pack();
    }

    /**
     * Stand-alone entry point: tries to switch to the Nimbus look and feel, then queues a
     * LanmeTixLauncher on the event dispatch thread.
     */
    public static void main(String args[]) {

        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                // Stops at the first installed look and feel named Nimbus. If none is installed,
                // the default stays in place and no exception is raised.
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is only logged at SEVERE. The program carries on with the current look
            // and feel and still queues the launcher.
            Logger.getLogger(GUILanmeTix.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(GUILanmeTix.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(GUILanmeTix.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GUILanmeTix.class.getName()).log(Level.SEVERE, null, ex);
        }

        // invokeLater runs the launcher on the event dispatch thread, which is where Swing expects
        // UI work to happen, instead of on the main thread.
        EventQueue.invokeLater(new LanmeTixLauncher());
    }

    @Override
    public void windowOpened(WindowEvent e) {

    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Tells the wizard which window is active when the user closes this one. The HIDE_ON_CLOSE
        // behaviour set in the constructor then hides the frame after this listener returns.
        wizardGui.setActiveWindow(0);
    }

    @Override
    public void windowClosed(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }

    // ------------------------ Event handlers called by the listener classes ------------------------

    static void downloadButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // 0: not downloaded yet, 1: already exists, 2: already queued
        if (lanmeTix.mapController.checkMapStatus(lanmeTix.mapController.getSelectedMap()) == 0) {
            // The selected map is queued first, the traffic window is then attached to this frame
            // and the controller, and only after that is the queue processed. Processing therefore
            // starts with the new map already queued and the traffic window connected.
            lanmeTix.mapController.addToQueue(lanmeTix.mapController.getSelectedMap());
            lanmeTix.mapController.setTransferLabel(Localizer.getInstance().translate("Down"));
            lanmeTix.trafficWindow.setWindows(lanmeTix, lanmeTix.mapController);
            lanmeTix.mapController.processQueue();
            return;
        }
        // checkMapStatus is called again for each comparison instead of being stored, so each test
        // asks the controller afresh. A status outside 0 to 2 fails all three tests and nothing
        // happens.
        if (lanmeTix.mapController.checkMapStatus(lanmeTix.mapController.getSelectedMap()) == 1) {
            LookAndFeelManager.showMessage("", Localizer.getInstance().translate("MapAlreadyExists"));
            return;
        }
        if (lanmeTix.mapController.checkMapStatus(lanmeTix.mapController.getSelectedMap()) == 2) {
            LookAndFeelManager.showMessage("", Localizer.getInstance().translate("This map is already in queue"));
        }
    }

    static void startServerButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Writes mode 2 into the wizard's server settings before starting the server with the same
        // value and the settings' world name, so the settings and the start call agree.
        lanmeTix.wizardGui.getServerSettings().mode = 2;
        AldaRenController.startServer(2, lanmeTix.wizardGui.getServerSettings().getCurrentWorldPath(), lanmeTix.wizardGui.getFrame());
    }

    /**
     * Converts the selected display name back into a language key and switches the right model to
     * that key. Only then is the filter rebuilt, so it runs against the newly chosen language.
     */
    static void rightLanguageComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        ((MapTable) lanmeTix.rightTable).getMapModel().setLanguage(Localizer.getLanguageKey(lanmeTix.rightLanguageCombo.getSelectedItem().toString()));
        lanmeTix.applyRightFilters();
    }

    static void rightTagComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Tag, search-by and checkbox changes all rebuild the right filter the same way; none of
        // them changes the model's language.
        lanmeTix.applyRightFilters();
    }

    /**
     * Rebuilds the right filter on every key release, so the table follows the search text as it
     * is typed.
     */
    static void rightSearchFieldKeyReleased(GUILanmeTix lanmeTix, KeyEvent event) {
        lanmeTix.applyRightFilters();
    }

    static void rightSearchByComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyRightFilters();
    }

    static void rightOwnedByMeBoxActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyRightFilters();
    }

    static void hideDownloadedBoxActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyRightFilters();
    }

    /**
     * Left-side twin of the right language handler. The selected item must not be null, which is
     * why refreshFilterCombos detaches this listener while the combo is empty.
     */
    static void leftLanguageComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        ((MapTable) lanmeTix.leftTable).getMapModel().setLanguage(Localizer.getLanguageKey(lanmeTix.leftLanguageCombo.getSelectedItem().toString()));
        lanmeTix.applyLeftFilters();
    }

    static void leftSearchFieldActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
    }

    static void leftSearchFieldKeyReleased(GUILanmeTix lanmeTix, KeyEvent event) {
        lanmeTix.applyLeftFilters();
    }

    static void leftSearchByComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyLeftFilters();
    }

    static void leftTagComboActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyLeftFilters();
    }

    static void leftOwnedByMeBoxActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.applyLeftFilters();
    }

    static void leftZoomButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.toggleLeftFilters();
    }

    static void leftClearButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Resets every left control to its first entry or empty state: index 0 is the first
        // language in key order, the All tag and the name search. The final applyLeftFilters
        // builds the filter once all five controls hold their reset values, whatever the setters
        // triggered before.
        lanmeTix.leftLanguageCombo.setSelectedIndex(0);
        lanmeTix.leftTagCombo.setSelectedIndex(0);
        lanmeTix.leftSearchByCombo.setSelectedIndex(0);
        // setText(null) leaves the field empty, so the search text no longer restricts the table.
        lanmeTix.leftSearchField.setText(null);
        lanmeTix.leftOwnedByMeBox.setSelected(false);
        lanmeTix.applyLeftFilters();
    }

    static void rightZoomButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.toggleRightFilters();
    }

    static void rightClearButtonActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // The same reset for the right side, which also clears hideDownloadedBox before the right
        // filter is rebuilt.
        lanmeTix.rightLanguageCombo.setSelectedIndex(0);
        lanmeTix.rightTagCombo.setSelectedIndex(0);
        lanmeTix.rightSearchByCombo.setSelectedIndex(0);
        lanmeTix.rightSearchField.setText(null);
        lanmeTix.hideDownloadedBox.setSelected(false);
        lanmeTix.rightOwnedByMeBox.setSelected(false);
        lanmeTix.applyRightFilters();
    }

    static void aboutItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Shows fixed HTML text that is not passed through the Localizer, unlike the other
        // messages in this class.
        LookAndFeelManager.showMessage("About MinecraftEdu Map Library",
                "<html>MinecraftEdu Map Library by:<br>Alex Example<br>Sam Sample<br>Robin Demo</html>");
    }

    static void logoutItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Hides this frame first, then asks the wizard to switch screens with the arguments 6 and
        // 0.
        lanmeTix.setVisible(false);
        lanmeTix.wizardGui.switchScreen(6, 0);
    }

    static void closeItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // Closing from the menu goes through the wizard's closeLanmeTix instead of this frame's
        // own close handling.
        lanmeTix.wizardGui.closeLanmeTix();
    }

    static void transferMenuMouseClicked(GUILanmeTix lanmeTix, MouseEvent event) {
        // Shows the traffic window with its texts translated, beside this frame, raises it above
        // other windows and repaints it; the same GUITraffic instance is reused every time.
        lanmeTix.trafficWindow.showAt(true, lanmeTix.getLocation(), lanmeTix.getWidth());
        lanmeTix.trafficWindow.toFront();
        lanmeTix.trafficWindow.repaint();
    }

    static void transferMenuActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
    }

    static void convertItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.mapController.convertSavedMap();
    }

    static void refreshLocalItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        // The three Settings items hand their work straight to the controller: local refresh,
        // server refresh and listing download.
        lanmeTix.mapController.refreshLocalMaps();
    }

    static void refreshServerItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.mapController.refreshServerMaps();
    }

    static void downloadListingItemActionPerformed(GUILanmeTix lanmeTix, ActionEvent event) {
        lanmeTix.mapController.downloadServerListing();
    }
}
