/*
 * Builds the Swing control panel for a running game server. A top bar shows the server address,
 * two view toggles, a stop button and a map-save box. Below it sits either a log/stats view or a
 * teacher commands view. The constructor registers this component as the single ActionListener of
 * every long-lived button. actionPerformed then matches the event's action command, which is the
 * button text, against translated strings, and either swaps the visible layout or sends a command
 * string to the server. The commands view is rebuilt from the settings singletons after each
 * command, so check icons follow the stored state.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.html.HTMLDocument;

/**
 * Every button routes through this one listener by its label text, so a button's displayed text
 * must equal a tr(...) string tested in actionPerformed or actionPerformedCommands. Changing a
 * label or a translation key therefore changes which branch runs.
 */
public class fz extends javax.swing.JComponent implements ActionListener {
    //main gui components
   

    // global settings
    private ev settings;


    /**
     * Top-bar controls are created once and re-added on every rebuild of the top bar. The
     * listeners registered in the constructor therefore stay attached however often the layout is
     * swapped.
     */
    private javax.swing.JButton buttonStopServer = new javax.swing.JButton();
    private javax.swing.JButton buttonSaveMap = new javax.swing.JButton();
    private javax.swing.JToggleButton buttonAdvancedSettings = new javax.swing.JToggleButton();
    private javax.swing.JToggleButton buttonCommands = new javax.swing.JToggleButton();
    /**
     * Uses an HTML editor pane instead of a label so the address can be bold.
     * getMinecraftEduNorthComponent adds a body style rule to it and sets its text on each top-bar
     * rebuild.
     */
    private javax.swing.JEditorPane ipLabel = new javax.swing.JEditorPane("text/html", "");

   

    private javax.swing.JLabel saveLabel = new javax.swing.JLabel();
    /**
     * Editable combo box: the typed or chosen text is the selected item read as the map name by
     * buttonSaveMapActionPerformed. Its drop-down entries are filled by updateRecentMaps.
     */
    private javax.swing.JComboBox textfieldSaveName = new javax.swing.JComboBox();
    /**
     * The log and stats components are built once in the constructor and re-added by
     * addAdvancedSettingComponents whenever the advanced view is shown. The log area therefore
     * keeps its text across layout switches.
     */
    private JComponent logComponent;
    private JComponent statsComponent;
    /**
     * Background of the top bar, its panels and its buttons.
     */
    private java.awt.Color EduNorthBGColor = new java.awt.Color(178, 196, 211);
    /**
     * Background of the lower panels and of the buttons made by createButton and
     * createCheckButton.
     */
    private java.awt.Color EduSouthBGColor = new java.awt.Color(196, 210, 222);
    private ge guiStatsComponent;
    /**
     * Panel shown in the centre of the commands view. getEduTabCommandsComponent, startTimer and
     * refreshCurrentCommandsPanel branch on its component name: "Server Information", "Settings",
     * "General", "World", "Give" or "Assignment". Each create...Panel method must set that name.
     * It is null until getCurrentCommandsTab or setCurrentCommandsTab first stores a panel.
     */
    private javax.swing.JPanel currentCommandsTab;
    /**
     * Translate any string into current language or to english if current
     * language not found for string.
     *
     * @param key The string that you translate
     * @return Translated string
     */
    
    private String tr(String key){
        // Delegates to b on the instance returned by ak.a(). The returned strings also serve as
        // action commands. A key must therefore yield the same string when a button is labelled
        // and when actionPerformed compares against it, or the click falls through to no branch.
        return ak.a().b(key);
    }
    /**
     * Address text shown in the top bar and in the information tab. getMinecraftEduNorthComponent
     * sets it, appending ":port" for a non-default port. createCommandsInformationPanel copies
     * whatever value it holds at build time.
     */
    private String ip = "";


    

    /**
     * The commands-view buttons are long-lived fields as well. The create...Panel methods restyle
     * and re-add these same instances instead of making new ones, so the one addActionListener
     * call per button in the constructor stays valid for every rebuilt panel.
     */
    private javax.swing.JButton EduCommandsTabInformation = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsTabSettings = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsChangeLanguage = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsChangeTeacherPassword = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsStoreWithAlias = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsStructures = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsOpenMapFolder = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsSettingsOnlineMode = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsTabGeneral = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralBackToSpawn = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralFreezePlayers = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralMutePlayers = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralCreativeMode = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralAllowStudentRespawn = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralAllowStudentUnstuck = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralNether = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGeneralPVP = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsTabWorld = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldDisableNight = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldDisableWeather = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldAllowFireAndTnt = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldStudentsCanBuild = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldRealism = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldMonsters = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsWorldAnimals = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsTabGive = new javax.swing.JButton();
    /**
     * Give-tab inputs read and rewritten by commandGiveItemToUser; the amount text may be replaced
     * with "1" or "64" during clamping.
     */
    private javax.swing.JTextField EduCommandsGiveItem = new javax.swing.JTextField();
    private javax.swing.JTextField EduCommandsGiveAmount = new javax.swing.JTextField();
    private javax.swing.JTextField EduCommandsGiveToUser = new javax.swing.JTextField();
    private javax.swing.JButton EduCommandsGiveToUserButton = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsGiveToAllButton = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsTabAssignment = new javax.swing.JButton();
    /**
     * Assignment inputs. createCommandsAssignmentPanel refills them from settingsWorldHandler each
     * time that tab is built.
     */
    private javax.swing.JTextField EduCommandsAssignmentTitle = new javax.swing.JTextField();
    private javax.swing.JTextPane EduCommandsAssignmentDescription = new javax.swing.JTextPane();
    private javax.swing.JButton EduCommandsAssignmentSetAssignmentButton = new javax.swing.JButton();
    private javax.swing.JButton EduCommandsAssignmentRemoveAssignmentButton = new javax.swing.JButton();

    /**
     * Built with this component. startTimer starts it only once a named commands tab exists.
     */
    private EduServerGUITimer timer = new EduServerGUITimer(this);
    /**
     * Same instance as ak.a(). A field and a method are both named tr: tr(...) calls the method,
     * while tr.b and tr.getKeyForValue in the give-by-name lookup use this field.
     */
    ak tr = ak.a();
    /**
     * Passed with the item field to EduGiveItemKeyAdapter in the constructor, which also makes it
     * non-focusable.
     */
    private JPopupMenu popupmenuGiveItems = new JPopupMenu("MENU");
    KeyListener textInputListener;

    
    /**
     * Set to the new instance near the end of the constructor's try block. It stays unset if an
     * exception is thrown before that point.
     */
    public static fz getServerGUI;
    /**
     * True only until the first updateRecentMaps call, which uses it to seed the combo box once
     * from the wizard file's saved-map entries.
     */
    private boolean justStarted = true;
    
    

