/*
 * Builds and runs the file-transfer window. It shows a title, an information panel, a read-only
 * link field with a status label, and a table of queued transfers with a button that removes the
 * selected one. The constructor lays everything out, packs the frame, and then swaps the
 * placeholder table for a MapTable, which getTransferTable and TrafficRemoveListener rely on.
 * setWindows must be called before progress arrives or the remove button is pressed, because both
 * paths use the controller and map library window it stores. showAt re-translates the texts through
 * Localizer and places the window beside a caller's frame, and setTransfer records which entry
 * removal acts on.
 */
package lanmetix.lanmetix.GUI;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.swingx.JXTable;

import GUI.StartGUI;
import app.util.Localizer;
import lanmetix.map.MapInfo;
import lanmetix.maptable.MapTable;
import lanmetix.lanmetix.MapController;

/**
 * The fields without a private modifier are package-visible on purpose of use:
 * TrafficRemoveListener reads and writes transfer, lanmeTixWindow, controller and transferTable
 * directly.
 */
public class GUITraffic extends BaseFrame{

    /**
     * Entry that the remove button acts on. Null means nothing is selected, and
     * TrafficRemoveListener sets it back to null after each removal.
     */
    MapInfo transfer;
    /**
     * Set only through setWindows. The remove path searches the queue held by this window's
     * transferManager for the selected id.
     */
    GUILanmeTix lanmeTixWindow;
    /**
     * Null until setWindows runs. notifyProgress and the remove path both call it, so progress or
     * a removal before setWindows throws a NullPointerException.
     */
    MapController controller;
    private javax.swing.JButton removeButton;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JLabel currentLabel;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel queuedLabel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JPanel tablePanel;
    /**
     * Declared as JXTable but replaced by a MapTable at the end of the constructor. Every later
     * cast to MapTable depends on that replacement.
     */
    JXTable transferTable;
    /**
     * Made non-editable below, so its text changes only through setLinkText.
     */
    private javax.swing.JTextField linkField;
    private javax.swing.JLabel titleLabel;

