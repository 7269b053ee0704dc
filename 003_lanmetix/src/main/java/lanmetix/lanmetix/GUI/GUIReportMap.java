/*
 * Shows a window for reporting a shared world template. showTemplate fills the read-only name and
 * id fields from a MapInfo and keeps it as the template. When the send button is used,
 * sendButtonActionPerformed checks the description and starts a new MapReporter built from this
 * frame and that template. onReportSent and onReportError are the public entry points for the
 * result: the first confirms and hides the window, the second re-enables the button and shows the
 * error text. showTemplate therefore has to run before a send, since the reporter receives
 * whatever template is stored at that moment.
 */
package lanmetix.lanmetix.GUI;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

import app.util.Localizer;
import app.util.LookAndFeelManager;
import lanmetix.map.MapInfo;
import lanmetix.lanmetix.MapController;
import lanmetix.upload.MapReporter;

public class GUIReportMap extends BaseFrame {

	public static String reportSuccess = "REPORT_SUCCESS";
	public static String reportFailed = "REPORT_FAILED";
	
	/**
	 * Set only by showTemplate and handed to each new MapReporter; it stays null until
	 * showTemplate has been called.
	 */
	MapInfo template;
	/**
	 * The most recently started reporter, kept so a second click can tell whether a send is still
	 * running through isAlive().
	 */
	MapReporter sender;
	
	private MapController callback;
	
	public GUIReportMap() {
		initComponents();
	}

	@Override
	public final String getIconPath()
	{
		return "/lanmetix/images/error.png";
	}
	
	public final MapController getCallback() {
		return this.callback;
	}

	public final void setCallback(final MapController callback) {
		this.callback = callback;
	}
	
	/**
	 * Translates the window's texts and shows the template's name in the given language; the id is
	 * shown exactly as the template reports it.
	 */
	public final void showTemplate(MapInfo selectedTemplate, String language)
	{
		Localizer loc = Localizer.getInstance();
		loc.translateLabel(infoLabel);
		loc.translateLabel(nameLabel);
		loc.translateLabel(idLabel);
		loc.translateLabel(descriptionLabel);
		loc.translateButton(sendButton);
		((TitledBorder) mainPanel.getBorder()).setTitle(loc.translate("ReportAbusiveTemplate"));
		this.template = selectedTemplate;
		this.nameField.setText(selectedTemplate.getName(language));
		this.idField.setText(selectedTemplate.getId());
	}
	
	/**
	 * Only onReportError turns the button back on.
	 */
	public final void disableSendButton()
	{
		this.sendButton.setEnabled(false);
	}
	
    // Variables declaration
    private JButton sendButton;
    private JScrollPane descriptionScroll;
    private JPanel infoPanel;
    private JLabel infoLabel;
    private JLabel descriptionLabel;
    private JLabel idLabel;
    private JLabel nameLabel;
    private JPanel mainPanel;
    public JTextArea descriptionArea;
    private JTextField nameField;
    public JTextField idField;
    // End of variables declaration
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        nameField = new JTextField();
        infoPanel = new JPanel();
        infoLabel = new JLabel();
        sendButton = new JButton();
        nameLabel = new JLabel();
        idLabel = new JLabel();
        idField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();

        // This close operation is replaced by HIDE_ON_CLOSE after pack(), so the value that takes
        // effect is the later one.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Report world template for abusive content");
        setBackground(new Color(178, 196, 211));

