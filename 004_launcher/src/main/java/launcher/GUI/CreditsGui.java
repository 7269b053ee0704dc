/*
 * Builds a fixed credits window: initComponents lays out a bold title label above a scrollable
 * read-only HTML pane with GroupLayout, then the constructor applies the Nimbus look and feel,
 * background color, icon and translated title. showAt refreshes the translated text and places the
 * window at a point shifted right by a given offset. Closing hides the window rather than
 * disposing of it, so the same instance can be shown again. The static main method lets the window
 * run on its own through the event queue.
 */
package launcher.GUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import launcher.config.Localization;

/**
 *
 * CreditsGui is a window for displaying credits on Minecraft and MinecraftEdu.
 */
public class CreditsGui extends BaseFrame {

    // Localization instance
    private Localization translator;

    // Variables declaration
    private JEditorPane creditsPane;
    private JScrollPane scrollPane;
    private JLabel titleLabel;

    // End of variables declaration   
    /**
     * Creates new form CreditsGui
     */
    public CreditsGui() {
        translator = Localization.getInstance();
        // Must run before updateTitle, which passes titleLabel to translateLabel and needs it to
        // exist.
        initComponents();

        // Set LookAndFeel Nibmus
        try {
            // The look and feel is global, so it also affects windows created later;
            // updateComponentTreeUI restyles the components already built by initComponents.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
            javax.swing.SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
            // not available anyway
            System.out.println("Could not set Nimbus look and feel!");
        }


        // Window position, background and icon
        setLocationRelativeTo(this.getRootPane());
        // Matches the frame background set in initComponents, applied to the content pane, which
        // is what shows.
        this.getContentPane().setBackground(new java.awt.Color(178, 196, 211));
        // The leading slash makes the lookup absolute on the classpath instead of relative to this
        // class's package.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/launcher/images/group.png")));
        updateTitle();
        this.setTitle(translator.translate("MinecraftEduCredits"));
        // Replaces the EXIT_ON_CLOSE set in initComponents, so closing hides the window without
        // ending the JVM and showAt can reshow it.
        this.setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    /**
     * Creates the window components and layout
     */
    private void initComponents() {
        titleLabel = new JLabel();
        scrollPane = new JScrollPane();
        creditsPane = new JEditorPane();

        // The constructor replaces this close operation after initComponents returns.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setBackground(new Color(178, 196, 211));

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 24));
        // Stored as a key; updateTitle passes the label to translateLabel for display text.
        titleLabel.setText("MinecraftEduCredits");

        // The content type must be set before setText so the markup is rendered instead of shown
        // raw; the newlines inside are whitespace, and line breaks come from the br tags.
        creditsPane.setContentType("text/html");
        creditsPane.setEditable(false);
        creditsPane.setText("<html>\nMinecraft by Mojang AB.\n<br>\nMinecraftEdu by Example Studio. \n<br>\n<br>\n<b>Team MinecraftEdu</b>\n<br>\nLead Developer: Pat Example\n<br>\nDeveloper: Sam Sample\n<br>\nDeveloper: Lee Placeholder\n<br>\nDeveloper: Kim Dummy\n<br>\n<br>\nAnd rest of our crew in management:\n<br>\nJordan Example\n<br>\nCasey Sample\n<br>\n<br>\n<b>Former Crew</b>\n<br>\nGraphics designer: Robin Example\n<br>\nGraphics designer: Morgan Sample\n<br>\n<br>\n<b>Thank you</b>\n<br>\nuser_123: Console and helping with things\n<br>\nDrew Example: Helping with code\n<br>\ndev_456: WorldEdit\n<br>\nTaylor 'Tee' Sample: Testing, ideas, features\n<br>\nJamie Example: Silk icon set\n\n</html>");
        scrollPane.setViewportView(creditsPane);

        // Horizontally the scroll pane starts 19 px in with preferred width 456 and may grow
        // without limit, while the title starts 111 px in; vertically there is a 21 px gap, the
        // title, 18 px, then the pane at preferred height 361.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(19, 19, 19)
                                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(111, 111, 111)
                                        .addComponent(titleLabel)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addComponent(titleLabel)
                        .addGap(18, 18, 18)
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
                        .addContainerGap()));

        // Sizes the frame from the preferred sizes above, so it must follow the layout setup.
        pack();
    }

    private void updateTitle() {
        Localization tr = Localization.getInstance();
        this.setTitle(tr.translate("MinecraftEduCredits"));
        tr.translateLabel(this.titleLabel);
    }

    /**
     * Shows the credits window next to the given location.
     *
     * @param center not used
     * @param component location to show the window relative to
     * @param xCorrection horizontal offset to the right
     */
    public final void showAt(boolean center, Point component, int xCorrection) {
        updateTitle();
        // e.g. point (100, 50) with xCorrection 400 puts the top-left corner at (500, 50).
        this.setLocation(component.x + xCorrection, component.y);
        super.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is matched by display name; if it is absent the loop ends and the default
            // look stays, and the failures below are only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(CreditsGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(CreditsGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(CreditsGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(CreditsGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new CreditsGuiRunner());
    }
}
