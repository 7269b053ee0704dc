/*
 * The wizard's server settings: the memory given to the server, the server type, the launch
 * command template and whether the world is backed up before each start, kept in the wizard ini
 * under the keys the server start reads (ram, server-type, launch-parameters, take-backups).
 */
package GUI;

import aldaren2.AldaRenConfig;

import app.util.Localizer;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lanmetix.util.FileHelper;

public final class ServerSettingsGUI extends JDialog
{
    /** Server memory in megabytes when the ini has no ram value. */
    public static String defaultRam = "1024";

    JTextField ramField = new JTextField();
    JComboBox serverTypeCombo = new JComboBox(new String[] {"minecraftedu", "minecraft", "custom"});
    JTextField launchField = new JTextField();
    JCheckBox backupBox = new JCheckBox("TakeBackups");
    JButton saveButton = new JButton("SaveSettings");

    private String settingsFile = new AldaRenConfig().settingsFile;

    public ServerSettingsGUI(JFrame owner)
    {
        super(owner, true);
        Localizer localizer = Localizer.getInstance();
        setTitle(localizer.translate("ServerSettings"));
        JPanel panel = new JPanel(new GridLayout(0, 2, 6, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(localizer.translate("ServerRam")));
        panel.add(ramField);
        panel.add(new JLabel(localizer.translate("ServerType")));
        panel.add(serverTypeCombo);
        panel.add(new JLabel(localizer.translate("LaunchParameters")));
        panel.add(launchField);
        localizer.translateToggleButton(backupBox);
        panel.add(backupBox);
        localizer.translateButton(saveButton);
        panel.add(saveButton);
        saveButton.addActionListener(new ServerSettingsSaveListener(this));
        getContentPane().add(panel);
        load();
        pack();
        setLocationRelativeTo(owner);
    }

    /** Fills the fields from the ini; missing values show the defaults the server start uses. */
    void load()
    {
        String ram = FileHelper.readIniValue(settingsFile, "ram");
        ramField.setText(ram == null || ram.equals("") ? defaultRam : ram);
        String type = FileHelper.readIniValue(settingsFile, "server-type");
        serverTypeCombo.setSelectedItem(type == null || type.equals("") ? "minecraftedu" : type.toLowerCase());
        String params = FileHelper.readIniValue(settingsFile, "launch-parameters");
        launchField.setText(params == null ? "" : params);
        backupBox.setSelected(!"false".equalsIgnoreCase(FileHelper.readIniValue(settingsFile, "take-backups")));
    }

    /** Writes the fields to the ini and closes. */
    void save()
    {
        FileHelper.writeIniValue(settingsFile, "ram", ramField.getText().trim());
        FileHelper.writeIniValue(settingsFile, "server-type", serverTypeCombo.getSelectedItem().toString());
        FileHelper.writeIniValue(settingsFile, "launch-parameters", launchField.getText().trim());
        FileHelper.writeIniValue(settingsFile, "take-backups", backupBox.isSelected() ? "true" : "false");
        setVisible(false);
    }
}