        mainPanel.setBackground(new Color(178, 196, 211));
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "ReportAbusiveTemplate", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, new Font("Tahoma", 1, 14))); // NOI18N

        nameField.setEditable(false);

        infoPanel.setBackground(new Color(178, 196, 211));
        infoPanel.setBorder(BorderFactory.createLineBorder(new Color(122, 134, 144)));

        infoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        infoLabel.setText("InfoGuiReportMap");
        infoLabel.setVerticalAlignment(SwingConstants.TOP);

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addContainerGap())
        );
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoLabel, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .addContainerGap())
        );

        sendButton.setFont(new Font("Arial", 0, 12)); // NOI18N
        // getResource resolves these absolute classpath paths and returns null if an image is
        // absent, and ImageIcon cannot be built from a null URL, so every icon path used here must
        // exist for the frame to construct.
        sendButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/server_go.png"))); // NOI18N
        sendButton.setText("SendReport");
        // sendButtonActionPerformed is package-private, which lets a listener class in the same
        // package reach it from outside this frame.
        sendButton.addActionListener(new ReportMapActionListener(this));

        nameLabel.setFont(new Font("sansserif", 1, 12)); // NOI18N
        nameLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/picture.png"))); // NOI18N
        nameLabel.setText("WorldTemplateName");

        idLabel.setFont(new Font("sansserif", 1, 12)); // NOI18N
        idLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/picture_key.png"))); // NOI18N
        idLabel.setText("WorldTemplateId");

        idField.setEditable(false);

        descriptionLabel.setFont(new Font("sansserif", 1, 12)); // NOI18N
        descriptionLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/page_white_edit.png"))); // NOI18N
        descriptionLabel.setText("ReportDescription");

        descriptionArea.setColumns(20);
        descriptionArea.setRows(5);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nameLabel)
                            .addComponent(idLabel)
                            .addComponent(descriptionLabel)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(descriptionScroll)
                                    .addComponent(idField)
                                    .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
                                    .addComponent(sendButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addGap(0, 56, Short.MAX_VALUE)))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(nameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(idLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(idField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(descriptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sendButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack() sizes the window before positioning, so the centering below uses the final size.
        pack();
        // Closing only hides the frame, so the same instance and its fields can be shown again for
        // another report.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // The root pane is not yet showing at this point, so Swing centers the window on the
        // screen.
        setLocationRelativeTo(getRootPane());
        getContentPane().setBackground(new Color(178, 196, 211));
    }

	/**
	 * The send button is not re-enabled here; the window is hidden after the confirmation dialog.
	 */
	public final void onReportSent()
	{		
		LookAndFeelManager.dialogs.showMessage("Finished", "Report was sent successfully! Thank you.");
		
		setVisible(false);
	}
	
	/**
	 * Re-enabling comes first so the user can retry as soon as the dialog is dismissed;
	 * errorMessage is appended as-is to the shown text.
	 */
	public final void onReportError(String errorMessage)
	{
		this.sendButton.setEnabled(true);
		
		LookAndFeelManager.dialogs.showMessage("Error", "There was a problem sending the report. Please try again. Error: " + errorMessage);
	}
	
	// Starts sending the report unless the description is empty or a report is already being sent.
	void sendButtonActionPerformed(ActionEvent event)
	{
		// The null check guards the trim. A description of only spaces, for example "   ", trims
		// to "" and falls through to the empty-description message.
		if (this.descriptionArea.getText() != null && !this.descriptionArea.getText().trim().equals("")) {
			// sender is null before the first send; afterward a still-running reporter blocks a
			// second one, while a finished reporter is simply replaced below.
			if (this.sender != null && this.sender.isAlive()) {
				LookAndFeelManager.dialogs.showMessage("Report pending.", "Report is already being sent to server. Please wait.");
				return;
			}
			// A fresh reporter is created for each send because a started reporter is not
			// restarted; it receives this frame and the template currently stored.
			this.sender = new MapReporter(this, this.template);
			this.sender.start();
			return;
		}
		// Reached only when the description is null or blank, so no reporter is started.
		LookAndFeelManager.dialogs.showMessage("Description empty", "Report description cannot be empty.");
	}
	
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is used when it is installed; otherwise the default look and feel stays. Any
            // of the four exceptions below is logged at SEVERE and startup still continues with
            // the look and feel already in place.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(GUIReportMap.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(GUIReportMap.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(GUIReportMap.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GUIReportMap.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new ReportMapLauncher());
    }

}
