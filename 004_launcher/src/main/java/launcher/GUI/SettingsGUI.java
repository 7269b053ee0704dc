/*
 * Runs the launcher's settings window: a fixed-size frame with four cards (basic, advanced, login,
 * proxy) in a CardLayout, switched by four buttons that mark the active one. The constructor
 * builds and styles the controls. showAt then translates their text, rebuilds the combo box items,
 * reads each value from the launcher settings file into the controls and shows the frame. The save
 * handler writes every control back, also copies the debug-log flag into the global settings file,
 * and shows a restart hint that onTimerExpired hides again. Reads go through getSetting, which
 * stores a default whenever a value is missing or blank, so opening the window can already write
 * to the file.
 */
package launcher.GUI;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import launcher.config.FileUtils;
import launcher.config.Localization;
import launcher.env.LauncherSettings;

/**
 * The static handlers below take the frame as an explicit first argument and reach its
 * package-private controls through it, so they can be called from outside an instance, for example
 * by a listener that holds the frame.
 */
public class SettingsGUI extends BaseFrame {

	/**
	 * Kept only for openUrl in the help-link handler; the settings reads and writes use FileUtils'
	 * static methods instead.
	 */
	FileUtils settings = new FileUtils();

	/**
	 * Creates the settings form.
	 */
	public SettingsGUI() {
		// Must run first, because every later step in the constructor touches controls that
		// initComponents creates; before it, those fields are still null.
		initComponents();
		// Give the window a proper look and feel.
		try {
			// The look and feel is named by class name. If that class cannot be loaded, the
			// exception is caught below and the default look and feel stays in place.
			UIManager.setLookAndFeel(
					"javax.swing.plaf.nimbus.NimbusLookAndFeel");
			// The controls already exist at this point, so they must be re-skinned explicitly;
			// without this call they would keep the previous look and feel.
			javax.swing.SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			// A failed look-and-feel switch is only reported on standard output. The window still
			// opens.
			System.out.println("Could not set Nimbus look and feel!");
		}

		// This comes after initComponents, so it replaces the EXIT_ON_CLOSE set there: closing the
		// window only hides it, and showAt can show it again.
		setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);

