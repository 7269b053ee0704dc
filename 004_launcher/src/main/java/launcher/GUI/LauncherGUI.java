/*
 * Builds the launcher's main window: a column of buttons that open a launch window in one of three
 * modes, start the server tool or check for updates, plus menus for a shortcut, feedback pages,
 * credits, folders, client settings and language. The constructor seeds a default client-ram
 * setting, builds and translates the widgets, places the frame, adds one menu item per available
 * language and hides each button whose jar file is missing. Small listener objects route every
 * Swing event to one of the static handlers at the bottom, passing this frame, so the handlers
 * reach its shared helper windows and fields through that reference. A language change rewrites
 * the launcher settings, reloads Localization and relabels the widgets, and can also copy the
 * choice into three other settings files.
 */
package launcher.GUI;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import launcher.ServerToolLauncher;

public class LauncherGUI extends JFrame {

   /**
    * Built during field initialisation with this frame as its argument, so it receives the frame
    * before the constructor body has run; the update and server-tool handlers go through it.
    */
   ServerToolLauncher shellHelper = new ServerToolLauncher(this);
   /**
    * Every label is translated through this field, while changeLanguage calls loadLanguage on
    * Localization.getInstance() before relabelling through it.
    */
   private launcher.config.Localization translator = launcher.config.Localization.getInstance();
   /**
    * The icon folder given here must match the resource path addLanguageItems uses when it loads
    * each flag image.
    */
   launcher.config.LocaleFiles localeFiles = new launcher.config.LocaleFiles("/localization/", false, "", "/localizationIcons/", false);
   /**
    * These helper windows are created once with the frame, and their handlers reuse the same
    * instances on every click.
    */
   SettingsGUI settingsWindow = new SettingsGUI();
   GUIMCLauncher minecraftLauncher = new GUIMCLauncher();
   CreditsGui creditsWindow = new CreditsGui();
   launcher.config.FileOpener fileOpener = new launcher.config.FileOpener();
   private JButton updateButton;
   private JButton startCustomButton;
   private JButton startMinecraftButton;
   private JButton startEduButton;
   private JButton serverToolButton;
   private JMenuBar menuBar;
   private JLabel titleLabel;
   private JMenu changeLanguageMenu;
   private JMenu fileMenu;
   private JMenuItem createShortcutItem;
   private JMenu openMenu;
   private JMenu clientSettingsMenu;
   private JMenuItem englishItem;
   private JMenuItem clientSettingsItem;
   private JMenuItem exitItem;
   private JMenuItem creditsItem;
   private JMenuItem openMapsItem;
   private JMenuItem openEduFolderItem;
   private JMenuItem openMinecraftFolderItem;
   private JMenuItem openServerToolFolderItem;
   private JMenuItem reportProblemItem;
   private JMenuItem featureRequestItem;

