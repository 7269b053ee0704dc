/*
 * Builds a small settings window with a title, a labeled drop-down for the size format, and a save
 * button, arranged by an inner GridBagLayout panel inside a fixed-gap GroupLayout. The constructor
 * builds every component in initComponents, and main selects the look and feel before creating the
 * window on the event thread through SettingsLauncher.
 */
package lanmetix.lanmetix.GUI;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Closing this window ends the application, unlike the report window, which only hides.
 */
@SuppressWarnings("serial")
public class GUISettings extends JFrame {

    private JButton saveButton;
    private JComboBox sizeComboBox;
    private JLabel sizeLabel;
    private JLabel titleLabel;
    private JPanel formPanel;

    public GUISettings() {
        initComponents();
    }

    private void initComponents() {
        this.formPanel = new JPanel();
        this.sizeLabel = new JLabel();
        this.sizeComboBox = new JComboBox<String>();
        this.saveButton = new JButton();
        this.titleLabel = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Settings");

        // GridBagLayout drops empty rows and columns, so the label at gridy 2 still appears at the
        // top of the panel and the pair is centered in it.
        formPanel.setLayout(new GridBagLayout());

        sizeLabel.setFont(new Font("Tahoma", 1, 11));
        sizeLabel.setText("Size format:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // ipadx and ipady add 5 px to the label's size in each direction, giving it a little more
        // room than its text needs.
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        // LINE_START keeps the label at the leading edge of its cell and follows the component
        // orientation, so a right-to-left locale would flip it.
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        formPanel.add(sizeLabel, gridBagConstraints);

        // DefaultComboBoxModel built from an array selects its first entry, so "Item 1" is shown
        // until the user picks another.
        sizeComboBox.setModel(new DefaultComboBoxModel<String>(
                new String[] {
                        "Item 1", "Item 2", "Item 3", "Item 4"
                }));
        // A new constraints object resets padding and anchor to their defaults, so the combo box
        // does not inherit the label's 5 px padding or LINE_START anchor; gridx 1 puts it beside
        // the label in the same row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        formPanel.add(sizeComboBox, gridBagConstraints);

        saveButton.setText("Save settings");

        titleLabel.setFont(new Font("Tahoma", 1, 14));
        titleLabel.setText("Settings");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Each row has its own fixed left gap, 56 px for the form, 47 px for the button and 111 px
        // for the title, giving a hand-centered look. The form is 166 px wide, the button 187 px,
        // and a trailing gap of at least 87 px takes any extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(56, 56, 56)
                                        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(47, 47, 47)
                                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(111, 111, 111)
                                                        .addComponent(titleLabel)))
                                                        .addContainerGap(87, Short.MAX_VALUE))
                                                        );
// The column runs 15 px of top gap, then the title, then the form at a fixed 126 px, then a
// flexible gap of at least 108 px, then the button and 30 px of bottom gap. All extra height goes
// into that flexible gap, so the button stays near the bottom edge.
layout.setVerticalGroup(
	layout.createParallelGroup(Alignment.LEADING)
	.addGroup(layout.createSequentialGroup()
		.addGap(15, 15, 15)
		.addComponent(titleLabel)
		.addPreferredGap(ComponentPlacement.RELATED)
		.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(ComponentPlacement.RELATED, 108, Short.MAX_VALUE)
		.addComponent(saveButton)
		.addGap(30, 30, 30))
);

// pack() computes the initial window size from these groups, so any gap change above also changes
// the starting size.
pack();
}

/**
 * @param args the command line arguments
 */
public static void main(String args[]) {
	/* Set the Nimbus look and feel */
	/* If Nimbus is not available, stay with the default look and feel. */
	try {
		// Picks Nimbus when installed and otherwise keeps the default. Each of the four failures
		// is logged at SEVERE without stopping startup, so the window is still created with the
		// current look and feel.
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if ("Nimbus".equals(info.getName())) {
				UIManager.setLookAndFeel(info.getClassName());
				break;
			}
		}
	} catch (ClassNotFoundException ex) {
		Logger.getLogger(GUISettings.class.getName()).log(Level.SEVERE, null, ex);
	} catch (InstantiationException ex) {
		Logger.getLogger(GUISettings.class.getName()).log(Level.SEVERE, null, ex);
	} catch (IllegalAccessException ex) {
		Logger.getLogger(GUISettings.class.getName()).log(Level.SEVERE, null, ex);
	} catch (UnsupportedLookAndFeelException ex) {
		Logger.getLogger(GUISettings.class.getName()).log(Level.SEVERE, null, ex);
	}

	/* Create and display the form */
	EventQueue.invokeLater(new SettingsLauncher());
}

}