    /**
     * Creates every component first, configures and lays them out, packs the frame, and only then
     * installs the real transfer table. pack depends on the finished layout, so the order matters.
     */
    public GUITraffic()
    {
        tablePanel = new javax.swing.JPanel();
        tableScroll = new javax.swing.JScrollPane();
        transferTable = new JXTable();
        linkField = new javax.swing.JTextField();
        currentLabel = new javax.swing.JLabel();
        queuedLabel = new javax.swing.JLabel();
        removeButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        infoPanel = new javax.swing.JPanel();
        infoLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();

        // Replaced by HIDE_ON_CLOSE near the end of the constructor, so closing this window hides
        // it rather than ending the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Temporary title. refreshTexts overwrites it with the translation of
        // "TitleFileTransfers".
        setTitle("File Transfers");
        // The same RGB colour is reused for both panels and the content pane so the whole window
        // has one background.
        setBackground(new java.awt.Color(178, 196, 211));
        setMinimumSize(new java.awt.Dimension(400, 300));
        // The window size is fixed at whatever pack computes, with a floor of 400 by 300.
        setResizable(false);

        tablePanel.setBackground(new java.awt.Color(178, 196, 211));
        // Titled border with an empty title string, so it draws only the frame around the table
        // area.
        tablePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));

        // Placeholder model of four rows and four columns with null cells. The whole table is
        // replaced by a MapTable before the constructor returns, so this model is never seen once
        // the window is shown.
        transferTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String [] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        // Points the scroll pane at the placeholder table for now. The view is set again after the
        // MapTable swap.
        tableScroll.setViewportView(transferTable);

        linkField.setEditable(false);
        // The listener only receives the GUITraffic reference.
        linkField.addActionListener(new TrafficFieldListener(this));

        currentLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Icons load from absolute classpath paths under /lanmetix/images.
        currentLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/lightning.png"))); // NOI18N
        // Texts like this are passed to Localizer.translateLabel in refreshTexts before showAt
        // displays the window.
        currentLabel.setText("CurrentFileTransfer");

        queuedLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        queuedLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/server_link.png"))); // NOI18N
        queuedLabel.setText("QueuedFileTransfers");

        removeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/link_break.png"))); // NOI18N
        removeButton.setText("RemoveFromQueue");
        // The remove handler reads transfer, lanmeTixWindow, controller and transferTable straight
        // from this frame.
        removeButton.addActionListener(new TrafficRemoveListener(this));

        // Horizontal layout of the table panel. The link field is right-aligned at 470 wide, and
        // the scroll pane sits 20 in from the left at 471 wide. The remove button sits 122 in at
        // 253 wide, and the status label follows the link and table column.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE)
                                                                .addComponent(linkField, javax.swing.GroupLayout.PREFERRED_SIZE, 470, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                                .addGap(20, 20, 20)
                                                                                .addComponent(tableScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 471, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                                .addContainerGap()
                                                                                .addComponent(currentLabel)))
                                                                .addGap(0, 0, java.lang.Short.MAX_VALUE)))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(statusLabel))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addGap(122, 122, 122)
                                                                .addComponent(removeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 253, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addContainerGap()
                                                                .addComponent(queuedLabel)))
                                                .addGap(0, 0, java.lang.Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // Vertical layout of the table panel. The status label starts 28 down and is fixed at 28
        // high, beside the current label and link field. Below them come the queued label, the
        // table at a fixed 270 high, and the remove button.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGap(28, 28, 28)
                                                .addComponent(statusLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, java.lang.Short.MAX_VALUE))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(currentLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(linkField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(queuedLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(tableScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 270, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(removeButton)
                                .addContainerGap())
        );

        infoPanel.setBackground(new java.awt.Color(178, 196, 211));
        // The border uses a darker shade of the panel colour.
        infoPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(122, 134, 144)));

        infoLabel.setForeground(new java.awt.Color(45, 45, 45));
        infoLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        infoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/lanmetix/images/information.png"))); // NOI18N
        infoLabel.setText("InfoGuiTraffic");
        // Top alignment of both icon and text keeps longer info text starting level with the icon
        // instead of centred.
        infoLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        infoLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        infoLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        javax.swing.GroupLayout infoPanelLayout = new javax.swing.GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        // A minimum width of 0 and a maximum of Short.MAX_VALUE let the info label fill whatever
        // width the panel gets, and shrink below its text width.
        infoPanelLayout.setHorizontalGroup(
                infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(infoPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addContainerGap())
        );
        // The info label keeps its default height, with 73 as its preferred height, and can grow
        // without limit.
        infoPanelLayout.setVerticalGroup(
                infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(infoPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                .addContainerGap())
        );

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setText("TitleFileTransfers");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title is offset 203 from the left. The parallel group is non-resizable, so it takes
        // the table panel's preferred width, and the info panel, whose maximum is unbounded, is
        // stretched to exactly that width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(tablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,         javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(infoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(203, 203, 203)
                                                .addComponent(titleLabel)))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE))
        );
        // Stacks the title, the info panel and the table panel top to bottom. Only the info panel
        // can grow vertically.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(titleLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(infoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, java.lang.Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)

                                .addComponent(tablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        // Computes the frame size from the preferred sizes above, so it must follow all layout
        // setup.
        pack();

        // Reapplies the look and feel and refreshes the component tree built above, since
        // BaseFrame applied it before any of these components existed.
        applyNimbus();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // showAt later moves the window with setLocation, so this position holds only if the frame
        // is shown some other way.
        setLocationRelativeTo(this.getRootPane());
        this.getContentPane().setBackground(new Color(178, 196, 211));
        // Swaps in the real table, built with this frame and the name "trafficTable".
        transferTable = new MapTable(this, "trafficTable", true);
        // The scroll pane still holds the placeholder, so its view must be reset or the new table
        // would never appear.
        tableScroll.setViewportView(transferTable);
        // Columns are rebuilt from the MapTable's model whenever that model's structure changes.
        transferTable.setAutoCreateColumnsFromModel(true);
        removeButton.setEnabled(true);
    }

    /**
     *
     * @return icon path
     */
    @Override
    public final String getIconPath(){
        return "/lanmetix/images/arrow_refresh.png";
    }

    /**
     * Puts the window just right of a frame that starts at loc and is width wide. For example, loc
     * (100, 50) with width 600 gives (700, 50), moved left as far as it would run off the screen.
     * Texts are translated before the window becomes visible.
     */
    public final void showAt(boolean displayTraffic, Point loc, int width){
        refreshTexts();
        setLocation(loc.x+width, loc.y);
        StartGUI.keepOnScreen(this);
        super.setVisible(true);
    }

    /**
     * Translates each text again on every call, so calling it after a language change updates an
     * already built window.
     */
    public final void refreshTexts(){
        Localizer loc = Localizer.getInstance();
        loc.translateLabel(infoLabel);
        loc.translateLabel(currentLabel);
        loc.translateLabel(queuedLabel);
        loc.translateButton(removeButton);
        loc.translateLabel(titleLabel);
        setTitle(Localizer.getInstance().translate("TitleFileTransfers"));
    }

    /**
     * Must run before any progress callback or removal, because both use these references.
     */
    public final void setWindows(GUILanmeTix lanmeTixWindow, MapController controller){
        this.lanmeTixWindow = lanmeTixWindow;
        this.controller = controller;
    }

    @Override
    public final void notifyProgress(String mapID, int length, int writtenBytes){
        controller.updateProgress(mapID,writtenBytes);
    }

    public final void setLinkText(String value){
        this.linkField.setText(value);
    }

    public final void setStatusText(String value){
        this.statusLabel.setText(value);
    }

    public final MapTable getTransferTable(){
        // The cast always holds after construction, because the constructor ends by installing a
        // MapTable.
        return (MapTable) transferTable;
    }

    /**
     * Selects the entry the remove button acts on. Passing null clears the selection, and the next
     * press then shows the "NoTransferSelected" message.
     */
    public final void setTransfer(MapInfo info){
        this.transfer = info;
    }

    /**
     * Standalone entry point. It tries the Nimbus look and feel, then opens a bare GUITraffic with
     * no controller or map library window set.
     */
    public static void main(String args[])
    {
        try {
            UIManager.LookAndFeelInfo[] installedLookAndFeels=UIManager.getInstalledLookAndFeels();
            // Matches the installed look and feel by its display name and stops at the first
            // match. If none is named "Nimbus", the current look and feel stays.
            for (UIManager.LookAndFeelInfo info : installedLookAndFeels) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is logged at SEVERE with no message, and startup continues with the
            // window still launched.
            Logger.getLogger(GUITraffic.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(GUITraffic.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(GUITraffic.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GUITraffic.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Builds and shows the window on the event dispatch thread, not on the main thread.
        EventQueue.invokeLater(new TrafficLauncher());
    }
}
