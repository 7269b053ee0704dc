/*
 * The installer's wizard window: one card per page (language, help, licence, components, install,
 * finish) in a CardLayout under a titled border, with Back and Continue below. It only builds the
 * widgets and hands their events to InstallController, which switches the pages, reads the
 * choices and runs the install. Every text widget carries its translation key as accessible name,
 * so translateAll can relabel the window after a language change.
 */
package installer.GUI;

import app.locale.InstallController;
import app.locale.Language;
import launcher.AppInfo;
import launcher.util.FileUtils;
import launcher.util.Translator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The public fields are the ones InstallController reads or writes from its own package,
 * app.locale; the package-private fields below are reached only from installer.GUI, which includes
 * the tests.
 */
public class GUIInstaller extends JFrame
{
  public JPanel cardPanel;
  public JButton continueButton;
  public JButton backButton;
  public JComboBox<String> languageComboBox;
  public JEditorPane helpPane;
  public JEditorPane licensePane;
  public JRadioButton licenseAgreedRadio;
  public JRadioButton licenseDisagreedRadio;
  public JTextField installPathField;
  public JCheckBox launcherCheckBox;
  public JCheckBox serverToolCheckBox;
  public JCheckBox shortcutCheckBox;
  /**
   * The size updater that the controller starts fills these, with texts such as "12.3 MB". Until
   * it does, each label has no text.
   */
  public JLabel launcherSizeLabel;
  public JLabel serverToolSizeLabel;
  public JLabel shortcutSizeLabel;
  public JTextArea logPane;
  public JLabel unzipLabel;
  public JProgressBar progressBar;

  JButton browseButton;
  JButton finishButton;
  JLabel releaseNotesLabel;
  JLabel gettingStartedLabel;
  /** Labels that only show a translated text. */
  JLabel[] textLabels;

  InstallController controller;
  /** The page shown, moved by Continue and Back. */
  int currentPage = 0;

  /**
   * Startup is handed to InstallerLauncher on the event dispatch thread, where Swing expects
   * widgets to be created and used.
   */
  public static void main(String[] args)
  {
    EventQueue.invokeLater(new InstallerLauncher());
  }

  /**
   * The widgets exist before the controller is built, since building it starts the size label
   * updater, which writes into them at once.
   */
  public GUIInstaller()
  {
    super();
    initComponents();
    translateAll();
    controller = new InstallController(this);
    // Page 0 is shown through the controller rather than through CardLayout directly, so it gets
    // the same page setup as every other page. The tests find Back hidden and the border titled
    // "Language" here.
    controller.showPage(0);
  }

