/*
 * Shows the update server's changelog and the latest version. With an update available it offers
 * the Update button, which opens the update site (the update-url setting) in the browser; Close
 * hides the window. Closing the window also only hides it.
 */
package launcher.GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import launcher.config.FileUtils;
import launcher.config.Localization;
import launcher.env.LauncherSettings;

public class UpdateGUI extends BaseFrame {

    JLabel titleLabel = new JLabel();
    JEditorPane changelogPane = new JEditorPane();
    JButton updateButton = new JButton();
    JButton closeButton = new JButton();

    /**
     * The title picks the "NewVersionAvailable" or "Changelog" key and appends the version as Java
     * prints a double; with updateAvailable false and 0.984 it reads the translated "Changelog"
     * followed by " 0.984".
     */
    public UpdateGUI(String changelogHtml, double latestVersion, boolean updateAvailable) {
        Localization translator = Localization.getInstance();
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 16));
        titleLabel.setText(translator.translate(updateAvailable ? "NewVersionAvailable" : "Changelog") + " " + latestVersion);
        // The content type must be set before the text, because switching type installs a new
        // editor kit and document, which would drop text set earlier; set first, the string is
        // parsed as HTML.
        changelogPane.setContentType("text/html");
        changelogPane.setEditable(false);
        changelogPane.setText(changelogHtml);
        JScrollPane scrollPane = new JScrollPane(changelogPane);
        // The fixed preferred size on the scroll pane keeps pack() from growing the window to the
        // full height of a long changelog; the HTML scrolls inside 460 by 360 instead.
        scrollPane.setPreferredSize(new java.awt.Dimension(460, 360));
        updateButton.setIcon(new ImageIcon(this.getClass().getResource("/launcher/images/database_refresh.png")));
        updateButton.setText(translator.translate("Update"));
        updateButton.addActionListener(new UpdateButtonListener(this));
        // With no update the button is only hidden, so its listener stays attached but cannot be
        // clicked.
        updateButton.setVisible(updateAvailable);
        closeButton.setText(translator.translate("Close"));
        closeButton.addActionListener(new UpdateCloseListener(this));
        JPanel buttons = new JPanel();
        buttons.setOpaque(false);
        buttons.add(updateButton);
        buttons.add(closeButton);
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 16, 12, 16));
        panel.setBackground(new Color(178, 196, 211));
        panel.add(titleLabel, BorderLayout.NORTH);
        panel.add(scrollPane, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        this.setContentPane(panel);
        this.setTitle(translator.translate("Updater"));
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/database_refresh.png")));
        // Hiding keeps the frame and its content, so showAt can show the same window again without
        // rebuilding it.
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.pack();
    }

    /**
     * Shows the window right of the given point, like the credits window.
     */
    public final void showAt(boolean center, Point component, int xCorrection) {
        // The window goes xCorrection pixels right of the given point at the same height: point
        // (10, 20) with a correction of 300 puts it at (310, 20).
        this.setLocation(component.x + xCorrection, component.y);
        super.setVisible(true);
    }

    /**
     * The address is read from the settings on every click and opened through FileUtils.
     */
    static void updateButtonActionPerformed(UpdateGUI gui, ActionEvent event) {
        FileUtils.openUrl(LauncherSettings.getUpdateUrl());
    }

    /**
     * Only hides, matching the window's close operation, so the frame can be shown again.
     */
    static void closeButtonActionPerformed(UpdateGUI gui, ActionEvent event) {
        gui.setVisible(false);
    }

    /**
     * The opener runs later on the event dispatch thread, where Swing windows are built and shown.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new UpdateWindowOpener());
    }
}