   public LauncherGUI() {

      // A failure to set the look and feel is only printed, so the window still opens with the
      // default look.
      try {
         UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
         SwingUtilities.updateComponentTreeUI(this);
      } catch (Exception e) {
         System.out.println("Could not set Nimbus look and feel!");
      }

      // Gives the launch window a back reference to this frame.
      this.minecraftLauncher.setLauncherGUI(this);

      // Ensures client-ram holds a value: a missing key and an empty value are both replaced with
      // 700, while any other value, even a non-numeric one, is left as it is.
      if (launcher.config.FileUtils.readIniValue(launcher.env.LauncherSettings.getInstance().getLauncherSettingsPath(), "client-ram") != null) {
         if (launcher.config.FileUtils.readIniValue(launcher.env.LauncherSettings.getInstance().getLauncherSettingsPath(), "client-ram").equals("")) {
            launcher.config.FileUtils.writeIniValue(launcher.env.LauncherSettings.getInstance().getLauncherSettingsPath(), "client-ram", "700");
         }
      } else {
         launcher.config.FileUtils.writeIniValue(launcher.env.LauncherSettings.getInstance().getLauncherSettingsPath(), "client-ram", "700");
      }

      // Components must exist before translation, the language items and the visibility checks
      // below use them; the pack inside createComponents also fixes the size that the placement
      // uses.
      this.createComponents();
      this.translateComponents();
      // Centering sets the vertical position, then the horizontal one is replaced by a truncated
      // fraction of the screen width: a 1024-pixel-wide screen gives x = 10, a 1920-pixel one
      // gives x = 518.
      this.setLocationRelativeTo(this.getRootPane());
      Toolkit defaultToolkit;
      if ((defaultToolkit = Toolkit.getDefaultToolkit()).getScreenSize().width < 1200) {
         this.setLocation((int)(defaultToolkit.getScreenSize().width * 0.01), this.getLocation().y);
      } else {
         this.setLocation((int)(defaultToolkit.getScreenSize().width * 0.27), this.getLocation().y);
      }

      this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/MinecraftEduIconTool.png")));
      this.getContentPane().setBackground(new Color(178, 196, 211));
      // Must follow createComponents, which created changeLanguageMenu; the items are appended
      // after the fixed English item.
      this.addLanguageItems();
      // Each start button is hidden when the file at its settings path does not exist; the check
      // runs only here, so a file added later shows its button only on the next start.
      if (!(new File(launcher.env.LauncherSettings.getInstance().getLauncherMinecraftJarPath())).exists()) {
         this.startMinecraftButton.setVisible(false);
      }

      if (!(new File(launcher.env.LauncherSettings.getInstance().getMinecraftEduJarPath())).exists()) {
         this.startEduButton.setVisible(false);
      }

      if (!(new File(launcher.env.LauncherSettings.getInstance().getCustomJarPath())).exists()) {
         this.startCustomButton.setVisible(false);
      }

      if (!(new File(launcher.env.LauncherSettings.getInstance().getAldaRenJarPath())).exists()) {
         this.serverToolButton.setVisible(false);
      }

      this.translateTitle();
   }

   /**
    * Sets the translated title; the constructor and changeLanguage call it.
    */
   private void translateTitle() {
      // The title suffix key follows formatVersion: 2 selects Classroom, 1 Premium and any other
      // value Free; only prefix and suffix go through the translator, while version and build date
      // are shown as stored.
      if (launcher.env.LauncherSettings.getInstance().formatVersion == 2) {
         this.setTitle(this.translator.translate("MinecraftEdu Launcher ") + launcher.env.LauncherSettings.version + " (" + launcher.env.LauncherSettings.getInstance().buildDate + ") " + this.translator.translate("Classroom"));
      } else if (launcher.env.LauncherSettings.getInstance().formatVersion == 1) {
         this.setTitle(this.translator.translate("MinecraftEdu Launcher ") + launcher.env.LauncherSettings.version + " (" + launcher.env.LauncherSettings.getInstance().buildDate + ") " + this.translator.translate("Premium"));
      } else {
         this.setTitle(this.translator.translate("MinecraftEdu Launcher ") + launcher.env.LauncherSettings.version + " (" + launcher.env.LauncherSettings.getInstance().buildDate + ") " + this.translator.translate("Free"));
      }
   }

   /**
    * Adds one item per entry of the language-name map, keyed by code, but only for codes that
    * localeFiles reports present in lowercase form; items appear in the map's iteration order,
    * which a HashMap does not fix.
    */
   private void addLanguageItems() {
      HashMap languageNames;
      Set languageCodes = (languageNames = this.localeFiles.getLanguageNames()).keySet();
      Iterator iterator = languageCodes.iterator();

      while(iterator.hasNext()) {
         Object languageCode;
         if (this.localeFiles.hasLanguage((languageCode = iterator.next()).toString().toLowerCase())) {
            JMenuItem item;
            (item = new JMenuItem()).addActionListener(new LanguageItemListener(this));
            item.setName((String)languageNames.get(languageCode.toString()));
            item.setText((String)languageNames.get(languageCode.toString()));

            String iconName;
            // The flag icon is optional: a code such as FI looks for fi.png among the locale
            // icons, and without it the item shows text only.
            if (this.localeFiles.hasIcon((iconName = languageCode.toString().toLowerCase()) + ".png")) {
               item.setIcon(new ImageIcon(this.getClass().getResource("/localizationIcons/" + iconName + ".png")));
            }

            this.changeLanguageMenu.add(item);
         }
      }

   }