		// The restart hint stays hidden until a save, which shows it. onTimerExpired hides it
		// again.
		restartLabel.setVisible(false);
		setIconImage(Toolkit.getDefaultToolkit().
				getImage(getClass().getResource("/launcher/images/cog.png")));
		// This hex colour is the same RGB value (178, 196, 211) that initComponents gives to the
		// panels and the frame background, so the content pane blends with the cards.
		this.getContentPane().setBackground(java.awt.Color.decode("#b2c4d3"));
		// Opens on the basic card and gives the Basic button the arrow icon and bold font, so the
		// starting state matches what clicking Basic would produce.
		showBasicCard();
		// The proxy tab and the client launch parameters are hidden.
		proxyButton.setVisible(false);
		// The client parameter controls stay in the advanced layout and are still loaded and
		// saved; they are only made invisible here.
		clientParamsLabel.setVisible(false);
		clientParamsField.setVisible(false);
		resetClientParamsButton.setVisible(false);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
  private void initComponents() {

    // Every control is created before any is configured, because the listeners and layouts below
    // refer to several fields at once.
    titleLabel = new JLabel();
    saveButton = new JButton();
    restartLabel = new JLabel();
    basicButton = new JButton();
    advancedButton = new JButton();
    launchButton = new JButton();
    proxyButton = new JButton();
    cardPanel = new JPanel();
    basicPanel = new JPanel();
    clientRamLabel = new JLabel();
    clientRamField = new JTextField();
    advancedPanel = new JPanel();
    clientParamsLabel = new JLabel();
    clientParamsField = new JTextField();
    resetClientParamsButton = new JButton();
    servertoolParamsLabel = new JLabel();
    servertoolParamsField = new JTextField();
    resetServertoolParamsButton = new JButton();
    helpLinkLabel = new JLabel();
    debugModeLabel = new JLabel();
    debugModeComboBox = new JComboBox<>();
    loginPanel = new JPanel();
    aliasLabel = new JLabel();
    genderLabel = new JLabel();
    aliasField = new JTextField();
    tryLoginCheckBox = new JCheckBox();
    connectAutoLabel = new JLabel();
    autoConnectField = new JTextField();
    genderComboBox = new JComboBox<>();
    proxyPanel = new JPanel();
    proxyAddressLabel = new JLabel();
    proxyPortLabel = new JLabel();
    proxyAddressField = new JTextField();
    proxyPortField = new JTextField();

    // The constructor overrides this later with HIDE_ON_CLOSE.
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    setBackground(new Color(178, 196, 211));
    setResizable(false);

    // Label and button texts set in this method are plain keys. showAt passes them through
    // Localization before the window is shown.
    titleLabel.setFont(new Font("Tahoma", 1, 15)); // NOI18N
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/server.png"))); // NOI18N
    titleLabel.setText("ClientSettings");

    saveButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/disk.png"))); // NOI18N
    saveButton.setText("SaveSettings");
    // Each listener is built with this frame, so it can reach the frame's controls.
    saveButton.addActionListener(new SettingsSaveButtonListener(this));

    restartLabel.setForeground(new Color(255, 0, 51));
    restartLabel.setText("YouNeedToRestart");
    restartLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/drive_disk.png"))); // NOI18N

    basicButton.setText("Basic");
    basicButton.addActionListener(new SettingsBasicButtonListener(this));

    advancedButton.setText("Advanced");
    advancedButton.addActionListener(new SettingsAdvancedButtonListener(this));

    launchButton.setText("Launch");
    launchButton.addActionListener(new SettingsLaunchButtonListener(this));

    proxyButton.setText("Proxy");
    proxyButton.addActionListener(new SettingsProxyButtonListener(this));

    cardPanel.setBackground(new Color(178, 196, 211));
    // This title is replaced whenever a card is shown. The card methods cast the border to
    // TitledBorder, so it must remain a titled border.
    cardPanel.setBorder(BorderFactory.createTitledBorder(null, "Basic Settings", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
    // The card methods cast this layout to CardLayout and show cards by the names used in the
    // cardPanel.add calls below. A different layout or a renamed card would fail at those casts
    // and lookups.
    cardPanel.setLayout(new CardLayout());

    basicPanel.setBackground(new Color(178, 196, 211));

    clientRamLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/chart_bar.png"))); // NOI18N
    clientRamLabel.setText("ClientRAM");

    // A key listener on the RAM field. clientRamFieldKeyReleased trims characters that
    // isAllowedChar rejects.
    clientRamField.addKeyListener(new SettingsClientRamKeyListener(this));

    // Basic card: the RAM label on the left and a 126-pixel field on the right, with a stretchable
    // gap between them. The large bottom gap keeps the card as tall as the others.
    GroupLayout basicPanelLayout = new GroupLayout(basicPanel);
    basicPanel.setLayout(basicPanelLayout);
    basicPanelLayout.setHorizontalGroup(
      basicPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(basicPanelLayout.createSequentialGroup()
          .addGap(17, 17, 17)
          .addComponent(clientRamLabel)
          .addPreferredGap(ComponentPlacement.RELATED, 125, Short.MAX_VALUE)
          .addComponent(clientRamField, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
          .addGap(36, 36, 36))
    );
    basicPanelLayout.setVerticalGroup(
      basicPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(basicPanelLayout.createSequentialGroup()
          .addGap(19, 19, 19)
          .addGroup(basicPanelLayout.createParallelGroup(Alignment.BASELINE)
            .addComponent(clientRamLabel)
            .addComponent(clientRamField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
          .addContainerGap(229, Short.MAX_VALUE))
    );

    // The name "cardBasic" must match the string passed to CardLayout.show in showBasicCard.
    cardPanel.add(basicPanel, "cardBasic");

    advancedPanel.setBackground(new Color(178, 196, 211));

    clientParamsLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_gear.png"))); // NOI18N
    clientParamsLabel.setText("MinecraftLaunchParameters");

    resetClientParamsButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_red.png"))); // NOI18N
    resetClientParamsButton.addActionListener(new SettingsResetClientParamsListener(this));

    servertoolParamsLabel.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_gear.png"))); // NOI18N
    servertoolParamsLabel.setText("ServertoolLaunchParameters");

    resetServertoolParamsButton.setIcon(new ImageIcon(getClass().getResource("/launcher/images/page_red.png"))); // NOI18N
    resetServertoolParamsButton.addActionListener(new SettingsResetServertoolParamsListener(this));

    helpLinkLabel.setFont(new Font("sansserif", 0, 10)); // NOI18N
    helpLinkLabel.setForeground(new Color(79, 119, 204));
    helpLinkLabel.setText("<html>Click here for more information about launch parameters.</html>"); // NOI18N
    helpLinkLabel.setVerticalAlignment(SwingConstants.TOP);
    helpLinkLabel.addMouseListener(new SettingsHelpLinkListener(this));

    debugModeLabel.setText("DebugMode");

    // Placeholder items only. showAt clears them and adds "Off" at index 0 and "On" at index 1,
    // the indices that load and save rely on.
    debugModeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
    // The handler this relay leads to does nothing. The debug choice is read only when Save is
    // pressed.
    debugModeComboBox.addActionListener(new SettingsDebugModeListener(this));

    GroupLayout advancedPanelLayout = new GroupLayout(advancedPanel);
    advancedPanel.setLayout(advancedPanelLayout);
    advancedPanelLayout.setHorizontalGroup(
      advancedPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(advancedPanelLayout.createSequentialGroup()
          .addContainerGap()
          .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(advancedPanelLayout.createSequentialGroup()
              .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(servertoolParamsLabel)
                .addComponent(clientParamsLabel))
              .addGap(0, 204, Short.MAX_VALUE))
            .addGroup(advancedPanelLayout.createSequentialGroup()
              .addGap(6, 6, 6)
              .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, advancedPanelLayout.createSequentialGroup()
                  .addGroup(advancedPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(clientParamsField)
                    .addComponent(servertoolParamsField))
                  .addPreferredGap(ComponentPlacement.RELATED)
                  .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(resetServertoolParamsButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resetClientParamsButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                  .addGap(37, 37, 37))
                .addGroup(advancedPanelLayout.createSequentialGroup()
                  .addGap(9, 9, 9)
                  .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(debugModeLabel)
                    .addComponent(helpLinkLabel, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE)
                    .addComponent(debugModeComboBox, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE))
                  .addGap(0, 0, Short.MAX_VALUE))))))
    );
    advancedPanelLayout.setVerticalGroup(
      advancedPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(advancedPanelLayout.createSequentialGroup()
          .addContainerGap()
          .addComponent(clientParamsLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(clientParamsField)
            .addComponent(resetClientParamsButton))
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(servertoolParamsLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(servertoolParamsField)
            .addComponent(resetServertoolParamsButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
          .addPreferredGap(ComponentPlacement.UNRELATED)
          .addComponent(helpLinkLabel, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
          .addGap(18, 18, 18)
          .addComponent(debugModeLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(debugModeComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addContainerGap(50, Short.MAX_VALUE))
    );

    // The name "cardAdvanced" must match advancedButtonActionPerformed.
    cardPanel.add(advancedPanel, "cardAdvanced");

    loginPanel.setBackground(new Color(178, 196, 211));

    aliasLabel.setText("Alias");

    genderLabel.setText("Gender");

    aliasField.addActionListener(new SettingsAliasFieldListener(this));

    tryLoginCheckBox.setBackground(new Color(178, 196, 211));
    tryLoginCheckBox.setText("TryLoginAutomatically");
    tryLoginCheckBox.addActionListener(new SettingsTryLoginListener(this));

    connectAutoLabel.setText("ConnectServerAutomatically");

    // showAt replaces these with "-" and the translated Male and Female, keeping the same order,
    // because save and load map index 1 to "male" and index 2 to "female".
    genderComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "-", "Male", "Female" }));

    GroupLayout loginPanelLayout = new GroupLayout(loginPanel);
    loginPanel.setLayout(loginPanelLayout);
    loginPanelLayout.setHorizontalGroup(
      loginPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(loginPanelLayout.createSequentialGroup()
          .addGap(17, 17, 17)
          .addGroup(loginPanelLayout.createParallelGroup(Alignment.LEADING, false)
            .addComponent(tryLoginCheckBox)
            .addComponent(aliasLabel)
            .addComponent(genderLabel)
            .addComponent(aliasField)
            .addComponent(connectAutoLabel)
            .addComponent(autoConnectField, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
            .addComponent(genderComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .addContainerGap(141, Short.MAX_VALUE))
    );
    loginPanelLayout.setVerticalGroup(
      loginPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(loginPanelLayout.createSequentialGroup()
          .addGap(16, 16, 16)
          .addComponent(aliasLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(aliasField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(genderLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(genderComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(ComponentPlacement.UNRELATED)
          .addComponent(connectAutoLabel)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(autoConnectField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addGap(11, 11, 11)
          .addComponent(tryLoginCheckBox)
          .addContainerGap(81, Short.MAX_VALUE))
    );

    // The name "cardLogin" is shown by launchButtonActionPerformed, so the Launch button opens
    // this card.
    cardPanel.add(loginPanel, "cardLogin");

    proxyPanel.setBackground(new Color(178, 196, 211));

    proxyAddressLabel.setText("Proxy address");

    proxyPortLabel.setText("Proxy port");

    GroupLayout proxyPanelLayout = new GroupLayout(proxyPanel);
    proxyPanel.setLayout(proxyPanelLayout);
    proxyPanelLayout.setHorizontalGroup(
      proxyPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(Alignment.TRAILING, proxyPanelLayout.createSequentialGroup()
          .addContainerGap()
          .addComponent(proxyAddressLabel)
          .addGap(297, 297, 297))
        .addGroup(proxyPanelLayout.createSequentialGroup()
          .addGap(13, 13, 13)
          .addGroup(proxyPanelLayout.createParallelGroup(Alignment.TRAILING)
            .addComponent(proxyPortField, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE)
            .addComponent(proxyAddressField, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE))
          .addGap(0, 107, Short.MAX_VALUE))
        .addGroup(proxyPanelLayout.createSequentialGroup()
          .addContainerGap()
          .addComponent(proxyPortLabel)
          .addContainerGap(315, Short.MAX_VALUE))
    );
    proxyPanelLayout.setVerticalGroup(
      proxyPanelLayout.createParallelGroup(Alignment.LEADING)
        .addGroup(proxyPanelLayout.createSequentialGroup()
          .addGap(14, 14, 14)
          .addComponent(proxyAddressLabel)
          .addGap(1, 1, 1)
          .addComponent(proxyAddressField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(proxyPortLabel)
          .addGap(4, 4, 4)
          .addComponent(proxyPortField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .addContainerGap(175, Short.MAX_VALUE))
    );

    // The name "cardProxy" must match proxyButtonActionPerformed.
    cardPanel.add(proxyPanel, "cardProxy");

    // Frame layout: the title on top, then two rows of two card buttons, the 385 x 295 card panel,
    // and at the bottom the save button with the restart hint to its left.
    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
            .addGroup(layout.createSequentialGroup()
              .addContainerGap(-1, Short.MAX_VALUE)
              .addComponent(restartLabel)
              .addPreferredGap(ComponentPlacement.RELATED)
              .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
              .addGap(102, 102, 102))
            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
              .addGap(17, 17, 17)
              .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                  .addGap(1, 1, 1)
                  .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(basicButton, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                    .addComponent(launchButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addPreferredGap(ComponentPlacement.UNRELATED)
                  .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(advancedButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(proxyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addComponent(cardPanel, GroupLayout.PREFERRED_SIZE, 385, GroupLayout.PREFERRED_SIZE)
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
          .addContainerGap(26, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(ComponentPlacement.RELATED)
          .addGroup(layout.createParallelGroup(Alignment.BASELINE)
            .addComponent(basicButton)
            .addComponent(advancedButton))
          .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGroup(layout.createParallelGroup(Alignment.BASELINE)
            .addComponent(launchButton)
            .addComponent(proxyButton))
          .addPreferredGap(ComponentPlacement.RELATED)
          .addComponent(cardPanel, GroupLayout.PREFERRED_SIZE, 295, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(ComponentPlacement.UNRELATED)
          .addGroup(layout.createParallelGroup(Alignment.TRAILING)
            .addComponent(saveButton)
            .addComponent(restartLabel))
          .addGap(14, 14, 14))
    );

    // Sizes the frame from the group layouts above. Because the frame is not resizable, this is
    // its final size.
    pack();
  }

	/**
	 * Show the card marked "Basic" and change highlighting on buttons.
	 */
	final void showBasicCard() {
		((CardLayout) cardPanel.getLayout()).show(cardPanel, "cardBasic");
		((TitledBorder) cardPanel.getBorder()).setTitle(Localization.
				getInstance().translate("BasicSettings"));
		// The arrow icon and the bold font mark the active card. The three other buttons lose the
		// icon and go back to plain, as in the other card handlers.
		basicButton.setIcon(new ImageIcon(
				getClass().getResource("/launcher/images/arrow_down.png")));
		advancedButton.setIcon(null);
		launchButton.setIcon(null);
		proxyButton.setIcon(null);
		basicButton.setFont(new Font("Arial", Font.BOLD, 12));
		advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
		launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
		proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
	}

	/**
	 * Translates the form, loads the stored settings into the controls and
	 * shows the window next to the given point.
	 */
	public final void showAt(final boolean center, final Point defaultPoint,
			final int xOffset) {
		// Get localisation instance only once and re-use it.
		Localization localization = Localization.getInstance();
		// Translation runs on every showAt, so a language change made between two openings shows
		// up the next time the window opens.
		localization.translateLabel(clientRamLabel);
		clientRamLabel.setToolTipText(localization.translate(
			"<html>Default value: " + "700"
			+ "<br>This controls how much RAM "
			+ "memory is assigned to Minecraft client."
			+ "<br>If client keeps crashing and says that there "
			+ "is not enough memory available, you should raise this value.</html>"));
		localization.translateLabel(titleLabel);
		localization.translateLabel(restartLabel);
		localization.translateButton(saveButton);
		localization.translateButtonWithTooltip(resetClientParamsButton,
				"ResetParameters");
		localization.translateButtonWithTooltip(resetServertoolParamsButton,
				"ResetParameters");
		localization.translateLabel(clientParamsLabel);
		localization.translateLabel(servertoolParamsLabel);
		localization.translateLabel(helpLinkLabel);
		localization.translateLabel(debugModeLabel);
		// The items are cleared before they are added, so repeated calls to showAt do not pile up
		// duplicate entries. Index 0 is Off and index 1 is On, which the loading code below and
		// the save handler depend on.
		debugModeComboBox.removeAllItems();
		debugModeComboBox.addItem(Localization.getInstance().translate("Off"));
		debugModeComboBox.addItem(Localization.getInstance().translate("On"));
		localization.translateButton(basicButton);
		localization.translateButton(advancedButton);
		localization.translateButton(proxyButton);
		localization.translateButton(launchButton);
		localization.translateLabel(aliasLabel);
		localization.translateLabel(genderLabel);
		localization.translateLabel(connectAutoLabel);
		localization.translateToggleButton(tryLoginCheckBox);
		// The "-" entry is not translated and always stays at index 0, the choice for "no gender".
		genderComboBox.removeAllItems();
		genderComboBox.addItem("-");
		genderComboBox.addItem(Localization.getInstance().translate("Male"));
		genderComboBox.addItem(Localization.getInstance().translate("Female"));
		localization.translateLabel(proxyAddressLabel);
		localization.translateLabel(proxyPortLabel);
		// The window is placed xOffset pixels to the right of the given point at the same height.
		// For example, point (100, 50) with offset 300 puts it at (400, 50).
		setLocation(defaultPoint.x + xOffset, defaultPoint.y);
		super.setVisible(true);
		setTitle(Localization.getInstance().translate("ClientSettings"));

		// Each of these two buttons is hidden when its flag in the launcher settings parses as
		// true. Their cards then cannot be reached from this window.
		advancedButton.setVisible(!LauncherSettings.parseTrue(new FileUtils().
				readIniValue(LauncherSettings.getInstance().
						getLauncherSettingsPath(), "hide-advanced-settings")));
		launchButton.setVisible(!LauncherSettings.parseTrue(new FileUtils().
				readIniValue(LauncherSettings.getInstance().
						getLauncherSettingsPath(), "hide-launch-settings")));

		// Set the actual data into controls.
		clientRamField.setText(getClientRam());
		// This default must stay equal to the string that resetClientParamsButtonActionPerformed
		// writes. getSetting stores it in the file when the entry is missing or blank.
		clientParamsField.setText(getSetting("client-launch-parameters",
				"%JAVAEXEC% -Xmx%CLIENTRAM%M "
				+ "-Xms%CLIENTRAM%M "
				+ "-cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%"));
		servertoolParamsField.setText(getServertoolParams());
		// A missing entry is read as "", which getSetting also stores. The empty string is then
		// passed to parseTrue to choose index 0 or 1.
		boolean shouldlogbeverbose = LauncherSettings.parseTrue(getSetting(
				"writedebuglogtofile", ""));
		debugModeComboBox.setSelectedIndex(shouldlogbeverbose ? 1 : 0);
		String customPlayerName = getAlias();
		// Matches the 15-character limit applied on save. A stored 17-character alias such as
		// "abcdefghijklmnopq" is shown as "abcdefghijklmno".
		if (customPlayerName.length() > 15) { // Limit custom player name.
			customPlayerName = getAlias().substring(0, 15); // More than 15 chars get truncated.
		}
		aliasField.setText(customPlayerName);
		// Anything other than "female" or "male" selects "-".
		String gender = getSetting("gender", "");
		// For example, a stored "male" selects index 1 and "female" selects index 2. The
		// comparison is case-sensitive, so "Male" falls back to index 0.
		genderComboBox.setSelectedIndex(gender.equals("female")
				? 2 : gender.equals("male") ? 1 : 0);
		autoConnectField.setText(getSetting("autoconnect-address", ""));
		// Unlike the other values, autologin is read without a default, so a missing entry is not
		// written back here.
		tryLoginCheckBox.setSelected(isAutoLogin());
		proxyAddressField.setText(getSetting("proxy-address", ""));
		proxyPortField.setText(getSetting("proxy-port", ""));
	}

	/**
	 * Hides the restart hint that the save handler shows before it calls startTimer.
	 */
	@Override
	public final void onTimerExpired() {
		restartLabel.setVisible(false);
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Schedules the runner on the AWT event dispatch thread, where Swing components are meant
		// to be built and shown.
		java.awt.EventQueue.invokeLater(new SettingsGUIRunner());
	}

	/**
	 * Checks if character should be allowed in the RAM field.
	 */
	static boolean isAllowedChar(final char test) {
		// Accepts the digits 0 to 9, the percent sign, the apostrophe and backspace; everything
		// else is rejected. For example, '7' and '\b' pass and 'k' fails. Backspace has to pass,
		// otherwise the key-release handler would trim a second character after a deletion.
		if (test == '%' || test == '\'' || test == '\b' || test == '0'
				|| test == '1' || test == '2' || test == '3' || test == '4'
				|| test == '5' || test == '6' || test == '7' || test == '8'
				|| test == '9') {
			return true;
		}
		return false;
	}

	/**
	 * These controls are package-private so the static handlers can reach them through the frame
	 * they receive.
	 */
	JButton advancedButton;
	JTextField autoConnectField;
	JButton basicButton;
	JTextField clientParamsField;
	JTextField clientRamField;
	JButton launchButton;
	JTextField proxyAddressField;
	JTextField proxyPortField;

	/**
	 * Get setting from settings file; a missing or blank value is replaced
	 * by the default value, which is also stored.
	 */
	private static String getSetting(final String entry,
			final String defaultValue) {
		// Every call reads the file again. Nothing is cached, so a value written by putSetting is
		// visible at once.
		String ret = FileUtils.readIniValue(LauncherSettings.getInstance().
				getLauncherSettingsPath(), entry);
		// Null and whitespace-only values both count as missing. For example, "client-ram" stored
		// as "  " makes getClientRam write "700" to the file and return it. A stored value that is
		// not blank is returned as read, without trimming.
		if (ret == null || ret.trim().equals("")) {
			FileUtils.writeIniValue(LauncherSettings.getInstance().
					getLauncherSettingsPath(), entry, defaultValue);
			return defaultValue;
		}
		return ret;
	}

	/**
	 * Write setting to settings file.
	 * @param entry Setting to store value in
	 * @param value Value to store
	 */
	static void putSetting(final String entry, final String value) {
		// The value is written exactly as given, with no trimming or validation. A blank value is
		// replaced by its default on the next getSetting read.
		FileUtils.writeIniValue(LauncherSettings.getInstance().
				getLauncherSettingsPath(), entry, value);
	}

	/**
	 * Get value from settings file for minecraft client maximum memory.
	 */
	public static String getClientRam() {
		// The default "700" matches the value named in the RAM label's tooltip in showAt.
		return SettingsGUI.getSetting("client-ram", "700");
	}

	/**
	 * Parameters for servertool.
	 */
	public static String getServertoolParams() {
		// The concatenated default equals the string that
		// resetServertoolParamsButtonActionPerformed puts into the field.
		return SettingsGUI.getSetting("servertool-launch-parameters",
				"%JAVAEXEC% "
				+ "-jar %JARSERVERTOOL%");
	}

	/**
	 * Get your in-game alias.
	 */
	private static String getAlias() {
		// The default is empty, so a missing alias is stored as an empty entry and shown as an
		// empty field.
		return getSetting("alias", "");
	}

	/**
	 * Check if autologin is turned on.
	 */
	public static boolean isAutoLogin() {
		// Reads the value straight from the file, with no default and no write-back, unlike
		// getSetting.
		return LauncherSettings.parseTrue(FileUtils.readIniValue(LauncherSettings.
				getInstance().getLauncherSettingsPath(), "autologin"));
	}

	/**
	 * Stores all values of the form and shows the restart hint.
	 */
	static void saveButtonActionPerformed(SettingsGUI gui, ActionEvent event) {
		// This has to run before the putSetting call below. After the write, the stored value
		// would always equal the field and the dialog would never appear. If no RAM is stored,
		// getClientRam first stores "700", so a field holding "1024" triggers the dialog and a
		// field holding "700" does not.
		if (!getClientRam().equals(gui.clientRamField.getText())) {
			JOptionPane.showMessageDialog(null,
					Localization.getInstance().translate("YouNeedToRestart"));
		}
		// Each field is stored exactly as typed. The RAM key filter is the only check on its
		// content.
		putSetting("client-ram", gui.clientRamField.getText());
		putSetting("client-launch-parameters", gui.clientParamsField.getText());
		putSetting("servertool-launch-parameters",
				gui.servertoolParamsField.getText());
		// Index 1 is "On" in the list that showAt builds, so every other index, including -1 when
		// nothing is selected, saves "false".
		String debugLog = gui.debugModeComboBox.getSelectedIndex() == 1
				? "true" : "false";
		putSetting("writedebuglogtofile", debugLog);
		// The debug log flag is written to both settings files.
		// The flag is written to the launcher file through putSetting and again here, after
		// createFileIfMissing; then it goes to the global settings file, so both files carry the same
		// value.
		FileUtils.createFileIfMissing(LauncherSettings.getInstance().
				getLauncherSettingsPath());
		FileUtils.writeIniValue(LauncherSettings.getInstance().
				getLauncherSettingsPath(), "writedebuglogtofile", debugLog);
		FileUtils.createFileIfMissing(LauncherSettings.getInstance().
				getGlobalSettingsPath());
		FileUtils.writeIniValue(LauncherSettings.getInstance().
				getGlobalSettingsPath(), "writedebuglogtofile", debugLog);
		// Applies the same 15-character cut as showAt, so an alias such as "abcdefghijklmnopq" (17
		// characters) is stored as "abcdefghijklmno".
		String alias = gui.aliasField.getText();
		if (alias.length() > 15) {
			alias = gui.aliasField.getText().substring(0, 15);
		}
		putSetting("alias", alias);
		// This mapping is the reverse of the one in showAt: index 2 gives "female", index 1 gives
		// "male", and "-" or no selection gives an empty value.
		putSetting("gender", gui.genderComboBox.getSelectedIndex() == 2
				? "female" : gui.genderComboBox.getSelectedIndex() == 1 ? "male" : "");
		putSetting("autoconnect-address", gui.autoConnectField.getText());
		putSetting("autologin", gui.tryLoginCheckBox.isSelected() ? "true" : "false");
		putSetting("proxy-address", gui.proxyAddressField.getText());
		putSetting("proxy-port", gui.proxyPortField.getText());
		// The hint becomes visible only after every value has been written. startTimer comes from
		// the base frame, and onTimerExpired hides the hint again.
		gui.restartLabel.setVisible(true);
		gui.startTimer();
	}

	/**
	 * The basic card's switching logic lives in the instance method showBasicCard, which the
	 * constructor also uses.
	 */
	static void basicButtonActionPerformed(SettingsGUI gui, ActionEvent event) {
		gui.showBasicCard();
	}

	/**
	 * Show the card marked "Advanced" and change highlighting on buttons.
	 */
	static void advancedButtonActionPerformed(SettingsGUI gui, ActionEvent event) {
		((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardAdvanced");
		((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.
				getInstance().translate("AdvancedSettings"));
		// Same highlight pattern as showBasicCard: only the Advanced button gets the arrow icon
		// and the bold font.
		gui.basicButton.setIcon(null);
		gui.advancedButton.setIcon(new ImageIcon(
				gui.getClass().getResource("/launcher/images/arrow_down.png")));
		gui.launchButton.setIcon(null);
		gui.proxyButton.setIcon(null);
		gui.basicButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.advancedButton.setFont(new Font("Arial", Font.BOLD, 12));
		gui.launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
	}

	/**
	 * Show the card marked "Login" and change highlighting on buttons.
	 */
	static void launchButtonActionPerformed(SettingsGUI gui, ActionEvent event) {
		((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardLogin");
		((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.
				getInstance().translate("LaunchSettings"));
		// Although the button is labelled Launch, it opens the "cardLogin" card, which holds the
		// alias, gender, auto-connect and auto-login controls.
		gui.basicButton.setIcon(null);
		gui.advancedButton.setIcon(null);
		gui.launchButton.setIcon(new ImageIcon(
				gui.getClass().getResource("/launcher/images/arrow_down.png")));
		gui.proxyButton.setIcon(null);
		gui.basicButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.launchButton.setFont(new Font("Arial", Font.BOLD, 12));
		gui.proxyButton.setFont(new Font("Arial", Font.PLAIN, 12));
	}

	/**
	 * Show the card marked "Proxy" and change highlighting on buttons.
	 */
	static void proxyButtonActionPerformed(SettingsGUI gui, ActionEvent event) {
		((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardProxy");
		((TitledBorder) gui.cardPanel.getBorder()).setTitle(Localization.
				getInstance().translate("ProxySettings"));
		// The proxy card is reachable only through this button, and the constructor hides that
		// button.
		gui.basicButton.setIcon(null);
		gui.advancedButton.setIcon(null);
		gui.launchButton.setIcon(null);
		gui.proxyButton.setIcon(new ImageIcon(
				gui.getClass().getResource("/launcher/images/arrow_down.png")));
		gui.basicButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.advancedButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.launchButton.setFont(new Font("Arial", Font.PLAIN, 12));
		gui.proxyButton.setFont(new Font("Arial", Font.BOLD, 12));
	}

	/**
	 * Removes the last typed character from the RAM field if it is not allowed.
	 */
	static void clientRamFieldKeyReleased(SettingsGUI gui, KeyEvent event) {
		// Runs on key release, after the character has already reached the field. A rejected
		// character is removed wherever it was typed; for example, "70" followed by 'a' gives
		// "70a", which goes back to "70". Keys without a character (arrows, Shift) remove nothing.
		if (!isAllowedChar(event.getKeyChar())) {
			try {
				gui.clientRamField.setText(gui.clientRamField.getText().replace(
						String.valueOf(event.getKeyChar()), ""));
				return;
			} catch (Exception e) {
				return;
			}
		}
	}

	static void clientRamFieldKeyPressed(SettingsGUI gui, KeyEvent event) {
	}

	static void resetClientParamsButtonActionPerformed(SettingsGUI gui,
			ActionEvent event) {
		// Only the field changes here. The file keeps its old value until Save writes the field.
		gui.clientParamsField.setText("%JAVAEXEC% -Xmx%CLIENTRAM%M "
				+ "-Xms%CLIENTRAM%M "
				+ "-cp %JARMINECRAFT% %LAUNCHERSTARTCLASS% %NOUPDATE%");
	}

	static void resetServertoolParamsButtonActionPerformed(SettingsGUI gui,
			ActionEvent event) {
		// This has to stay equal to the default in getServertoolParams, so reset and first load
		// give the same text.
		gui.servertoolParamsField.setText("%JAVAEXEC% -jar %JARSERVERTOOL%");
	}

	/**
	 * Opens the help page about launch parameters.
	 */
	static void helpLinkLabelMouseClicked(SettingsGUI gui, MouseEvent event) {
		LauncherSettings.getInstance();
		// Uses the frame's own FileUtils instance, the only place where that field is read.
		gui.settings.openUrl("http://launcher.example/wiki/index.php?title=Launch_Parameters");
	}

	static void debugModeComboBoxActionPerformed(SettingsGUI gui,
			ActionEvent event) {
	}

	static void aliasFieldActionPerformed(SettingsGUI gui, ActionEvent event) {
	}

	static void tryLoginCheckBoxActionPerformed(SettingsGUI gui,
			ActionEvent event) {
	}

	private JLabel aliasLabel;
	JTextField aliasField;
	private JLabel connectAutoLabel;
	JCheckBox tryLoginCheckBox;
	/**
	 * This is a raw JComboBox, so the String items added in showAt are not type-checked.
	 */
	JComboBox debugModeComboBox;
	private JLabel debugModeLabel;
	private JPanel advancedPanel;
	private JLabel servertoolParamsLabel;
	private JPanel basicPanel;
	JButton proxyButton;
	JTextField servertoolParamsField;
	private JLabel proxyAddressLabel;
	private JPanel proxyPanel;
	private JLabel proxyPortLabel;
	private JButton resetClientParamsButton;
	private JButton resetServertoolParamsButton;
	/**
	 * Its index order (-, Male, Female) is the contract that both showAt and the save handler use.
	 */
	JComboBox genderComboBox;
	private JLabel genderLabel;
	private JPanel loginPanel;
	/**
	 * Holds the four cards. Its CardLayout and TitledBorder are cast directly in every card
	 * method.
	 */
	JPanel cardPanel;
	private JButton saveButton;
	/**
	 * Package-private so the save handler can show it; onTimerExpired hides it again.
	 */
	JLabel restartLabel;
	private JLabel helpLinkLabel;
	private JLabel titleLabel;
	private JLabel clientParamsLabel;
	private JLabel clientRamLabel;
}
