/*
 * The upload row of the library window (start mode 5): a button that uploads the selected local
 * template and a line for the upload's messages. MapUploader reports to it: setMessage on an
 * authentication failure, reset when the upload has ended.
 */
package lanmetix.upload;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.util.Localizer;
import lanmetix.lanmetix.GUI.GUILanmeTix;

public class UploadPanel extends JPanel implements ActionListener {

    private final GUILanmeTix gui;
    final JButton uploadButton = new JButton();
    private final JLabel messageLabel = new JLabel();

    public UploadPanel(GUILanmeTix gui) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.gui = gui;
        setOpaque(false);
        uploadButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/server_go.png")));
        uploadButton.setText(Localizer.getInstance().translate("UploadWorldTemplate"));
        uploadButton.addActionListener(this);
        add(uploadButton);
        add(messageLabel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (gui.getMapController().uploadSelectedMap()) {
            uploadButton.setEnabled(false);
            setMessage(Localizer.getInstance().translate("MapUploading"));
        }
    }

    /**
     * Shows a message; a server reason such as SessionExpired is shown translated.
     */
    public void setMessage(String message) {
        messageLabel.setText(Localizer.getInstance().translate(message.trim()));
    }

    /**
     * Ready for the next upload; a message left by the upload stays shown.
     */
    public void reset() {
        uploadButton.setEnabled(true);
        if (messageLabel.getText().equals(Localizer.getInstance().translate("MapUploading"))) {
            messageLabel.setText("");
        }
    }
}