   /**
    * Creates every widget with a fixed key string as text, wires each one to a listener that
    * forwards to a static handler below, and lays the buttons out in a single column.
    */
   private void createComponents() {
      this.startEduButton = new JButton();
      this.startMinecraftButton = new JButton();
      this.titleLabel = new JLabel();
      this.updateButton = new JButton();
      this.serverToolButton = new JButton();
      this.startCustomButton = new JButton();
      this.menuBar = new JMenuBar();
      this.fileMenu = new JMenu();
      this.createShortcutItem = new JMenuItem();
      this.reportProblemItem = new JMenuItem();
      this.featureRequestItem = new JMenuItem();
      this.creditsItem = new JMenuItem();
      this.exitItem = new JMenuItem();
      this.openMenu = new JMenu();
      this.openEduFolderItem = new JMenuItem();
      this.openMinecraftFolderItem = new JMenuItem();
      this.openServerToolFolderItem = new JMenuItem();
      this.openMapsItem = new JMenuItem();
      this.clientSettingsMenu = new JMenu();
      this.clientSettingsItem = new JMenuItem();
      this.changeLanguageMenu = new JMenu();
      this.englishItem = new JMenuItem();
      // 3 is JFrame.EXIT_ON_CLOSE, so closing the window ends the process just like the Exit item.
      this.setDefaultCloseOperation(3);
      // The constructor replaces this title once the components exist.
      this.setTitle("MinecraftEdu Tool");
      this.setResizable(false);
      this.startEduButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/bricks.png")));
      this.startEduButton.setText("StartMinecraftEdu");
      this.startEduButton.addActionListener(new StartEduListener(this));
      this.startMinecraftButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/brick.png")));
      this.startMinecraftButton.setText("StartMinecraft");
      this.startMinecraftButton.addActionListener(new StartMinecraftListener(this));
      // Style 1 is Font.BOLD.
      this.titleLabel.setFont(new Font("Tahoma", 1, 14));
      this.titleLabel.setText("MinecraftEduLauncher");
      this.updateButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/database_refresh.png")));
      this.updateButton.setText("CheckUpdates");
      this.updateButton.addActionListener(new CheckUpdatesListener(this));
      this.serverToolButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/server.png")));
      this.serverToolButton.setText("StartMinecraftEduServertool");
      this.serverToolButton.addActionListener(new ServerToolListener(this));
      this.startCustomButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/layers.png")));
      this.startCustomButton.setText("StartCustomMinecraft");
      this.startCustomButton.addActionListener(new StartCustomListener(this));
      this.fileMenu.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/computer.png")));
      this.fileMenu.setText("File");
      this.fileMenu.addActionListener(new FileMenuListener(this));
      this.createShortcutItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/application_side_expand.png")));
      this.createShortcutItem.setText("CreateShortcut");
      this.createShortcutItem.addActionListener(new CreateShortcutListener(this));
      this.fileMenu.add(this.createShortcutItem);
      this.reportProblemItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/bug_error.png")));
      this.reportProblemItem.setText("ReportProblem");
      this.reportProblemItem.addActionListener(new ReportProblemListener(this));
      this.fileMenu.add(this.reportProblemItem);
      this.featureRequestItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/lightbulb.png")));
      this.featureRequestItem.setText("SendFeatureRequest");
      this.featureRequestItem.addActionListener(new FeatureRequestListener(this));
      this.fileMenu.add(this.featureRequestItem);
      this.creditsItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/application_form.png")));
      this.creditsItem.setText("Credits");
      this.creditsItem.addActionListener(new CreditsListener(this));
      this.fileMenu.add(this.creditsItem);
      this.exitItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/door_open.png")));
      this.exitItem.setText("Exit");
      this.exitItem.addActionListener(new ExitListener(this));
      this.fileMenu.add(this.exitItem);
      this.menuBar.add(this.fileMenu);
      this.openMenu.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/folder_go.png")));
      this.openMenu.setText("Open");
      this.openEduFolderItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/folder_database.png")));
      this.openEduFolderItem.setText("OpenMinecraftEduFolder");
      this.openEduFolderItem.addActionListener(new OpenEduFolderListener(this));
      this.openMenu.add(this.openEduFolderItem);
      this.openMinecraftFolderItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/folder_brick.png")));
      this.openMinecraftFolderItem.setText("OpenMinecraftFolder");
      this.openMinecraftFolderItem.addActionListener(new OpenMinecraftFolderListener(this));
      this.openMenu.add(this.openMinecraftFolderItem);
      this.openServerToolFolderItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/folder_wrench.png")));
      this.openServerToolFolderItem.setText("OpenServerToolFolder");
      this.openServerToolFolderItem.addActionListener(new OpenServerToolFolderListener(this));
      this.openMenu.add(this.openServerToolFolderItem);
      this.openMapsItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/folder_picture.png")));
      this.openMapsItem.setText("OpenMapsFolder");
      this.openMapsItem.addActionListener(new OpenMapsFolderListener(this));
      this.openMenu.add(this.openMapsItem);
      this.menuBar.add(this.openMenu);
      this.clientSettingsMenu.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/cog.png")));
      this.clientSettingsMenu.setText("ClientSettings");
      this.clientSettingsItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/cog_edit.png")));
      this.clientSettingsItem.setText("ClientSettings");
      this.clientSettingsItem.addActionListener(new ClientSettingsListener(this));
      this.clientSettingsMenu.add(this.clientSettingsItem);
      this.menuBar.add(this.clientSettingsMenu);
      this.changeLanguageMenu.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/world_edit.png")));
      this.changeLanguageMenu.setText("ChangeLanguage");
      this.changeLanguageMenu.addActionListener(new ChangeLanguageMenuListener(this));
      this.englishItem.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/gb.png")));
      // englishItem is never passed to translateComponents, so it keeps this label in every
      // language.
      this.englishItem.setText("English");
      this.englishItem.addActionListener(new EnglishLanguageListener(this));
      this.changeLanguageMenu.add(this.englishItem);
      this.menuBar.add(this.changeLanguageMenu);
      this.setJMenuBar(this.menuBar);
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      // Horizontally the buttons share one column that is not resizable as a group, preferred
      // width 225, maximum 32767 (Short.MAX_VALUE), where -1 and -2 are GroupLayout.DEFAULT_SIZE
      // and PREFERRED_SIZE; the leading 77-pixel gap may grow and the title sits right-aligned
      // with a 26-pixel margin.
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap(77, 32767).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.updateButton, -1, 225, 32767).addComponent(this.serverToolButton, -1, -1, 32767).addComponent(this.startEduButton, -1, 225, 32767).addComponent(this.startMinecraftButton, -1, -1, 32767).addComponent(this.startCustomButton, GroupLayout.Alignment.TRAILING, -1, 225, 32767)).addGap(69, 69, 69)).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.titleLabel, -2, 234, -2).addGap(26, 26, 26)))));
      // Vertically the order is title, the three start buttons, a stretchable gap of preferred 61
      // pixels, then the server-tool and update buttons; GroupLayout skips invisible components by
      // default, so a hidden button leaves no empty slot.
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(24, 24, 24).addComponent(this.titleLabel, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.startEduButton, -2, 51, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.startMinecraftButton, -2, 52, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.startCustomButton, -2, 52, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 61, 32767).addComponent(this.serverToolButton, -2, 52, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.updateButton, -2, 52, -2).addGap(23, 23, 23)));
      // pack runs before the constructor hides any button, so the frame keeps the size computed
      // for all five buttons, and it is not resizable afterwards.
      this.pack();
   }

   /**
    * Both the constructor and changeLanguage call this, so any new translatable widget must be
    * added here to follow language changes.
    */
   private void translateComponents() {
      this.translator.translateLabel(this.titleLabel);
      this.translator.translateButton(this.startEduButton);
      this.translator.translateButton(this.startMinecraftButton);
      this.translator.translateButton(this.startCustomButton);
      this.translator.translateButton(this.serverToolButton);
      this.translator.translateButton(this.updateButton);
      this.translator.translateMenu(this.clientSettingsMenu);
      this.translator.translateMenuItem(this.clientSettingsItem);
      this.translator.translateMenu(this.fileMenu);
      this.translator.translateMenuItem(this.creditsItem);
      this.translator.translateMenuItem(this.exitItem);
      this.translator.translateMenu(this.openMenu);
      this.translator.translateMenuItem(this.createShortcutItem);
      this.translator.translateMenuItem(this.featureRequestItem);
      this.translator.translateMenuItem(this.reportProblemItem);
      this.translator.translateMenuItem(this.openEduFolderItem);
      this.translator.translateMenuItem(this.openMapsItem);
      this.translator.translateMenuItem(this.openMinecraftFolderItem);
      this.translator.translateMenuItem(this.openServerToolFolderItem);
      this.translator.translateMenu(this.changeLanguageMenu);
   }

   /**
    * Saves the code as the launcher's language, reloads the translations and relabels the window,
    * then asks whether to copy the choice into the other tools' settings.
    */
   final void changeLanguage(String langCode) {
      launcher.config.FileUtils.writeIniValue(launcher.env.LauncherSettings.getInstance().getLauncherSettingsPath(), "language", langCode);
      launcher.config.Localization.getInstance().loadLanguage();
      this.translateComponents();
      this.translateTitle();
      // The dialog returns YES_OPTION only for the first button, Yes; No and closing the dialog
      // both skip the copy, and No is preselected.
      int applyToOthers = JOptionPane.showOptionDialog(null, launcher.config.Localization.getInstance().translate("tipMessage1"), launcher.config.Localization.getInstance().translate("ChangeLanguage"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{this.translator.translate("Yes"), this.translator.translate("No")}, this.translator.translate("No"));
      if (applyToOthers == JOptionPane.YES_OPTION) {
         // The three files are created when absent so the writes and the read below always find a
         // file.
         launcher.config.FileUtils.createFileIfMissing(launcher.env.LauncherSettings.getInstance().getAldaRenIniPath());
         launcher.config.FileUtils.createFileIfMissing(launcher.env.LauncherSettings.getInstance().getMinecraftEduSettingsPath());
         launcher.config.FileUtils.createFileIfMissing(launcher.env.LauncherSettings.getInstance().getOptionsFilePath());
         // The server-tool file takes the key language and the other settings file the key lang,
         // both with the bare code.
         launcher.config.FileUtils.writeIniValue(launcher.env.LauncherSettings.getInstance().getAldaRenIniPath(), "language", langCode);
         launcher.config.FileUtils.writeIniValue(launcher.env.LauncherSettings.getInstance().getMinecraftEduSettingsPath(), "lang", langCode);
         // The options file is read as key:value pairs; only fi and en are mapped to a locale
         // string, e.g. fi becomes fi_FI, and any other code leaves the existing lang entry as it
         // was.
         Map optionsMap = launcher.config.FileUtils.readSettingsMap(launcher.env.LauncherSettings.getInstance().getOptionsFilePath(), ":");
         if (langCode.equalsIgnoreCase("fi")) {
            optionsMap.put("lang", "fi_FI");
         } else if (langCode.equalsIgnoreCase("en")) {
            optionsMap.put("lang", "en_US");
         }

         // The whole map is written back even when lang was not changed.
         launcher.config.FileUtils.writeSettingsMap(launcher.env.LauncherSettings.getInstance().getOptionsFilePath(), (HashMap)optionsMap, ":");
      }

   }

   /**
    * Defers start-up to LauncherGUIRunner on the Swing event dispatch thread.
    */
   public static void main(String[] args) {
      EventQueue.invokeLater(new LauncherGUIRunner());
   }

   // Switches to the language whose display name matches the clicked menu item.
   static void languageItemSelected(LauncherGUI gui, ActionEvent event) {
      // Every entry whose display name equals the action command triggers changeLanguage with its
      // code lowercased; a command that matches no name changes nothing.
      HashMap languageNames;
      Set languageCodes = (languageNames = gui.localeFiles.getLanguageNames()).keySet();
      for (Object languageCode : languageCodes) {
         if (((String)languageNames.get(languageCode.toString())).equals(event.getActionCommand())) {
            gui.changeLanguage(languageCode.toString().toLowerCase());
         }
      }
   }

   static void startEduActionPerformed(LauncherGUI gui, ActionEvent event) {
      // The three start handlers open the same launch window and differ only in the last argument,
      // 1 here, 0 for startMinecraftButton and 2 for startCustomButton; each passes this frame's
      // location and width.
      gui.minecraftLauncher.showWindow(true, gui.getLocation(), gui.getSize().width, 1);
   }

   static void startMinecraftActionPerformed(LauncherGUI gui, ActionEvent event) {
      gui.minecraftLauncher.showWindow(true, gui.getLocation(), gui.getSize().width, 0);
   }

   static void checkUpdatesActionPerformed(LauncherGUI gui, ActionEvent event) {
      // Update checks and the server tool both go through shellHelper, which was built with this
      // frame.
      gui.shellHelper.checkUpdates();
   }

   static void serverToolActionPerformed(LauncherGUI gui, ActionEvent event) {
      gui.shellHelper.startServerTool();
   }

   static void startCustomActionPerformed(LauncherGUI gui, ActionEvent event) {
      gui.minecraftLauncher.showWindow(true, gui.getLocation(), gui.getSize().width, 2);
   }

   // The File menu itself has no action.
   static void fileMenuActionPerformed(LauncherGUI gui, ActionEvent event) {
   }

   static void createShortcutActionPerformed(LauncherGUI gui, ActionEvent event) {
      // new File("").getAbsoluteFile() is the process's current working directory.
      gui.fileOpener.createShortcut(new File("").getAbsoluteFile());
   }

   static void reportProblemActionPerformed(LauncherGUI gui, ActionEvent event) {
      // The problem-report and feature-request handlers open the same page and differ only in its
      // id query parameter.
      launcher.config.FileUtils.openUrl("http://www.launcher.example/extra/report.php?id=report");
   }

   static void featureRequestActionPerformed(LauncherGUI gui, ActionEvent event) {
      launcher.config.FileUtils.openUrl("http://www.launcher.example/extra/report.php?id=feature");
   }

   static void creditsActionPerformed(LauncherGUI gui, ActionEvent event) {
      gui.creditsWindow.showAt(true, gui.getLocation(), gui.getSize().width);
   }

   static void exitActionPerformed(LauncherGUI gui, ActionEvent event) {
      // Ends the JVM at once with status 0, with no further cleanup here.
      System.exit(0);
   }

   static void openEduFolderActionPerformed(LauncherGUI gui, ActionEvent event) {
      // Unlike the other folder handlers, this path comes from a static LauncherSettings method
      // rather than the instance: the base (install) folder.
      ServerToolLauncher.openFolder(launcher.env.LauncherSettings.getBaseDirectory());
   }

   static void openMinecraftFolderActionPerformed(LauncherGUI gui, ActionEvent event) {
      // The parent of the bin folder, so "/data/game/bin/" opens "/data/game".
      ServerToolLauncher.openFolder(new File(launcher.env.LauncherSettings.getInstance().getBinDir()).getParent());
   }

   static void openServerToolFolderActionPerformed(LauncherGUI gui, ActionEvent event) {
      String serverJarPath = launcher.env.LauncherSettings.getInstance().getAldaRenJarPath();
      // Removing the jar name leaves the directory with its trailing separator, e.g.
      // "/tools/server/tool.jar" minus "tool.jar" gives "/tools/server/"; every occurrence of the
      // name is removed.
      ServerToolLauncher.openFolder(serverJarPath.replace(launcher.env.LauncherSettings.getInstance().getAldaRenJarName(), ""));
   }

   static void openMapsFolderActionPerformed(LauncherGUI gui, ActionEvent event) {
      String serverJarPath = launcher.env.LauncherSettings.getInstance().getAldaRenJarPath();
      // Relies on that trailing separator, so the example above opens "/tools/server/worlds".
      ServerToolLauncher.openFolder(serverJarPath.replace(launcher.env.LauncherSettings.getInstance().getAldaRenJarName(), "") + "worlds");
   }

   static void clientSettingsActionPerformed(LauncherGUI gui, ActionEvent event) {
      // Opens the client settings window, passing this frame's location and width.
      gui.settingsWindow.showAt(true, gui.getLocation(), gui.getSize().width);
   }

   // The language menu itself has no action; its items handle the switch.
   static void changeLanguageMenuActionPerformed(LauncherGUI gui, ActionEvent event) {
   }

   static void englishActionPerformed(LauncherGUI gui, ActionEvent event) {
      // Takes the same path as a built language item with the code fixed to en, so an accepted
      // dialog sets en_US in the options file.
      gui.changeLanguage("en");
   }
}
