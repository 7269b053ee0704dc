/*
 * The login/play window that the three start buttons open: user name, password, online or offline
 * play and a Login button. showWindow remembers which game jar the pressed button stands for
 * (mode 0 Minecraft, 1 the Edu game, 2 custom). Login copies that jar over the game's
 * bin/minecraft.jar and runs a LoginThread, which signs in (online) or checks the game files
 * (offline) and then hands over to the game frame held in launcherFrame.
 */
package launcher.GUI;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import launcher.config.FileUtils;
import launcher.config.Localization;
import launcher.env.LauncherSettings;
import launcher.login.LoginThread;
import net.minecraft.LauncherFrame;

public class GUIMCLauncher extends BaseFrame {

    public LauncherGUI launcherGUI;
    /**
     * The game's own frame; LoginThread stores the sign-in values in it and shows it.
     */
    public LauncherFrame launcherFrame = new LauncherFrame();
    /**
     * The game jar chosen by the last showWindow call.
     */
    String jarPath;
    private JLabel userLabel = new JLabel("Username");
    JTextField userField = new JTextField(15);
    private JLabel passwordLabel = new JLabel("Password");
    JPasswordField passwordField = new JPasswordField(15);
    JRadioButton onlineButton = new JRadioButton("PlayOnline", true);
    JRadioButton offlineButton = new JRadioButton("PlayOffline");
    JButton loginButton = new JButton("Login");

    public GUIMCLauncher() {
        JPanel panel = new JPanel(new GridLayout(0, 1, 4, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 16, 12, 16));
        panel.setBackground(new Color(178, 196, 211));
        ButtonGroup group = new ButtonGroup();
        group.add(onlineButton);
        group.add(offlineButton);
        onlineButton.setOpaque(false);
        offlineButton.setOpaque(false);
        loginButton.addActionListener(new LoginButtonListener(this));
        panel.add(userLabel);
        panel.add(userField);
        panel.add(passwordLabel);
        panel.add(passwordField);
        panel.add(onlineButton);
        panel.add(offlineButton);
        panel.add(loginButton);
        this.setContentPane(panel);
        this.getRootPane().setDefaultButton(loginButton);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/bricks.png")));
        this.setResizable(false);
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.pack();
    }

    final void setLauncherGUI(LauncherGUI gui) {
        this.launcherGUI = gui;
    }

    /**
     * Shows the window right of the given point for one of the game jars: mode 0 is the plain
     * Minecraft jar, 1 the Edu game jar and 2 the custom jar. With automatic login set and a
     * user name filled in, it logs in at once.
     */
    final void showWindow(boolean center, Point component, int xCorrection, int mode) {
        if (mode == 0) {
            jarPath = LauncherSettings.getLauncherMinecraftJarPath();
        } else if (mode == 1) {
            jarPath = LauncherSettings.getMinecraftEduJarPath();
        } else {
            jarPath = LauncherSettings.getCustomJarPath();
        }
        Localization translator = Localization.getInstance();
        translator.translateLabel(userLabel);
        translator.translateLabel(passwordLabel);
        translator.translateToggleButton(onlineButton);
        translator.translateToggleButton(offlineButton);
        translator.translateButton(loginButton);
        this.setTitle(translator.translate("Login"));
        this.pack();
        this.setLocation(component.x + xCorrection, component.y);
        super.setVisible(true);
        if (SettingsGUI.isAutoLogin() && !userField.getText().equals("")) {
            loginButton.doClick();
        }
    }

    public void disableLoginButton() {
        loginButton.setEnabled(false);
    }

    public void enableLoginButton() {
        loginButton.setEnabled(true);
    }

    /**
     * The chosen jar becomes the game's bin/minecraft.jar, then the sign-in runs on its own thread;
     * its last argument true means the online login.
     */
    static void loginButtonActionPerformed(GUIMCLauncher gui, ActionEvent event) {
        new File(LauncherSettings.getBinDir()).mkdirs();
        FileUtils.copyFile(gui.jarPath, LauncherSettings.getMinecraftJarPath());
        new LoginThread(gui, gui.userField.getText(), new String(gui.passwordField.getPassword()), gui.onlineButton.isSelected()).start();
    }
}