  private void initComponents()
  {
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

    cardPanel = new JPanel(new CardLayout());
    // The title starts empty. Page titles such as "Language" and "Help" appear only once showPage
    // runs.
    cardPanel.setBorder(BorderFactory.createTitledBorder(""));

    // Page 0: language
    languageComboBox = new JComboBox<String>(Language.getLanguageNames());
    languageComboBox.addItemListener(new InstallerItemStateListener(this));
    JLabel languageLabel = key(new JLabel(), "SelectLanguageText");
    JPanel languageCard = new JPanel(new FlowLayout(FlowLayout.LEFT));
    languageCard.add(languageLabel);
    languageCard.add(languageComboBox);
    // The name given here serves as both the CardLayout key and the component name, and the tests
    // read that name to tell which card is visible.
    addCard(languageCard, "cardSelectLanguage");

    // Page 1: help, with a link to this version's notes
    helpPane = htmlPane();
    releaseNotesLabel = link(key(new JLabel(), "ReleaseNotes"));
    releaseNotesLabel.addMouseListener(new InstallerMouseReleaseAdapter(this));
    JPanel helpCard = new JPanel(new BorderLayout());
    helpCard.add(new JScrollPane(helpPane), BorderLayout.CENTER);
    helpCard.add(releaseNotesLabel, BorderLayout.SOUTH);
    addCard(helpCard, "cardHelp");

    // Page 2: licence, disagreed until the user agrees
    licensePane = htmlPane();
    licenseAgreedRadio = key(new JRadioButton(), "LicenseAgree");
    licenseDisagreedRadio = key(new JRadioButton(), "LicenseDisagree");
    // Disagree is selected at start, and the tests find Continue disabled when this page is
    // reached. Only a click that leaves Agree selected enables Continue again.
    licenseDisagreedRadio.setSelected(true);
    ButtonGroup licenseGroup = new ButtonGroup();
    licenseGroup.add(licenseAgreedRadio);
    licenseGroup.add(licenseDisagreedRadio);
    // Mouse clicks, not action events, drive the Continue state. By the time mouseClicked arrives,
    // the button model has already changed the selection on release, so the handlers read the
    // selection rather than the event.
    licenseAgreedRadio.addMouseListener(new InstallerLicenseAgreeClickAdapter(this));
    licenseDisagreedRadio.addMouseListener(new InstallerLicenseDisagreeClickAdapter(this));
    JPanel radios = new JPanel(new GridLayout(2, 1));
    radios.add(licenseAgreedRadio);
    radios.add(licenseDisagreedRadio);
    JPanel licenseCard = new JPanel(new BorderLayout());
    licenseCard.add(new JScrollPane(licensePane), BorderLayout.CENTER);
    licenseCard.add(radios, BorderLayout.SOUTH);
    addCard(licenseCard, "cardLicense");

    // Page 3: install folder and components
    installPathField = new JTextField(System.getProperty("user.home") + File.separator + "minecraftedu", 30);
    browseButton = key(new JButton(), "Browse");
    browseButton.addActionListener(new InstallerBrowseListener(this));
    launcherCheckBox = key(new JCheckBox(), "ComponentLauncher");
    serverToolCheckBox = key(new JCheckBox(), "ComponentServerTool");
    shortcutCheckBox = key(new JCheckBox(), "ComponentShortcut");
    // All three components start checked. The tests show that unchecking one leaves its files out
    // of the install.
    launcherCheckBox.setSelected(true);
    serverToolCheckBox.setSelected(true);
    shortcutCheckBox.setSelected(true);
    launcherSizeLabel = new JLabel();
    serverToolSizeLabel = new JLabel();
    shortcutSizeLabel = new JLabel();
    JLabel folderLabel = key(new JLabel(), "InstallFolderText");
    JLabel componentsLabel = key(new JLabel(), "ComponentsText");
    JPanel folderRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    folderRow.add(installPathField);
    folderRow.add(browseButton);
    JPanel components = new JPanel(new GridLayout(3, 2));
    components.add(launcherCheckBox);
    components.add(launcherSizeLabel);
    components.add(serverToolCheckBox);
    components.add(serverToolSizeLabel);
    components.add(shortcutCheckBox);
    components.add(shortcutSizeLabel);
    JPanel componentsCard = column(folderLabel, folderRow, componentsLabel, components);
    addCard(componentsCard, "cardComponents");

    // Page 4: install log and progress
    unzipLabel = new JLabel(" ");
    // The range is 0..100. A finished install leaves the bar at 100, and a cancelled second run
    // brings it back to 0, as the tests check.
    progressBar = new JProgressBar(0, 100);
    logPane = new JTextArea();
    logPane.setEditable(false);
    JPanel installCard = new JPanel(new BorderLayout());
    installCard.add(column(unzipLabel, progressBar), BorderLayout.NORTH);
    installCard.add(new JScrollPane(logPane), BorderLayout.CENTER);
    addCard(installCard, "cardInstall");

    // Page 5: finish, with its own button since Back and Continue are hidden there
    JLabel finishLabel = key(new JLabel(), "FinishText");
    gettingStartedLabel = link(key(new JLabel(), "GettingStarted"));
    gettingStartedLabel.addMouseListener(new InstallerGettingStartedClickAdapter(this));
    finishButton = key(new JButton(), "Finish");
    finishButton.addActionListener(new InstallerFinishListener(this));
    addCard(column(finishLabel, gettingStartedLabel, finishButton), "cardFinish");

    // Only labels whose whole text comes from a translation key belong here. The size labels and
    // unzipLabel get their texts from the controller instead. The tests expect the language prompt
    // at index 0.
    textLabels = new JLabel[] { languageLabel, releaseNotesLabel, folderLabel, componentsLabel, finishLabel, gettingStartedLabel };

    backButton = key(new JButton(), "Back");
    backButton.addActionListener(new InstallerBackListener(this));
    continueButton = key(new JButton(), "Continue");
    continueButton.addActionListener(new InstallerContinueListener(this));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(backButton);
    buttons.add(continueButton);

    getContentPane().add(cardPanel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setSize(600, 440);
    setLocationRelativeTo(null);
  }

  /** Sets every widget's text, and the window title, from its key in the current language. */
  void translateAll()
  {
    Translator translator = Translator.getInstance();
    // The title joins the translated name and the version with a space, and it is rebuilt on each
    // language change.
    setTitle(translator.translate("InstallerTitle") + " " + AppInfo.version);
    for (JLabel label : textLabels)
      translator.translateLabel(label);
    for (JButton button : new JButton[] { continueButton, backButton, browseButton, finishButton })
      translator.translateButton(button);
    translator.translateToggleButton(licenseAgreedRadio);
    translator.translateToggleButton(licenseDisagreedRadio);
    translator.translateToggleButton(launcherCheckBox);
    translator.translateToggleButton(serverToolCheckBox);
    translator.translateToggleButton(shortcutCheckBox);
  }

  /** Continue */
  void continueButtonActionPerformed(ActionEvent evt)
  {
    // The counter is stepped first and the new value is passed on. From page 0, Continue makes it
    // 1 and the help card appears; Back from there makes it 0 again.
    controller.showPage(++currentPage);
  }

  /** Back */
  void backButtonActionPerformed(ActionEvent evt)
  {
    controller.showPage(--currentPage);
  }

  /** Browse */
  void browseButtonActionPerformed(ActionEvent evt)
  {
    controller.browseInstallFolder();
  }

  /** Finish */
  void finishButtonActionPerformed(ActionEvent evt)
  {
    // No card 6 exists: Finish asks for page 6, and the tests see the program exit with status 0.
    controller.showPage(6);
  }

  /** A language picked in the combo box relabels the window at once. */
  void languageComboBoxItemStateChanged(ItemEvent evt)
  {
    // Changing the selection also fires a DESELECTED event for the old item. Ignoring that event
    // means the window is relabelled once per pick, not twice.
    if (evt.getStateChange() != ItemEvent.SELECTED)
      return;
    // The index is stored first, then the translations are reloaded for it, and only then are the
    // widgets relabelled. Relabelling before the reload would use the old language.
    Language.setLanguageIndex(languageComboBox.getSelectedIndex());
    Translator.getInstance().reloadTranslations();
    translateAll();
    // The page is shown again so its page-dependent texts follow the new language; the test sees
    // the title become "Kieli" at once.
    controller.showPage(0);
  }

  /** Agree radio */
  void licenseAgreedRadioMouseClicked(MouseEvent evt)
  {
    // Both radio handlers use the same test, so after either click Continue is enabled exactly
    // when Agree is selected.
    continueButton.setEnabled(licenseAgreedRadio.isSelected());
  }

  /** Disagree radio */
  void licenseDisagreedRadioMouseClicked(MouseEvent evt)
  {
    continueButton.setEnabled(licenseAgreedRadio.isSelected());
  }

  /** Getting started link */
  void gettingStartedLabelMouseClicked(MouseEvent evt)
  {
    FileUtils.openUrl(AppInfo.gettingStartedUrl);
  }

  /** Version notes link */
  void releaseNotesLabelMouseReleased(MouseEvent evt)
  {
    FileUtils.openUrl(AppInfo.versionWikiUrl);
  }

  private void addCard(JComponent card, String name)
  {
    card.setName(name);
    cardPanel.add(card, name);
  }

  /**
   * Returns the widget with its own type, so key(new JButton(), ...) can be assigned straight to a
   * JButton field.
   */
  private static <T extends JComponent> T key(T component, String key)
  {
    component.getAccessibleContext().setAccessibleName(key);
    return component;
  }

  private static JLabel link(JLabel label)
  {
    // This only gives the link its look, blue text and a hand cursor. The click itself is handled
    // by the mouse listener the caller adds.
    label.setForeground(Color.BLUE);
    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    return label;
  }

  private static JEditorPane htmlPane()
  {
    JEditorPane pane = new JEditorPane();
    // The HTML content type makes the help and licence texts render as markup. The pane is not
    // editable, so the user can only read and scroll.
    pane.setContentType("text/html");
    pane.setEditable(false);
    return pane;
  }

  /** The rows one under another at their own heights, from the top. */
  private static JPanel column(JComponent... rows)
  {
    JPanel box = new JPanel();
    box.setLayout(new BoxLayout(box, BoxLayout.Y_AXIS));
    for (JComponent row : rows)
    {
      // BoxLayout lines rows up by their alignmentX. Giving every row the same left value keeps
      // them flush, where mixed alignments would offset them.
      row.setAlignmentX(LEFT_ALIGNMENT);
      box.add(row);
    }
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(box, BorderLayout.NORTH);
    return panel;
  }
}