    /**
     * Builds a new top-bar panel on every call, which happens on each layout switch. It first
     * resolves ip: the trimmed server-ip entry of the wizard ini file wins when present and
     * non-empty. Otherwise the local host name is resolved and one of its addresses is picked. It
     * then lays out the address pane, three fixed-size buttons, and the map-name box with its save
     * button.
     */
    private JComponent getMinecraftEduNorthComponent() {
    if(EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "server-ip") != null && !EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "server-ip").equals("")) {
        //using the ip that we received from the wizard
        ip = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "server-ip").trim();
    } else {
        //ip from wizard file not found, try to find local ip
    try {

                InetAddress[] all;

                InetAddress adr = InetAddress.getLocalHost();

                all = InetAddress.getAllByName(adr.getHostName());
                        if(all[0].getHostAddress().equals("127.0.0.1") && all.length > 1) {
                                ip = all[1].getHostAddress();
                        } else {
                                ip = all[0].getHostAddress();
                        }

        } catch(UnknownHostException e) {
                // On a lookup failure the exception is only printed and ip keeps the value it had
                // before this call.
                System.out.println(e);
        }
    }

        //adds port in use

        settings = new ev(new File("server.properties"));
        if(settings.a("server-port", 25565) != 25565){//display port if other than default 25565
            ip = ip + ":" + Integer.toString(settings.a("server-port", 25565));
        }
        
        
        javax.swing.JPanel leftPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
        
        ipLabel.setOpaque(false);        
        // An HTML pane uses its own stylesheet font. Copying the look and feel's Label.font family
        // and size into a body rule makes the address text match the surrounding labels.
        Font font = javax.swing.UIManager.getFont("Label.font");
        String bodyRule = "body { font-family: " + font.getFamily() + "; " +
        "font-size: " + font.getSize() + "pt; }";
        ((HTMLDocument)ipLabel.getDocument()).getStyleSheet().addRule(bodyRule);
        ipLabel.setEditable(false);
        ipLabel.setBorder(null);
        // The pane was created with the text/html content type, so this text is parsed as HTML and
        // the <b> tags bold only the address.
        ipLabel.setText(tr("serverGui.serverNowRunning") + " " + "<b>" + ip + "</b></html>");
        
        leftPanel.add(ipLabel, java.awt.BorderLayout.WEST);
                
        // setComponentSize pins minimum, preferred and maximum size of the three top-bar buttons
        // to 191x25 and left-aligns their text.
        int buttonHeight = 25;
        int buttonWidth = 191;

        javax.swing.JPanel leftBottomPanel = new JPanel(new BorderLayout());
        leftPanel.add(leftBottomPanel, java.awt.BorderLayout.SOUTH);
        
        leftBottomPanel.setBackground(EduNorthBGColor);        

        buttonCommands.setText(tr("serverGui.settingsCommands"));
        buttonCommands.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/wand.png")));
        buttonCommands.removeAll();
        //set button size
        setComponentSize(buttonCommands, buttonWidth, buttonHeight);
        buttonCommands.setBackground(EduNorthBGColor);
        buttonCommands.setMargin(new java.awt.Insets(1,15,1,1));
        // Commands goes WEST, Advanced Settings CENTER and Stop Server EAST in the bottom row of
        // the left panel.
        leftBottomPanel.add(buttonCommands, java.awt.BorderLayout.WEST);


        buttonAdvancedSettings.setText(tr("serverGui.advancedSettings"));
        buttonAdvancedSettings.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/application_xp_terminal.png")));
        buttonAdvancedSettings.removeAll();
        buttonAdvancedSettings.setMargin(new java.awt.Insets(1,15,1,1));
        //set button size
        setComponentSize(buttonAdvancedSettings, buttonWidth, buttonHeight);
        buttonAdvancedSettings.setBackground(EduNorthBGColor);
        leftBottomPanel.add(buttonAdvancedSettings, java.awt.BorderLayout.CENTER);

        buttonStopServer.setText(tr("serverGui.stopServer"));
        buttonStopServer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/server_delete.png")));
        //setting size for the stop button
        setComponentSize(buttonStopServer, buttonWidth, buttonHeight);
        buttonStopServer.setMargin(new java.awt.Insets(1,15,1,1));
        buttonStopServer.setBackground(EduNorthBGColor);
        leftBottomPanel.add(buttonStopServer, java.awt.BorderLayout.EAST);

        //bottom right panel contents for saving map
        javax.swing.JPanel savePanel = new JPanel(new BorderLayout());
        
        saveLabel.setText(tr("serverGui.mapName"));
        saveLabel.setSize(200,2);
        savePanel.add(saveLabel, java.awt.BorderLayout.NORTH);

        // Editable so a new map name can be typed; the selected item then is the typed text.
        textfieldSaveName.setEditable(true);
        textfieldSaveName.setUI((javax.swing.plaf.ComboBoxUI)EduComboBoxDropDownUI.createUI(textfieldSaveName));
        textfieldSaveName.setBackground(this.EduNorthBGColor);
        // The recent list is re-read and rewritten here, so every top-bar rebuild also refreshes
        // the save box entries.
        updateRecentMaps();

        savePanel.add(textfieldSaveName, java.awt.BorderLayout.CENTER);

        buttonSaveMap.removeAll();
        buttonSaveMap.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/disk.png")));
        buttonSaveMap.setText(tr("serverGui.saveMap"));
        //set size for button save map
        setComponentSize(buttonSaveMap, 270, 25);
        buttonSaveMap.setHorizontalAlignment(SwingConstants.CENTER);
        buttonSaveMap.setToolTipText(tr("serverGui.saveMapTip"));
        buttonSaveMap.setBackground(this.EduNorthBGColor);
        savePanel.add(buttonSaveMap, java.awt.BorderLayout.SOUTH);

        // Outer panel: address and buttons WEST, save controls EAST, all on the north background
        // colour, under a titled black line border.
        javax.swing.JPanel jpanel = new JPanel(new BorderLayout());
        jpanel.removeAll();
        jpanel.add(leftPanel, java.awt.BorderLayout.WEST);
        jpanel.add(savePanel, java.awt.BorderLayout.EAST);
        leftPanel.setBackground(EduNorthBGColor);
        savePanel.setBackground(EduNorthBGColor);
        jpanel.setBackground(EduNorthBGColor);

        jpanel.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black, 1), tr("serverGui.serverGuiRunning")));


        return jpanel;

    }
    /**
     * Builds the left column of the commands view: two settings entries and four command-tab
     * buttons, all reused fields restyled by createButton. createButton resets each text first, so
     * the " >>" marker never accumulates across rebuilds. A JButton without an explicit action
     * command reports its text, so the marked button's command becomes "label >>". That matches no
     * tab branch in actionPerformed, and clicking it falls through to actionPerformedCommands,
     * which only refreshes the current panel.
     */
    private JComponent getEduTabCommandsComponent() {
        javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.settingsCommands")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        // PAGE_AXIS stacks the entries vertically, and BoxLayout honours the maximum size set by
        // setComponentSize, so buttons keep their 191x25 size instead of stretching.
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));
        

        int buttonWidth = 191;
         int buttonHeight = 25;
                
        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        // Non-breaking spaces give the label a fixed blank width as a side margin; ordinary spaces
        // would collapse to one in HTML.
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);

        //right spacing
        
        
         javax.swing.JLabel rightSpacing = new javax.swing.JLabel();
        rightSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(rightSpacing, java.awt.BorderLayout.EAST);
        
        String tabName = ""; //get the name of the current and add indicator to it >>
        if(currentCommandsTab != null) {
            tabName = tr(currentCommandsTab.getName());
        }        
        
                jpanel.add(new JLabel("<html><b>" + tr("serverGui.settingsTitle") + ":</b></html>"));
                // Settings entries get a 15-pixel left margin through the Insets, and command tabs
                // below get 25, which indents them under their heading.
                javax.swing.JButton curBut = createButton(EduCommandsTabInformation, tr("serverGui.serverInformation"), "/icons/information.png", buttonWidth, buttonHeight, new Insets(1,15,1,1));
                //write buttons content based on current tab name
                        if(tabName.equals("Server Information")) {
                            // The marker is added when tr of the current panel's name equals the
                            // literal name that tab's create method sets.
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);
                curBut = createButton(EduCommandsTabSettings, tr("serverGui.settings"), "/icons/wrench.png" , buttonWidth, buttonHeight, new Insets(1,15,1,1));
                //write buttons content based on current tab name
                        if(tabName.equals("Settings")) {                        
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);
                jpanel.add(new JLabel("<html><br><b>" + tr("serverGui.commands") + ":</b></html>"));
                curBut = createButton(EduCommandsTabGeneral, tr("serverGui.general"), "/icons/application_edit.png", buttonWidth, buttonHeight, new Insets(1,25,1,1), tr("serverGui.generalTip"));
                //write buttons content based on current tab name
                        if(tabName.equals("General")) {
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);
                curBut = createButton(EduCommandsTabWorld, tr("serverGui.world"), "/icons/world.png", buttonWidth, buttonHeight, new Insets(1,25,1,1), tr("serverGui.worldTip"));
                //write buttons content based on current tab name
                        if(tabName.equals("World")) {
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);
                curBut = createButton(EduCommandsTabGive, tr("serverGui.give"), "/icons/basket_go.png", buttonWidth, buttonHeight, new Insets(1,25,1,1), tr("serverGui.giveTip"));
                //write buttons content based on current tab name
                        if(tabName.equals("Give")) {
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);
                curBut = createButton(EduCommandsTabAssignment, tr("serverGui.assignment"), "/icons/page_edit.png", buttonWidth, buttonHeight, new Insets(1,25,1,1), tr("serverGui.assignmentTip"));
                
                //write buttons content based on current tab name
                        if(tabName.equals("Assignment")) {
                            curBut.setText(curBut.getText() + " >>");
                        } else {
                            curBut.setText(curBut.getText());
                        }
                jpanel.add(curBut);

        javax.swing.JLabel spacer = new javax.swing.JLabel("<html><br></html>");
        // Adding a second component at NORTH replaces topSpacing in the BorderLayout, so this
        // single-break spacer is what is shown above the list.
        jpanelcontainer.add(spacer, java.awt.BorderLayout.NORTH);
        jpanelcontainer.add(jpanel, java.awt.BorderLayout.CENTER);

        return jpanelcontainer;
    }
    /**
     * Returns the panel of the currently selected commands tab.
     */
    private JComponent getEduCommandsComponent() {
        return getCurrentCommandsTab();
    }

    /**
     * Keeps the recent-maps file and the save combo box in step. It reads the file, creating it
     * empty if missing, and moves the current selection to the front. It drops names with no
     * folder under pathSavedMaps, refills the combo box and writes back at most nine names. Any
     * exception is printed and the method ends.
     */
    private void updateRecentMaps(){
        try{
            File recentMapsFile = new File(EduServerSettings.getS().pathEduMainDirectory + "EduRecentMaps");
            //if not, create one
            if(!recentMapsFile.exists()){
                recentMapsFile.createNewFile();
            }
            List list = new ArrayList<String>();
            list = EduDataHandler.getS().readLinesFromFileToList(recentMapsFile.getPath());

            //insert selected item in first position, remove the same string from any other position
            if(this.textfieldSaveName.getSelectedItem() != null){
                String next = "";
                for(int i = 0; i < list.size(); i++){
                    next = list.get(i).toString();
                    if(next.equals(this.textfieldSaveName.getSelectedItem().toString())){
                        list.remove(i);
                        i--;
                    }
                }
                list.add(0,this.textfieldSaveName.getSelectedItem().toString());
            }

            //remove cache items not found from disk
            for(int j = 0; j < list.size(); j++){
                File file = new File(EduServerSettings.getS().pathSavedMaps + "/" + list.get(j) + "/");
                if(!file.exists()){
                    list.remove(j);
                    j--;
                }
            }

            // The combo box is emptied and refilled from scratch on every call.
            this.textfieldSaveName.removeAllItems();
            //get old map title from cache
            if(justStarted){
                justStarted = false;
                String loadedSavedMap = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "loaded-saved-map");
                String loadedMapName = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathAldaRenFile, "saved-map-name");
                // Missing ini keys count as "false" and an empty name, so a wizard file without
                // them yields the empty leading item.
                if(loadedSavedMap == null){
                    loadedSavedMap = "false";
                }
                if(loadedMapName == null){
                    loadedMapName = "";
                }
                if(loadedSavedMap.equals("true")){
                    textfieldSaveName.addItem(loadedMapName);
                    EduDataHandler.getS().iniSet(EduServerSettings.getS().pathAldaRenFile, "loaded-saved-map", "false");
                } else {
                    textfieldSaveName.addItem("");
                }
            }

            //fill up the saved maps combobox
            for(int j = 0; j < list.size(); j++){
                textfieldSaveName.addItem(list.get(j));
            }

            // The combo box lists every surviving name, but only the first nine are written back.
            // For example, twelve names are all shown now, while the next call starts from nine.
            if(list.size() > 9){
                list = list.subList(0, 9);
            }

            EduDataHandler.getS().writeLinesFromListToFile(recentMapsFile.getPath(), list);
        } catch(Exception e){
            System.out.println(e);
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new top bar, re-resolving the address and re-reading the recent maps.
     * validate and repaint make the swapped components appear.
     */
    private void addEduNorthComponent(){
        add(getMinecraftEduNorthComponent(), java.awt.BorderLayout.NORTH);
        validate();
        repaint();
    }

    //this method adds advanced components to the gui which includes logChat, and statsComponent
    private void addAdvancedSettingComponents() {
        // Reuses the components built in the constructor. The NORTH bar comes from
        // addEduNorthComponent, and callers clear the container first with removeAll.
        add(logComponent, java.awt.BorderLayout.CENTER);
        add(statsComponent, java.awt.BorderLayout.WEST);
        validate();
        repaint();
    }

    private void addCommandComponents(){
        // The left column is rebuilt each time, while the centre shows whatever panel
        // currentCommandsTab holds, creating the information panel on first use.
        add(getEduTabCommandsComponent(), java.awt.BorderLayout.WEST);
        
        add(getEduCommandsComponent(), java.awt.BorderLayout.CENTER);
        validate();
        repaint();
    }
    //Teacher tool action listener
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Events with a null command are ignored; all others are routed by their text. Layout
        // toggles, stop, and tab selection are handled here. A tab button builds a fresh panel,
        // stores it as the current tab and redraws the commands view. Anything unmatched is passed
        // to actionPerformedCommands.
        if(evt.getActionCommand() == null) {
            return;
        }
        String cmdName = evt.getActionCommand().toString();
        if(cmdName.equals(tr("serverGui.saveMap"))) {
            buttonSaveMapActionPerformed();
            
        } else if(cmdName.equals(tr("serverGui.advancedSettings"))) {
            buttonAdvancedSettingsActionPerformed();
        } else if(cmdName.equals(tr("serverGui.settingsCommands"))) {
            buttonCommandsActionPerformed();
        } else if(cmdName.equals(tr("serverGui.stopServer"))) {
            // The options are quit, return to the server tool, and cancel, with cancel as the
            // default.
            int choice = 0;
            Object[] options = {tr("serverGui.quit"),
                                tr("serverGui.returnServertool"), tr("serverGui.cancel")};
            // showOptionDialog returns the chosen index, or -1 when the dialog is closed. Both -1
            // and 2 leave the server running.
            choice = JOptionPane.showOptionDialog(this, tr("serverGui.areYouSure"), tr("serverGui.stopServer"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
            if(choice == 0) {
                executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSTOP);
            } else if (choice == 1) {
                // The flag is set before the stop command is sent, so it is already in place when
                // shutdown handling reads it.
                EduServerTemp.getS().startServerToolAfterShutdown = true;
                executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSTOP);
            }
        } else if(cmdName.equals(tr("serverGui.serverInformation"))) {
            // A new panel object is built on every tab click, so its check icons reflect the
            // settings at that moment. buttonCommandsActionPerformed then redraws only while the
            // Commands toggle is selected.
            setCurrentCommandsTab(createCommandsInformationPanel());
            buttonCommandsActionPerformed();            
        } else if(cmdName.equals(tr("serverGui.settings"))) {
            setCurrentCommandsTab(createCommandsSettingsPanel());
            buttonCommandsActionPerformed();            
        } else if(cmdName.equals(tr("serverGui.general"))) {
            setCurrentCommandsTab(createCommandsGeneralPanel());
            buttonCommandsActionPerformed();            
        } else if(cmdName.equals(tr("serverGui.world"))) {
            setCurrentCommandsTab(createCommandsWorldPanel());
            buttonCommandsActionPerformed();            
        } else if(cmdName.equals(tr("serverGui.give"))) {
            setCurrentCommandsTab(createCommandsGivePanel());
            buttonCommandsActionPerformed();            
        } else if(cmdName.equals(tr("serverGui.assignment"))) {
            setCurrentCommandsTab(createCommandsAssignmentPanel());
            buttonCommandsActionPerformed();            
          } else {
            actionPerformedCommands(evt);
        }
    }
    public void actionPerformedCommands(ActionEvent evt) {
        // Handles every command button other than layout and tab switches. The settings checks are
        // independent ifs, and the rest form one else-if chain. Any command that reaches the end,
        // even one matching nothing, triggers refreshCurrentCommandsPanel. The early returns (no
        // players, empty assignment title) skip that refresh.
        String cmdName = evt.getActionCommand().toString();

        
        //Settings Commands actions
        if(cmdName.equals(tr("serverGui.changeLang"))) {
            // Switches only between "en" and "fi": any current language other than "en" becomes
            // "en". setTranslationAndUpdate then applies the change, and the refresh at the end
            // rebuilds the current panel with the new strings.
            if(EduServerSettings.getS().getLang().equals("en")) {
                EduServerSettings.getS().setLang("fi");
            } else {
                EduServerSettings.getS().setLang("en");
            }
            EduServerSettings.getS().setTranslationAndUpdate();
            validate();
            repaint();
        } if(cmdName.equals(tr("serverGui.changePassword"))) {
            EduServerFunctions.setTeacherPassword(false);
        } if(cmdName.equals(tr("serverGui.storePlayersWithAlias"))) {
               // Settings toggles read the current value and store its negation. The refresh at
               // the end redraws the check icon from the stored value.
               EduServerSettings.getS().settingsServerHandler.setSettingStorePlayersWithAlias(!EduServerSettings.getS().settingsServerHandler.getSettingStorePlayersWithAlias());
        } if(cmdName.equals(tr("serverGui.generateStructures"))) {
            EduServerSettings.getS().settingsServerProperties.setSettingGenerateStructures(!EduServerSettings.getS().settingsServerProperties.getSettingGenerateStructures());
        } if(cmdName.equals(tr("serverGui.openMapFolder"))){
           try {
               //open the current world folder
               File file = new File(EduServerSettings.getS().pathCurrentDir);
               // The world folder is found from the parent of pathCurrentDir. For example, a
               // pathCurrentDir of /srv/edu/server opens /srv/edu/worlds/tmpworld/.
               EduDataHandler.getS().openFolder(file.getParent()+"/worlds/tmpworld/");
            } catch (Exception e) {
                EduMessageBox.getMsgBox().error("Cannot open folder", e.toString());
            }
        }if(cmdName.equals(tr("serverGui.onlineMode"))){
            EduServerSettings.getS().settingsServerProperties.setSettingOnlineMode(!EduServerSettings.getS().settingsServerProperties.getSettingOnlineMode());
        } 
        //GENERAL TAB ACTION
        if(cmdName.equals(tr("serverGui.teleportAllToSpawn"))) {
            // An empty first alias is how this code detects that nobody is online. In that case a
            // message is shown and no command is sent.
            String[] playerlist = server.ab().eduGetPlayerAliasList();
            if(playerlist[0].equals("")){
                JOptionPane.showMessageDialog(this, tr("serverGui.noPlayersOnServer"));
                return;
            }
            // The teleport command is sent only after the user confirms the dialog.
            if(EduMessageBox.getMsgBox().confirm(tr("serverGui.confirmTeleportAllBackToSpawn"), tr("serverGui.Confirmation"))){
                executeCommandInServer("/eduteleport TeleportAllToSpawn");
            }
        } else if(cmdName.equals(tr("serverGui.freezeAllStudents"))) {
            // The General and World toggles send fixed command strings through
            // executeCommandInServer and change no local state here. After the refresh, their
            // icons show whatever settingsWorldHandler holds by then.
            executeCommandInServer("/educommand freezeAllStudents");
        } else if(cmdName.equals(tr("serverGui.muteAllStudents"))) {
            executeCommandInServer("/educommand muteAllStudents");
        } else if(cmdName.equals(tr("serverGui.enableCreative"))) {
            executeCommandInServer("/educommand enableCreativeMode");
        } else if(cmdName.equals(tr("serverGui.allowStudentRespawn"))) {
            executeCommandInServer("/educommand studentsCanTeleport");
        } else if(cmdName.equals(tr("serverGui.allowStudentUnstick"))) {
            executeCommandInServer("/educommand studentsCanUnstuck");
        } else if(cmdName.equals(tr("serverGui.nether"))) {
            executeCommandInServer("/educommand nether");
        } else if(cmdName.equals(tr("serverGui.pvp"))) {
            executeCommandInServer("/educommand pvp");
        //WORLD TAB ACTIONS
        } else if(cmdName.equals(tr("serverGui.enableNight"))) {
            executeCommandInServer("/educommand timeSpeed");
        } else if(cmdName.equals(tr("serverGui.enableWeather"))) {
            executeCommandInServer("/educommand weatherEffects");
        } else if(cmdName.equals(tr("serverGui.allowFireTnt"))) {
            executeCommandInServer("/educommand fireTnt");
        } else if(cmdName.equals(tr("serverGui.studentsCanBuild"))) {
            executeCommandInServer("/educommand studentBuild");
        }else if(cmdName.equals(tr("serverGui.tropification"))) {
            executeCommandInServer("/educommand tropification");
        } else if(cmdName.equals(tr("serverGui.desertification"))) {
            executeCommandInServer("/educommand desertification");
        } else if(cmdName.equals(tr("serverGui.realism"))) {
            executeCommandInServer("/educommand realism");
        } else if(cmdName.equals(tr("serverGui.monsters"))) {
            executeCommandInServer("/educommand monsters");
        } else if(cmdName.equals(tr("serverGui.animals"))) {
            executeCommandInServer("/educommand animals");
        // GIVE COMMANDS
        } else if(cmdName.equals(tr("serverGui.giveUser")) || cmdName.equals(tr("serverGui.giveAll"))) {
            // Both give buttons share one handler, which tells them apart by the command text.
            commandGiveItemToUser(cmdName);
        //ASSIGNMENT COMMANDS
        } else if(cmdName.equals(tr("serverGui.addAssignment")) || cmdName.equals(tr("serverGui.clearAssignment"))) {
            // Setting stores the title and description in settingsWorldHandler, then passes a new
            // EduPacketAssignment built from the stored values to a on server.ab(). Clearing does
            // the same with empty strings, so both paths send a packet.
            if(cmdName.equals(tr("serverGui.addAssignment"))){
                // Only the title is required; an empty description is stored and sent as is.
                if(EduCommandsAssignmentTitle.getText().equals("")){
                    JOptionPane.showMessageDialog(this, tr("serverGui.assignmentTitleCannotBeEmpty"));
                    return;
                }
                EduServerSettings.getS().settingsWorldHandler.setAssignmentTitle(EduCommandsAssignmentTitle.getText());
                EduServerSettings.getS().settingsWorldHandler.setAssignmentDescription(EduCommandsAssignmentDescription.getText());
                server.ab().a(new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(), EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));
                JOptionPane.showMessageDialog(this, tr("serverGui.assignmentSetSucces"));
            } else {
                //clear assignment title
                EduServerSettings.getS().settingsWorldHandler.setAssignmentTitle("");
                EduServerSettings.getS().settingsWorldHandler.setAssignmentDescription("");
                server.ab().a(new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(), EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));
                JOptionPane.showMessageDialog(this, tr("serverGui.assignmentClearSucces"));
            }
        }
        //refresh tab
        refreshCurrentCommandsPanel();
    }

    /**
     * Forwards the command string, with the server object, to a on server.D(). The stop, toggle
     * and give-by-name paths use this method, while the give-by-id path calls server.a directly.
     */
    private void executeCommandInServer(String cmd){
        server.D().a(server, cmd);
    }

    private void commandGiveItemToUser(String cmd){
        
           
            // The checks run in this order: the item must be non-empty after trimming; an empty
            // amount becomes "1"; give-to-user needs a player name; that name must be online; the
            // amount is clamped to 1..64. Finally, the item text is used as a numeric id when it
            // parses to 1..999; otherwise it is looked up by name.
            if(EduCommandsGiveItem.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(this, tr("serverGui.itemCannotBeEmpty"));
                return;
            }
            // An empty amount is defaulted before the parse below, so Integer.parseInt never sees
            // an empty string from this field.
            if(EduCommandsGiveAmount.getText().equals("")) {
                EduCommandsGiveAmount.setText("1");
            }
            // Give-to-all does not need a player name, so this check applies only to the
            // single-user button.
            if(EduCommandsGiveToUser.getText().equals("")&&cmd.equals(tr("serverGui.giveUser"))) {
                JOptionPane.showMessageDialog(this, tr("serverGui.pleaseInsertPlayer"));
                return;
            }

            //check if player is found
            boolean foundPlayer = false;
            // Player presence is judged by the first alias being non-empty, the same rule used for
            // teleport.
            String[] playerlist = server.ab().eduGetPlayerAliasList();
            boolean playersOnServer = true;
            if(!playerlist[0].equals("")){
                playersOnServer = true;
            } else {
                playersOnServer = false;
            }

            // Only give-to-user returns here on an empty server; give-to-all reaches the message
            // at the end instead.
            if(cmd.equals(tr("serverGui.giveUser"))){
                //make sure players are actually on the server
                if(!playersOnServer){
                    JOptionPane.showMessageDialog(this, tr("serverGui.noPlayersOnServer"));
                    return;
                }
                //check is player is found
                for(int playerIndex = 0; playerIndex < playerlist.length; playerIndex++){
                   gu player = server.ab().f(playerlist[playerIndex]);
                    if(player != null && player.getName().equals(EduCommandsGiveToUser.getText())){
                        foundPlayer = true;
                    }
                }
                if(!foundPlayer){
                    JOptionPane.showMessageDialog(this, tr("serverGui.playerNotFound"));
                return;
                }
            }

            //check integer and adjust it nicely
            try{
                // Unparsable text becomes "1" first, so the two range checks below always parse a
                // number. Examples: "ab" becomes 1, "0" becomes 1, "-5" becomes 1, and "99"
                // becomes 64.
                Integer.parseInt(EduCommandsGiveAmount.getText());
            } catch(NumberFormatException e) {
                EduCommandsGiveAmount.setText("1");
            }
            if(Integer.parseInt(EduCommandsGiveAmount.getText()) < 1){
                EduCommandsGiveAmount.setText("1");
            }
            if(Integer.parseInt(EduCommandsGiveAmount.getText()) > 64){
                EduCommandsGiveAmount.setText("64");
            }
            // Only give-to-all can be here with playersOnServer false, because give-to-user has
            // already returned in that case.
            if(playersOnServer) {
                //try to read the item as a numeric id
                int itemToGiveID = -1;
                try{
                    itemToGiveID = Integer.parseInt(EduCommandsGiveItem.getText());
                } catch(NumberFormatException e){
                    itemToGiveID = -1;
                }
                // A number outside 1..999, or text that does not parse (id -1), leads to the name
                // search. For example, "35" is sent as id 35, while "wool" or "1000" are looked up
                // by name.
                if(itemToGiveID <= 0 || itemToGiveID >= 1000) {
                    //the reason we're here is because the player is giving item based on its name, not by its id
                    //get the correct items translation key from their current language
                    boolean blockFound = false;
                    String itemKey = "";
                    String itemNameLocalized = "";
                    EduServerSettings.getS();
                    String itemID = "";
                    String rowItemName = "";
                    // The lowercased input goes through tr.b and getKeyForValue to get itemKey.
                    // tr.b of that key, lowercased, is the name each registry entry is compared
                    // with below.
                    itemKey = tr.getKeyForValue(tr.b(EduCommandsGiveItem.getText().toLowerCase()));
                    itemNameLocalized = tr.b(itemKey).toLowerCase();
                    System.out.println("item: " + itemNameLocalized);
                    // First pass over aig.m: for each non-null entry, a() plus ".name" goes
                    // through tr.b and is compared after lowercasing. The first match takes itemID
                    // from tr.b of its ca field and ends the search.
                    for (int i = 0; i < aig.m.length; i++) {
                        if (aig.m[i] != null) {
                            rowItemName = tr.b(aig.m[i].a() + ".name");
                                if (itemNameLocalized.equals(rowItemName.toLowerCase())) {
                                    itemID = tr.b(Integer.toString(aig.m[i].ca));
                                    blockFound = true;
                                    break;
                                }
                        }
                    }

                    //if not found from block swap to the item methhod
                    if(!blockFound) {
                        // Second pass, only when the first found nothing. It reads rh.e[index +
                        // 255] for index 1 through 499, so index 1 reads rh.e[256]. It skips null
                        // entries and those whose bX is true, and takes itemID from tr.b of bT on
                        // the first name match.
                        for (int index = 1; index < rh.e.length + 1 && index != 500; index++) {
                                if (rh.e[index + 255] != null && !rh.e[index + 255].bX) {

                                    rowItemName = tr.b(rh.e[index + 255].a() + ".name");
                                    if (itemNameLocalized.equals(rowItemName.toLowerCase())) {
                                        itemID = tr.b(Integer.toString(rh.e[index + 255].bT));
                                        break;
                                    }

                                }
                        }
                    }

                    if(!itemID.equals("")){//item name was turned into id
                        if(itemID.equals("75")){//fix for unlit redstone torch not being lit redstone torch
                            itemID = "76";
                        }
                        if(itemID.equals("63")){//fix for sign to be obtained nicely
                            itemID = "323";
                        }
                        if(cmd.equals(tr("serverGui.giveUser"))) {
                            executeCommandInServer(EduCommandEnums.ORIG_CMD_GIVE + " " + EduCommandsGiveToUser.getText() + " " + itemID + " " + EduCommandsGiveAmount.getText());
                            JOptionPane.showMessageDialog(this, tr("serverGui.givenToUser"));
                        } else {
                            // Give-to-all sends "/educommand give-all <id> <amount>", for example
                            // "/educommand give-all 4 64".
                            String cmdExecute = "/educommand give-all";
                            executeCommandInServer(cmdExecute + " " + itemID + " " + EduCommandsGiveAmount.getText());
                            JOptionPane.showMessageDialog(this, tr("serverGui.givenToAll"));
                        }
                    }else {//item name could not be turned into id
                        JOptionPane.showMessageDialog(this, tr("serverGui.thisItemNotFound"));
                        return;
                    }
                    
                    

                } else {//we're here because player entered item id instead of the name for item
                    //data sanitation done, let's execute the wanted command
                    if(cmd.equals(tr("serverGui.giveUser"))) {
                        // The id path builds the command here and sends it through server.a with
                        // the server as second argument, bypassing executeCommandInServer.
                        this.server.a(EduCommandEnums.ORIG_CMD_GIVE + " " + EduCommandsGiveToUser.getText() + " " + itemToGiveID + " " + EduCommandsGiveAmount.getText(), this.server);
                        JOptionPane.showMessageDialog(this, tr("serverGui.givenToUser"));
                    } else {
                        String cmdToExecute = "/educommand give-all";
                        this.server.a(cmdToExecute + " " + itemToGiveID + " " + EduCommandsGiveAmount.getText(), this.server);
                        JOptionPane.showMessageDialog(this, tr("serverGui.givenToAll"));
                    }
                }
            } else {
                // Reached only by give-to-all with nobody online.
                JOptionPane.showMessageDialog(this, tr("serverGui.noPlayersOnServer"));
                return;
            }
    }
    protected void buttonAdvancedSettingsActionPerformed() {
        // Redraws only when the click left the toggle selected. Clicking it while already selected
        // deselects it and leaves the advanced view on screen. When it does redraw, it also
        // unselects the Commands toggle.
        if(buttonAdvancedSettings.isSelected()) {
            this.removeAll();
            addEduNorthComponent();
            addAdvancedSettingComponents();
            this.buttonCommands.setSelected(false);
        }
    }
    protected void buttonCommandsActionPerformed() {
        // Also called after tab changes and by refreshCurrentCommandsPanel. It redraws only while
        // Commands is selected, rebuilding the top bar and both commands columns.
        if(buttonCommands.isSelected()) {
            this.removeAll();
            addEduNorthComponent();
            addCommandComponents();
            this.buttonAdvancedSettings.setSelected(false);
        }
    }
    
    protected void buttonSaveMapActionPerformed() {
        // Saves the current world under the typed name. It refuses while server.d is non-null,
        // rejects names that are not letters and digits only, and asks before replacing an
        // existing save. It then flushes pending data, starts an EduThreadSaveMap and waits on the
        // calling thread until it ends. Finally it copies pathTmpWorld into pathSavedMaps/<name> and
        // refreshes the recent list.
        if(textfieldSaveName.getSelectedItem() == null){
            return;
        }
        // A non-null server.d blocks saving. The message differs only when server.d reads
        // "Preparing spawn area".
        if(server.d != null) {
            //server is saving map, tell user to wait
                    if(server.d.equals("Preparing spawn area")){
                        JOptionPane.showMessageDialog(null, tr("serverGui.serverTooBusyCreating"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
                    } else {
                        JOptionPane.showMessageDialog(null, tr("serverGui.serverTooBusySaving"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
                    }
            return;
        }

        // Only ASCII letters and digits are accepted. For example, "Farm2" passes, while "my
        // farm", "farm-2" and "café" are refused with an information message.
        if(textfieldSaveName.getSelectedItem().toString().equals("") || !this.textfieldSaveName.getSelectedItem().toString().matches("^[a-zA-Z0-9]+$")) {
            JOptionPane.showMessageDialog(null, tr("serverGui.CouldNotSave"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);
        } else {

            EduServerSettings set = EduServerSettings.getS();
            File file = new File(set.pathSavedMaps);
            //if saved maps folder does do not exist, create one
            if(!file.exists()){
                EduDataHandler.getS().createFolder(set.pathSavedMaps);
            }
            file = new File(set.pathSavedMaps+"/"+this.textfieldSaveName.getSelectedItem().toString());
            if(file.exists()){
                int answer = 0;
                // showConfirmDialog returns YES_OPTION (0) for yes, 1 for no and -1 when the dialog
                // is closed. Only yes clears the existing folder and continues the save; any other
                // answer returns here.
                answer = JOptionPane.showConfirmDialog(null, tr("serverGui.saveAlreadyWithName"), tr("serverGui.information"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                if(answer != JOptionPane.YES_OPTION){//clicked no or closed the dialog
                    return;
                } else {//clicked yes, clear earlier saved map
                    EduDataHandler.getS().clearFolder(set.pathSavedMaps+"/"+this.textfieldSaveName.getSelectedItem().toString());                    
                }
            }
            // Pending data commands are run before the save thread is created, so their effects
            // are in the world that is saved and copied.
            EduServerThread.excecuteAllDataCommands();

            EduThreadSaveMap saveThread = new EduThreadSaveMap(server);//init the saving of the map
            try {
                //wait for saving to complete
                saveThread.join();
            } catch (InterruptedException e1) {

                e1.printStackTrace();
            }
            //copy level file to saved map folder
            try {
                // A failed copy reports an error and returns before updateRecentMaps, so the name
                // is not pushed to the front of the recent list.
                EduDataHandler.getS().copyFolder(set.pathTmpWorld, set.pathSavedMaps+"/"+this.textfieldSaveName.getSelectedItem().toString());
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, tr("serverGui.saveFailed"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            JOptionPane.showMessageDialog(null, tr("serverGui.saveSuccesfull"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);
            // The new folder now exists, so the name survives the missing-folder filter and
            // becomes the first entry and the selection.
            updateRecentMaps();
        }
    }
    /**
     * Clears the container, puts the given panel EAST, then adds the top bar NORTH and the
     * commands view WEST and CENTER.
     */
    public void createCommandsPanel(javax.swing.JPanel jpanel){
        this.removeAll();
        add(jpanel, java.awt.BorderLayout.EAST);
        addEduNorthComponent();
        addCommandComponents();
    }
    /**
     * Builds a fresh panel named "Server Information". Its HTML pane joins a first line ending in
     * the bold ip value with five more translated blocks, without separators, using an 11pt body
     * font from the Label.font family.
     */
    public javax.swing.JPanel createCommandsInformationPanel(){
         javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("Server Information");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.serverInformation")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));


        int buttonWidth = 280;
         int buttonHeight = 25;

        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);

        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);
        // ip is read here at build time, so an address change only shows once this panel is
        // rebuilt by clicking its tab.
        String panelText1 = tr("serverGui.infotext1") +" <b>" + ip + "</b>";
        String panelText2 = tr("serverGui.infotext2");
        String panelText3 = tr("serverGui.infotext3");
        String panelText4 = tr("serverGui.infotext4");
        String panelText5 = tr("serverGui.infotext5");
        String panelText6 = tr("serverGui.infotext6");


        javax.swing.JEditorPane jep = new javax.swing.JEditorPane("text/html", "");
        jep.setEditable(false);
        jep.setOpaque(false);
        Font font = javax.swing.UIManager.getFont("Label.font");
        String bodyRule = "body { font-family: " + font.getFamily() + "; " +
        "font-size: 11pt; }";
        ((HTMLDocument)jep.getDocument()).getStyleSheet().addRule(bodyRule);
        jep.setText(panelText1 + panelText2 + panelText3 + panelText4 + panelText5 + panelText6);
        jpanel.add(jep);
        jpanel.add(jep);
        jpanelcontainer.add(jpanel);
        return jpanelcontainer;
    }
    /**
     * Builds a fresh panel named "Settings": two plain action buttons, a blank spacer label, then
     * three check buttons. Their icons are read from the current settings at build time, which is
     * why refreshCurrentCommandsPanel builds a new one after each toggle.
     */
    public javax.swing.JPanel createCommandsSettingsPanel(){
        javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("Settings");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.settings")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        
        int buttonWidth = 280;
         int buttonHeight = 25;

        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);

                // An empty icon path makes createButton leave the button's icon unchanged.
                jpanel.add(createButton(EduCommandsSettingsOpenMapFolder, tr("serverGui.openMapFolder"), "", buttonWidth, buttonHeight));
                jpanel.add(createButton(EduCommandsSettingsChangeTeacherPassword, tr("serverGui.changePassword"), "", buttonWidth, buttonHeight));
                jpanel.add(new JLabel(" "));
                //actual settings
                jpanel.add(createCheckButton(EduCommandsSettingsStoreWithAlias, tr("serverGui.storePlayersWithAlias"), EduServerSettings.getS().settingsServerHandler.getSettingStorePlayersWithAlias(), buttonWidth, buttonHeight));
                //server properties
                jpanel.add(createCheckButton(EduCommandsSettingsStructures, tr("serverGui.generateStructures"), EduServerSettings.getS().settingsServerProperties.getSettingGenerateStructures(), buttonWidth, buttonHeight, tr("serverGui.generateStructuresTip")));
                jpanel.add(createCheckButton(EduCommandsSettingsOnlineMode, tr("serverGui.onlineMode"), EduServerSettings.getS().settingsServerProperties.getSettingOnlineMode(), buttonWidth, buttonHeight, tr("serverGui.onlineModeTip")));
        jpanelcontainer.add(jpanel);
        return jpanelcontainer;

    }
    /**
     * Builds a fresh panel named "General". It holds a teleport button and check buttons whose
     * icons come from settingsWorldHandler values read at build time.
     */
    public javax.swing.JPanel createCommandsGeneralPanel(){
        javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("General");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.general")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));


        int buttonWidth = 280;
        int buttonHeight = 25;
        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);

        // With eduVersion 0 only the premium notice is added. None of this tab's buttons are
        // placed, so these commands cannot be reached from the tab.
        if(EduServerSettings.getS().eduVersion == 0) {
            //purchase premium to use this tab
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(labelPurchase);
            jpanelcontainer.add(jpanel);
            return jpanelcontainer;
        }
                // Same reused button fields as the listener wiring in the constructor, so clicks
                // reach actionPerformedCommands by their translated text.
                jpanel.add(createButton(EduCommandsGeneralBackToSpawn, tr("serverGui.teleportAllToSpawn"), "", buttonWidth, buttonHeight, tr("serverGui.teleportTip")));
                jpanel.add(createCheckButton(EduCommandsGeneralFreezePlayers, tr("serverGui.freezeAllStudents"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed(), buttonWidth, buttonHeight, tr("serverGui.freezeTip")));
                jpanel.add(createCheckButton(EduCommandsGeneralMutePlayers, tr("serverGui.muteAllStudents"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted(), buttonWidth, buttonHeight, tr("serverGui.muteTip")));
                jpanel.add(createCheckButton(EduCommandsGeneralCreativeMode, tr("serverGui.enableCreative"), EduServerSettings.getS().settingsWorldHandler.getGameCreativeModeEnabled(), buttonWidth, buttonHeight, tr("serverGui.creativeTip")));
                jpanel.add(createCheckButton(EduCommandsGeneralAllowStudentRespawn, tr("serverGui.allowStudentRespawn"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn(), buttonWidth, buttonHeight, tr("serverGui.allowstudentteleporttip")));
                jpanel.add(createCheckButton(EduCommandsGeneralAllowStudentUnstuck, tr("serverGui.allowStudentUnstick"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface(), buttonWidth, buttonHeight, tr("serverGui.allowstudentunstucktip")));
                jpanel.add(createCheckButton(EduCommandsGeneralNether, tr("serverGui.nether"), EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions(), buttonWidth, buttonHeight, tr("serverGui.netherTip")));
                jpanel.add(createCheckButton(EduCommandsGeneralPVP, tr("serverGui.pvp"), EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled(), buttonWidth, buttonHeight, tr("serverGui.pvpTip")));
        jpanelcontainer.add(jpanel);
        return jpanelcontainer;
    }
    /**
     * Builds a fresh panel named "World", with the same premium gate as the General tab and check
     * icons read at build time.
     */
    public javax.swing.JPanel createCommandsWorldPanel(){
        javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("World");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.world")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        
        int buttonWidth = 280;
        int buttonHeight = 25;
        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);

        if(EduServerSettings.getS().eduVersion == 0) {
            //purchase premium to use this tab
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(labelPurchase);
            jpanelcontainer.add(jpanel);
            return jpanelcontainer;
        }
                // Several icons show a negated setting: night is checked when getWorldSpeedFast()
                // is false, weather when getWorldWeatherDisabled() is false, fire/TNT when
                // getWorldFireAndTntDisabled() is false, and building when
                // getWorldStudentBuildDisabled() is false.
                jpanel.add(createCheckButton(EduCommandsWorldDisableNight, tr("serverGui.enableNight"), !EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast(), buttonWidth, buttonHeight, tr("serverGui.nightTip")));
        jpanel.add(createCheckButton(EduCommandsWorldDisableWeather, tr("serverGui.enableWeather"), !EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled(), buttonWidth, buttonHeight, tr("serverGui.weatherTip")));
        jpanel.add(createCheckButton(EduCommandsWorldAllowFireAndTnt, tr("serverGui.allowFireTnt"), !EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled(), buttonWidth, buttonHeight, tr("serverGui.fireTntTip")));
        jpanel.add(createCheckButton(EduCommandsWorldStudentsCanBuild, tr("serverGui.studentsCanBuild"), !EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled(), buttonWidth, buttonHeight, tr("serverGui.studentBuildTip")));
        jpanel.add(createCheckButton(EduCommandsWorldRealism, tr("serverGui.realism"), EduServerSettings.getS().settingsWorldHandler.getWorldRealismEnabled(), buttonWidth, buttonHeight, tr("serverGui.realismTip")));
        jpanel.add(createCheckButton(EduCommandsWorldMonsters, tr("serverGui.monsters"), EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(), buttonWidth, buttonHeight, tr("serverGui.monstersTip")));
        jpanel.add(createCheckButton(EduCommandsWorldAnimals, tr("serverGui.animals"), EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled(), buttonWidth, buttonHeight, tr("serverGui.animalsTip")));


        jpanelcontainer.add(jpanel);
        return jpanelcontainer;
    }
    /**
     * Builds a panel named "Give" around the three reused give fields and two buttons, behind the
     * same premium gate. refreshCurrentCommandsPanel never rebuilds this tab, so after a give
     * command the fields keep the documents installed here.
     */
    public javax.swing.JPanel createCommandsGivePanel(){
        javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("Give");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.give")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        
        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);
        
        int componentWidth = 280;
         int componentHeight = 20;

        if(EduServerSettings.getS().eduVersion == 0) {
            //purchase premium to use this tab
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(labelPurchase);
            jpanelcontainer.add(jpanel);
            return jpanelcontainer;
        }
        String spacerText = "<html><br></html>";
                       //give item
                       JLabel labelItem = new JLabel(tr("serverGui.itemNameID"));
                       labelItem.setAlignmentX(Component.LEFT_ALIGNMENT);
                       jpanel.add(labelItem);
                        EduCommandsGiveItem.setAlignmentX(Component.LEFT_ALIGNMENT);
                        setComponentSize(EduCommandsGiveItem, componentWidth, componentHeight);
                        // Each build installs a new EduJTextLimit document in the item field (30),
                        // the amount field (2) and the user field (30).
                        EduCommandsGiveItem.setDocument(new EduJTextLimit(30));
                        jpanel.add(EduCommandsGiveItem);
                        //give amount
                        JLabel labelAmount = new JLabel(tr("serverGui.amount"));
                        labelAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
                        jpanel.add(new JLabel(spacerText));
                        jpanel.add(labelAmount);
                        EduCommandsGiveAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
                        setComponentSize(EduCommandsGiveAmount, componentWidth, componentHeight);
                        EduCommandsGiveAmount.setDocument(new EduJTextLimit(2));
                        jpanel.add(EduCommandsGiveAmount);
                        //give to
                        JLabel labelToUser = new JLabel(tr("serverGui.toUser"));
                        labelAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
                        jpanel.add(new JLabel(spacerText));
                        jpanel.add(labelToUser);
                        EduCommandsGiveToUser.setAlignmentX(Component.LEFT_ALIGNMENT);
                        setComponentSize(EduCommandsGiveToUser, componentWidth, componentHeight);
                        EduCommandsGiveToUser.setDocument(new EduJTextLimit(30));
                        jpanel.add(EduCommandsGiveToUser);
                        //give to user button
                        EduCommandsGiveToUserButton.setText(tr("serverGui.giveUser"));
                        EduCommandsGiveToUserButton.setBackground(EduSouthBGColor);
                        setComponentSize(EduCommandsGiveToUserButton, componentWidth, componentHeight);
                        jpanel.add(new JLabel(spacerText));
                        jpanel.add(EduCommandsGiveToUserButton);
                        //give to all button
                        EduCommandsGiveToAllButton.setText(tr("serverGui.giveAll"));
                        EduCommandsGiveToAllButton.setBackground(EduSouthBGColor);
                        setComponentSize(EduCommandsGiveToAllButton, componentWidth, componentHeight);
                        jpanel.add(EduCommandsGiveToAllButton);

                        jpanelcontainer.add(jpanel);
                        return jpanelcontainer;
    }

    /**
     * Builds a panel named "Assignment" whose title and description fields are refilled from
     * settingsWorldHandler at each build.
     */
    public javax.swing.JPanel createCommandsAssignmentPanel() {
         javax.swing.JPanel jpanelcontainer = new javax.swing.JPanel(new java.awt.BorderLayout());
        jpanelcontainer.setBackground(EduSouthBGColor);
        jpanelcontainer.setName("Assignment");
        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.assignment")));

        javax.swing.JPanel jpanel = new javax.swing.JPanel();
        jpanel.setBackground(EduSouthBGColor);
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));


        javax.swing.JLabel topSpacing = new javax.swing.JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, java.awt.BorderLayout.NORTH);
        //left spacing
        javax.swing.JLabel leftSpacing = new javax.swing.JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, java.awt.BorderLayout.WEST);

        int componentWidth = 280;
        int componentHeight = 20;

        String spacerText = "<html><br></html>";
                       //assignment title
                       JLabel labelTitle = new JLabel(tr("serverGui.assignmentTitle"));
                       labelTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
                       jpanel.add(labelTitle);
                        EduCommandsAssignmentTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
                        // The assignment inputs are 80 pixels wider than other tab components: 280
                        // + 80 = 360.
                        setComponentSize(EduCommandsAssignmentTitle, componentWidth + 80, componentHeight);
                        EduCommandsAssignmentTitle.setDocument(new EduJTextLimit(40));
                        EduCommandsAssignmentTitle.setText(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle());
                        jpanel.add(EduCommandsAssignmentTitle);
                        //assignment description
                        JLabel labelDescription = new JLabel(tr("serverGui.assignmentDesc"));
                        labelDescription.setAlignmentX(Component.LEFT_ALIGNMENT);
                        jpanel.add(new JLabel(spacerText));
                        jpanel.add(labelDescription);
                        EduCommandsAssignmentDescription.setAlignmentX(Component.LEFT_ALIGNMENT);
                        // Description height is (20 * 2) + 5 = 45 pixels, and its document comes
                        // from EduJTextAreaLimit(120).
                        setComponentSize(EduCommandsAssignmentDescription, componentWidth + 80, (componentHeight*2) + 5);
                        EduCommandsAssignmentDescription.setDocument(new EduJTextAreaLimit(120));
                        // A null stored description leaves the pane with whatever the newly
                        // installed document holds.
                        if(EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription() != null){
                            EduCommandsAssignmentDescription.setText(EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription());
                        }                        
                        jpanel.add(EduCommandsAssignmentDescription);
                        //set assignment button
                        EduCommandsAssignmentSetAssignmentButton.setText(tr("serverGui.addAssignment"));
                        EduCommandsAssignmentSetAssignmentButton.setBackground(EduSouthBGColor);
                        setComponentSize(EduCommandsAssignmentSetAssignmentButton, componentWidth, componentHeight);
                        jpanel.add(new JLabel(spacerText));
                        jpanel.add(EduCommandsAssignmentSetAssignmentButton);
                        //clear assignment button
                        EduCommandsAssignmentRemoveAssignmentButton.setText(tr("serverGui.clearAssignment"));
                        EduCommandsAssignmentRemoveAssignmentButton.setBackground(EduSouthBGColor);
                        setComponentSize(EduCommandsAssignmentRemoveAssignmentButton, componentWidth, componentHeight);
                        jpanel.add(EduCommandsAssignmentRemoveAssignmentButton);

                        jpanelcontainer.add(jpanel);
                        return jpanelcontainer;

    }
     /**
      * Returns the translated console label.
      */
     public String getAlias()
   {
      return tr("serverGui.console");
   }
     /**
      * Lazily creates the information panel, so the commands view always has a centre panel on
      * first display.
      */
     private javax.swing.JPanel getCurrentCommandsTab(){
         if(currentCommandsTab == null){
             currentCommandsTab = createCommandsInformationPanel();
         }
         return currentCommandsTab;
     }
     /**
      * Stores the panel that the next addCommandComponents shows in the centre.
      */
     private void setCurrentCommandsTab(javax.swing.JPanel jpanel){
         if(currentCommandsTab == null){
             currentCommandsTab = createCommandsInformationPanel();
         }
         currentCommandsTab = jpanel;
     }
     /**
      * Pins minimum, preferred and maximum size to one value. BoxLayout then keeps buttons at that
      * size instead of widening them. Button text is also left-aligned.
      */
     private void setComponentSize(JButton comp, int width, int height){
         comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setHorizontalAlignment(SwingConstants.LEFT);
     }
     private void setComponentSize(JToggleButton comp, int width, int height){
         comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setHorizontalAlignment(SwingConstants.LEFT);
     }
     /**
      * The text-field, combo-box and text-pane overloads set the same three sizes without touching
      * alignment.
      */
     private void setComponentSize(JTextField comp, int width, int height){
         comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
     }
     private void setComponentSize(JComboBox comp, int width, int height){
         comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
     }
     private void setComponentSize(JTextPane comp, int width, int height){

         comp.setMinimumSize(new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
     }
    /**
     * Starts the gui timer when a named commands tab is shown.
     */
     protected void startTimer(){
         // Returns quietly when no tab has been built yet or the panel has no name. Every panel
         // from the create methods is named.
         if(this.currentCommandsTab == null){
             return;
         }
         if(this.currentCommandsTab.getName() == null){
             return;
         }

         this.timer.startTimer();
     }
    /**
     * Rebuilds the current commands panel so its component states are up to date
     * and shows it again unless the advanced settings are open.
     */
    protected void refreshCurrentCommandsPanel(){
        // Rebuilds the panel by its name. Settings, General, World and Assignment get fresh panels
        // so their icons and fields match the stored settings. Give returns at once without a
        // redraw. Server Information keeps its panel object.
        if(currentCommandsTab.getName() != null){
            if(currentCommandsTab.getName().equals("Give")){
                return;
            }
            if(currentCommandsTab.getName().equals("Settings")){
                currentCommandsTab = createCommandsSettingsPanel();
            } else if(currentCommandsTab.getName().equals("General")){
                currentCommandsTab = createCommandsGeneralPanel();
            } else if(currentCommandsTab.getName().equals("World")){
                currentCommandsTab = createCommandsWorldPanel();
            } else if(currentCommandsTab.getName().equals("Assignment")) {
                currentCommandsTab = createCommandsAssignmentPanel();
            }
        }
        // While the advanced view is selected, the rebuilt panel is stored but not shown. It
        // appears the next time Commands is selected.
        if(this.buttonAdvancedSettings.isSelected()) {
            return;
        }
        buttonCommandsActionPerformed();
    }


    //this method is used to set the icons for the buttons
    private void setIconForButton(javax.swing.JButton button, String pathToSkin) {
        // getResource returns null for a path not on the classpath. The path is then printed and
        // the button keeps its previous icon.
        if(this.getClass().getResource(pathToSkin) == null) {
            System.out.println("Could not find skin to render: " + pathToSkin);
            return;
        }
        button.setIcon(new javax.swing.ImageIcon(getClass().getResource(pathToSkin)));

    }
    /**
     * Buttons act as checkboxes only through these two icons; the state argument picks which one
     * is shown.
     */
    private void setCheckBoxIcon(JButton button, boolean state){
        if(state){
            button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/checkboxEnabled.png")));
        } else {
            button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/checkboxDisabled.png")));
        }
    }
    /**
     * Refills the combo box, sizes it and selects selectedIndex. The default model's
     * setSelectedIndex accepts -1 to clear the selection and throws IllegalArgumentException for
     * other out-of-range values.
     */
    private JComboBox createCombobox(JComboBox combobox, String[] items, int selectedIndex, int width, int height){
        combobox.removeAllItems();
        for(String item : items){
            combobox.addItem(item);
        }
        setComponentSize(combobox, width, height);
        combobox.setSelectedIndex(selectedIndex);
        return combobox;
    }
    /**
     * Restyles and returns the same button instance. The text set here is also the action command
     * used for routing, and an empty icon path keeps the current icon.
     */
    private JButton createButton(javax.swing.JButton button, String name, String icon, int width, int height){
        if(!icon.equals("")){
            setIconForButton(button, icon);
        }
        button.setText(name);
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        return button;
    }
    /**
     * The overloads apply the base styling first, then add a margin, a tooltip, or both.
     */
    private JButton createButton(javax.swing.JButton button, String name, String icon, int width, int height, java.awt.Insets ins){
        button = createButton(button, name, icon, width, height);
        button.setMargin(ins);
        return button;
    }
    private JButton createButton(javax.swing.JButton button, String name, String icon, int width, int height, java.awt.Insets ins, String tooltipText){
        button = createButton(button, name, icon, width, height);
        button.setMargin(ins);
        button.setToolTipText(tooltipText);
        return button;
    }
    private JButton createButton(javax.swing.JButton button, String name, String icon, int width, int height, String tooltipText){
        button = createButton(button, name, icon, width, height);
        button.setToolTipText(tooltipText);
        return button;
    }
    /**
     * Clicking a check button does not change its icon. The icon only changes when
     * refreshCurrentCommandsPanel rebuilds the panel from the stored setting.
     */
    private JButton createCheckButton(javax.swing.JButton button, String name, boolean state, int width, int height){
        setCheckBoxIcon(button, state);
        button.setText(name );
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        return button;
    }
    private JButton createCheckButton(javax.swing.JButton button, String name, boolean state, int width, int height, String tooltipText){
        setCheckBoxIcon(button, state);
        button.setText(name);
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        button.setToolTipText(tooltipText);
        return button;
    }

    /**
     * Shared logger. createLogComponent adds a gg handler built from the log text area to it.
     */
    public static Logger a = Logger.getLogger("Minecraft");
    private static boolean guiCreated = false;
    private ft server;

    /**
     * Creates this component and wraps it in a frame. The frame is packed to the 854x480 preferred
     * size, centred and shown, then given a ga window listener and an EduServerWindowCompListener.
     * When debugWindowSize is set, the stored point replaces the centred position.
     */
    public static void a(ft server) {
        try {
            // Look-and-feel failures are ignored, leaving the default look in place.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
        final fz gui = new fz(server);
        guiCreated = true;
        JFrame frame = new JFrame("Minecraft server");
        frame.add(gui);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        frame.addWindowListener(new ga(server));
        if(EduServerSettings.getS().debugWindowSize){//restore window position
            frame.setLocation(EduServerSettings.getS().debugWindowPointPos);
        }       
        frame.addComponentListener(new EduServerWindowCompListener(frame));
    }

    /**
     * Order matters here. The log and stats components are built and then removed again by
     * removeAll, so they only appear in the advanced view. Listeners are attached once to the
     * reused buttons. The top bar is built before the commands view, so ip is set before the
     * information panel reads it. The last three lines select Commands and draw it.
     */
    public fz(ft server)
    {
        EduServerFunctions.setTeacherPassword(true);
        this.server = server;
        // Preferred size 854x480 is what frame.pack() in a(ft) sizes the window from.
        setPreferredSize(new Dimension(854, 480));
        setLayout(new java.awt.BorderLayout());
        try
        {
            
            // set the popup menu
            popupmenuGiveItems.setFocusable(false);

            guiStatsComponent = new ge(this.server);
            logComponent = createLogComponent();
            statsComponent = createStatsComponent();
            // These adds are undone by the removeAll just after; the components stay referenced in
            // fields for addAdvancedSettingComponents.
            add(logComponent, java.awt.BorderLayout.CENTER);
            add(statsComponent, java.awt.BorderLayout.WEST);
            this.removeAll();

           buttonSaveMap.addActionListener(this);
           buttonAdvancedSettings.addActionListener(this);
           buttonStopServer.addActionListener(this);
           buttonCommands.addActionListener(this);
           EduCommandsTabInformation.addActionListener(this);
           EduCommandsTabSettings.addActionListener(this);
           EduCommandsSettingsChangeLanguage.addActionListener(this);
           EduCommandsSettingsChangeTeacherPassword.addActionListener(this);
           EduCommandsSettingsStoreWithAlias.addActionListener(this);
           EduCommandsSettingsStructures.addActionListener(this);
           EduCommandsSettingsOpenMapFolder.addActionListener(this);
           EduCommandsSettingsOnlineMode.addActionListener(this);
           EduCommandsTabGeneral.addActionListener(this);
           EduCommandsGeneralBackToSpawn.addActionListener(this);
           EduCommandsGeneralFreezePlayers.addActionListener(this);
           EduCommandsGeneralMutePlayers.addActionListener(this);
           EduCommandsGeneralCreativeMode.addActionListener(this);
           EduCommandsGeneralAllowStudentRespawn.addActionListener(this);
           EduCommandsGeneralAllowStudentUnstuck.addActionListener(this);
           EduCommandsGeneralNether.addActionListener(this);
           EduCommandsGeneralPVP.addActionListener(this);
           EduCommandsTabWorld.addActionListener(this);
           EduCommandsWorldDisableNight.addActionListener(this);
           EduCommandsWorldDisableWeather.addActionListener(this);
           EduCommandsWorldAllowFireAndTnt.addActionListener(this);
           EduCommandsWorldStudentsCanBuild.addActionListener(this);
           EduCommandsWorldRealism.addActionListener(this);
           EduCommandsWorldMonsters.addActionListener(this);
           EduCommandsWorldAnimals.addActionListener(this);
           EduCommandsTabGive.addActionListener(this);
           EduCommandsGiveToUserButton.addActionListener(this);
           EduCommandsGiveToAllButton.addActionListener(this);
           EduCommandsTabAssignment.addActionListener(this);
           EduCommandsAssignmentSetAssignmentButton.addActionListener(this);
           EduCommandsAssignmentRemoveAssignmentButton.addActionListener(this);
           
            //edu gui north component initialisation
            add(getMinecraftEduNorthComponent(), java.awt.BorderLayout.NORTH);
            // After the top bar is shown, the save-on command is sent through server.a, and the
            // item field gets its key adapter.
            validate();
            repaint();
            //edu gui stuff done, lets go
            this.server.a(EduCommandEnums.ORIG_CMD_SERVERSAVEON, this.server);
            // The key adapter is given the popup menu and the item field it works with.
            textInputListener = new  EduGiveItemKeyAdapter(popupmenuGiveItems, EduCommandsGiveItem);
            EduCommandsGiveItem.addKeyListener(textInputListener);
            getServerGUI = this;
            // Resizes below 100 pixels in either direction are pushed back to at least 100x100.
            // For example, a 60x300 resize becomes 100x300.
            this.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                fz.this.setSize(
                Math.max(100, fz.this.getWidth()), // set minimum width
                Math.max(100, fz.this.getHeight())); // set minimum height
            }
        });
        }
        catch (Exception e)
        {
            // Exceptions are only printed. The lines after the catch still select Commands and
            // draw it.
            e.printStackTrace();
        }
        this.buttonAdvancedSettings.setSelected(false);
        this.buttonCommands.setSelected(true);
        buttonCommandsActionPerformed();
    }

    /**
     * Stats column: a new ge for the server at the top and the scrollable player list below, under
     * a titled etched border.
     */
    private JComponent createStatsComponent()
    {
        JPanel panel = new JPanel(new java.awt.BorderLayout());
        panel.setBackground(EduSouthBGColor);

        panel.add(new ge(this.server), java.awt.BorderLayout.NORTH);
        panel.add(createPlayerListComponent(), java.awt.BorderLayout.CENTER);
        panel.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.stats")));
        return panel;
        
    }

    /**
     * Wraps a gd for the server in a scroll pane with a titled etched border.
     */
    private JComponent createPlayerListComponent()
    {
        gd playerList = new gd(this.server);
        JScrollPane scrollPane = new JScrollPane(playerList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.players")));
        return scrollPane;
        
    }
    /**
     * Log view: a read-only text area inside a scroll pane, with a chat field below it, under a
     * titled border.
     */
    private JComponent createLogComponent()
    {
        JPanel panel = new JPanel(new java.awt.BorderLayout());
        panel.setBackground(EduSouthBGColor);
        JTextArea logArea = new JTextArea();
        // Adds a gg handler built from the log area to the shared logger a.
        a.addHandler(new gg(logArea));
        JScrollPane scrollPane = new JScrollPane(logArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        logArea.setEditable(false);
        JTextField chatField = new JTextField();
        // The chat field gets a gb listener built from this component and the field; the log area
        // gets a gc focus listener built from this component.
        chatField.addActionListener(new gb(this, chatField));
        logArea.addFocusListener(new gc(this));
        panel.add(scrollPane, java.awt.BorderLayout.CENTER);
        panel.add(chatField, java.awt.BorderLayout.SOUTH);
        panel.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.logChat")));
        return panel;
    }

    /**
     * Static accessor that returns the private server field of the given instance.
     */
    static ft a(fz gui)
    {
        return gui.server;
    }
}
