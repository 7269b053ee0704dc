/*
 * Runs the online login dialog. The constructor builds the Swing form and fills in a remembered
 * username and password hash from the settings ini file. showAt records the caller and shows the
 * window, and startLogin, reached from the login button or Enter, runs a LoginThread guarded by a
 * 20-second timeout timer. finishLogin and showLoginError both mark the attempt finished and
 * cancel that timer; on success, finishLogin saves or clears the credentials, hides the dialog and
 * returns control to the StartGUI according to the stored map mode. The passwordPlaceholder flag
 * is shared by loading, key handling and saving, and decides whether the password field holds the
 * stored hash or a newly typed password that still has to be hashed.
 */
package lanmetix.lanmetix.GUI;

import GUI.StartGUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import config.UserSettings;
import app.util.Localizer;
import app.util.LookAndFeelManager;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.upload.LoginThread;
import lanmetix.util.FileHelper;

/**
 * Online login window
 * Shows the information panel, username, password and cancel/login buttons.
 */
public class GUILogin extends BaseFrame {
    /**
     * Most recent login worker; it stays null until the first attempt, and startLogin refuses to
     * start another while this one is still alive.
     */
    LoginThread loginThread;

    /**
     * Timer for the login timeout
     */
    private Timer timeoutTimer = new Timer();
    /**
     * Flag: has the login attempt finished (successfully or not)
     */
    public boolean loginFinished = false;
    /**
     * Set by showAt and used by finishLogin to hand control back, so showAt must have run before a
     * login succeeds.
     */
    private StartGUI startGui;
    /**
     * Caller map mode
     */
    private int mapMode = 0;

    /**
     * False while the password field holds the stored password hash
     */
    boolean passwordPlaceholder = true;

    private JButton loginButton;
    private JButton cancelButton;
    private JCheckBox rememberCheckBox;
    private JLabel lockLabel;
    private JPanel loginPanel;
    private JLabel forgotPasswordLabel;
    private JLabel infoLabel;
    private JLabel passwordLabel;
    private JLabel usernameLabel;
    JPasswordField passwordField;
    private JPanel infoPanel;
    private JTextField usernameField;

    /**
     * Creates new form
     */
    public GUILogin() {
        // initComponents must run first: pack needs the laid-out components to compute the window
        // size, and loadStoredPassword writes into the fields it creates.
        initComponents();
        this.pack();
        MapSelection.getInstance().clear();
        // Centering comes after pack because placement uses the packed size; showAt later moves
        // the window to the caller's position.
        this.setLocationRelativeTo(this.getRootPane());
        this.setBackground(new Color(178, 196, 211));
        this.getContentPane().setBackground(new Color(178, 196, 211));
        // Replaces the EXIT_ON_CLOSE set inside initComponents, so closing the dialog only hides
        // it instead of ending the program.
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        loadStoredPassword();
    }

    /**
     * Create the components and the layout
     */
    private void initComponents() {
        loginButton = new JButton();
        cancelButton = new JButton();
        loginPanel = new JPanel();
        usernameLabel = new JLabel();
        usernameField = new JTextField();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        rememberCheckBox = new JCheckBox();
        lockLabel = new JLabel();
        forgotPasswordLabel = new JLabel();
        infoPanel = new JPanel();
        infoLabel = new JLabel();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Login for Online Functionality");
        setBackground(new Color(178, 196, 211));

        loginButton.setFont(new Font("Arial", Font.PLAIN, 12));
        // Icons are loaded from the classpath; if a resource is absent, getResource returns null
        // and the ImageIcon constructor throws, so the form cannot be built.
        loginButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/door_in.png")));
        loginButton.setText("Login");
        loginButton.addActionListener(new LoginButtonListener(this));

        cancelButton.setFont(new Font("Arial", Font.PLAIN, 12));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/disconnect.png")));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));

        loginPanel.setBackground(new Color(178, 196, 211));
        loginPanel.setBorder(BorderFactory.createTitledBorder(""));

        usernameLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        usernameLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/user.png")));
        usernameLabel.setText("Username");

        usernameField.setBackground(new Color(245, 248, 250));

        passwordLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        passwordLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/key.png")));
        passwordLabel.setText("Password");

        passwordField.setBackground(new Color(245, 248, 250));
        passwordField.addActionListener(new PasswordFieldActionListener(this));
        passwordField.addKeyListener(new PasswordFieldKeyListener(this));

        rememberCheckBox.setBackground(new Color(178, 196, 211));
        rememberCheckBox.setText("RememberMyLogin");

        lockLabel.setHorizontalAlignment(SwingConstants.LEFT);
        lockLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/lukko.png")));
        lockLabel.setVerticalAlignment(SwingConstants.TOP);
        lockLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        forgotPasswordLabel.setBackground(new Color(17, 34, 204));
        forgotPasswordLabel.setForeground(new Color(17, 34, 204));
        forgotPasswordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        forgotPasswordLabel.setText("HintForgotPassword");
        forgotPasswordLabel.setVerticalAlignment(SwingConstants.TOP);
        forgotPasswordLabel.addMouseListener(new ForgotPasswordMouseListener(this));

        GroupLayout loginPanelLayout = new GroupLayout(loginPanel);
        loginPanel.setLayout(loginPanelLayout);
        // The lock image keeps a fixed 148-pixel column on the left. The fields are indented 10
        // pixels inside a non-resizable group, so the username field and checkbox take the width
        // set by the 232-pixel password field, while the forgot-password label stretches across
        // the whole right column.
        loginPanelLayout.setHorizontalGroup(
            loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(loginPanelLayout.createSequentialGroup()
                .addComponent(lockLabel, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(loginPanelLayout.createSequentialGroup()
                        .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(usernameLabel)
                            .addComponent(passwordLabel)
                            .addGroup(loginPanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(rememberCheckBox)
                                    .addComponent(usernameField)
                                    .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap())
                    .addComponent(forgotPasswordLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The fields stack downward from a 20-pixel top gap, and a stretchable gap pushes the
        // forgot-password label to the bottom of the panel.
        loginPanelLayout.setVerticalGroup(
            loginPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lockLabel)
            .addGroup(loginPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(usernameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(usernameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(passwordLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rememberCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(forgotPasswordLabel))
        );

        infoPanel.setBackground(new Color(178, 196, 211));
        // The title is translated here for the first build; applyLocalization sets it again each
        // time the window is shown.
        infoPanel.setBorder(BorderFactory.createTitledBorder(null, Localizer.getInstance().translate("LoginForOnlineFunctionality"),
                TitledBorder.CENTER, TitledBorder.ABOVE_TOP, new Font("sansserif", Font.BOLD, 16)));

        infoLabel.setBackground(new Color(178, 196, 211));
        infoLabel.setForeground(new Color(45, 45, 45));
        infoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        infoLabel.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/information.png")));
        infoLabel.setText("LoginInfoText");
        infoLabel.setVerticalAlignment(SwingConstants.TOP);
        infoLabel.setVerticalTextPosition(SwingConstants.TOP);

        GroupLayout infoPanelLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoLabel, GroupLayout.DEFAULT_SIZE, 494, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The info label is held at exactly 185 pixels high, and any extra vertical space goes to
        // the gap below it.
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The non-resizable parallel group gives the info panel, login panel and button row one
        // shared width, and the login button stretches to fill whatever the 257-pixel cancel
        // button leaves.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(loginButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE))
                    .addComponent(loginPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        // Rows are stacked top to bottom: info panel, login panel, then both buttons side by side
        // at a fixed 52-pixel height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(loginPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );
    }

    /**
     * Get icon resource path
     * @return Resource path
     */
    @Override
    public final String getIconPath() {
        return "/lanmetix/images/lock_go.png";
    }

    /**
     * Show the window near the given position
     * @param clipboardHasPoint not used here
     * @param mousePosition position to show the window at
     * @param mapMode Map mode of the caller
     * @param startGui StartGUI instance
     * @param dot_offset horizontal pixel offset from the given position
     */
    public final void showAt( boolean clipboardHasPoint, Point mousePosition, int dot_offset, StartGUI startGui,int mapMode ){
        // Both values are kept for finishLogin, which decides from mapMode where to return after a
        // successful login.
        this.startGui = startGui;
        this.mapMode = mapMode;
        // Translating on every display means a language change made since the last showing takes
        // effect, and doing it before setVisible means the window opens with the translated texts.
        applyLocalization();
        // The window is placed dot_offset pixels right of and 5 pixels above the given point; for
        // example, (100, 200) with offset 15 puts its top-left corner at (115, 195).
        setLocation(mousePosition.x + dot_offset, mousePosition.y - 5);
        super.setVisible(true);
        // TitledBorder.setTitle does not repaint by itself, so the panel is redrawn to show the
        // newly set border title.
        infoPanel.repaint();
    }

    /**
     * Passes each text-bearing component through the Localizer and sets the window title and the
     * info panel's border title from the LoginForOnlineFunctionality key. The cast relies on the
     * TitledBorder installed in initComponents; giving infoPanel any other border type would make
     * this throw ClassCastException.
     */
    public final void applyLocalization(){
        Localizer l = Localizer.getInstance();
        l.translatePanel( this.infoPanel );
        l.translateLabel( this.infoLabel );
        l.translateLabel( this.usernameLabel );
        l.translateLabel( this.passwordLabel );
        l.translateToggleButton( this.rememberCheckBox );
        l.translateLabel( this.forgotPasswordLabel );
        l.translateButton( this.loginButton );
        l.translateButton( this.cancelButton );
        this.setTitle( l.translate("LoginForOnlineFunctionality") );
        ( (TitledBorder) this.infoPanel.getBorder() ).setTitle( Localizer.getInstance().translate("LoginForOnlineFunctionality") );
    }

    /**
     * Start the login
     */
    final void startLogin() {
        // A second click or Enter during a running attempt only shows a message and leaves the
        // current thread and timer untouched.
        if (loginThread != null && loginThread.isAlive()){
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("LoginRunning"), Localizer.getInstance().translate("HelpLoginRunning") );
            return;
        }
        // A new thread is created for each attempt because a Java Thread can be started only once.
        loginThread = new LoginThread( this );
        loginButton.setEnabled(false);
        // The button stays disabled with a spinner until finishLogin or showLoginError re-enables
        // it.
        loginButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/ajax-loader.gif")));
        // The flag is reset before the thread starts, so a true value left from the previous
        // attempt does not carry over to this one.
        loginFinished = false;
        loginThread.start();
        // A cancelled timer cannot schedule again, so every attempt gets a fresh one
        timeoutTimer.cancel();
        timeoutTimer = new Timer();
        // The timeout task fires 20000 ms, that is 20 seconds, after the start unless one of the
        // finishing methods cancels the timer first.
        timeoutTimer.schedule(new LoginTimeoutTask(this), 20000);
    }

    /**
     * Finish a successful login
     * Stores the username and password if the user selected so
     */
    public final void finishLogin() {
        // Marking the attempt finished and cancelling the timer first discards the pending timeout
        // task, so it cannot fire after a success.
        loginFinished = true;
        timeoutTimer.cancel();
        if( rememberCheckBox.isSelected() ) {
            // Store username
            FileHelper.writeIniValue( PathRegistry.getInstance().settingsFile.toString(),"usr", this.getName() );
            String hashedPassword;
            // Field still holds the stored hash: store it as is
            if( isPasswordEntered() ) {
                // The field still holds the hash loaded by loadStoredPassword, so it is written
                // back unchanged; hashing it again would store a hash of that hash.
                hashedPassword = getPassword();
            }
            // A new password was typed: store its hash
            else {
                // The password was typed fresh, so it is salted and hashed; for example, username
                // "alice" with password "pw" hashes the text "alpw".
                hashedPassword = hashPassword();
            }
            FileHelper.writeIniValue( PathRegistry.getInstance().settingsFile.toString(),"auth", hashedPassword );
        }
        // User doesn't want to store credentials: clear
        else {
            // With the box unchecked, both stored keys are blanked, so the next construction
            // starts with empty fields.
            clearSavedCredentials();
        }
        loginButton.setEnabled(true);
        // On success the spinner icon is removed without restoring the door icon, unlike in
        // showLoginError.
        loginButton.setIcon(null);
        setVisible(false);
        try{
            // Modes 1, 4 and 5 are handed to openMode with a second argument of 0; any other
            // value, including the default 0, shows the main LanmeTix window.
            if (mapMode == 1 || mapMode == 4 || mapMode == 5){
                this.startGui.openMode(mapMode,0);
            }
            // Map mode 0 (the map library's own start, or after its log out) shows the library again
            else {
                this.startGui.getLanmeTix().setVisible(true);
            }
            // The map library is opened in both branches, after openMode or setVisible has run.
            this.startGui.getLanmeTix().getMapLibrary().open();
        } catch ( Exception e ){
            // Opening the map library window failed
            LookAndFeelManager.showError( "", Localizer.getInstance().translate("ErrorOpeningMapLibraryWindow"), e.toString() );
            // The stack trace is printed in addition to the error dialog.
            e.printStackTrace();
        }
    }

    /**
     * Show error after a failed login
     * @param errorMessage Error message
     */
    public final void showLoginError( String errorMessage ) {
        // Ends the attempt the same way finishLogin does, so the timeout task cannot also report
        // on it.
        loginFinished = true;
        timeoutTimer.cancel();
        loginButton.setEnabled(true);
        loginButton.setIcon(new ImageIcon(getClass().getResource("/lanmetix/images/door_in.png")));
        // The message comes after the button is re-enabled, so the user can retry as soon as it is
        // dismissed.
        LookAndFeelManager.showMessage(Localizer.getInstance().translate("LoginError"), errorMessage);
    }

    /**
     * Get the entered username
     * @return Username field contents
     */
    @Override
    public String getName() {
        // Overrides Component.getName, so anything asking this frame for its component name gets
        // the typed username; finishLogin stores this value and hashPassword salts with it.
        return usernameField.getText();
    }

    /**
     * Get password
     * @return Password input as String
     */
    public final String getPassword() {
        // Copies the field's char array into a String; an empty field gives "".
        return new String(passwordField.getPassword());
    }

    /**
     * Check whether the password field still holds the stored password hash
     * @return true if the field is not empty and holds the stored hash
     */
    public final boolean isPasswordEntered() {
        // Returns true only for a non-empty field while passwordPlaceholder is false, which is the
        // state right after loadStoredPassword fills in the hash and before any key clears it.
        if( getPassword() == null || getPassword().equals("") || this.passwordPlaceholder ) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Hash the entered password, salted with the first two characters of the username
     * @return SHA-256 hash as hex; empty string if SHA-256 is not available
     */
    public final String hashPassword( ) {
        try
        {
            // Every Java platform must provide SHA-256, so the catch branch is not expected to
            // run.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] mdbytes;
            StringBuilder sb;
            // The salt is the first min(2, length) characters of the username: "x" gives "x"
            // followed by the password, and an empty username adds nothing. getBytes uses the
            // platform default charset, so non-ASCII passwords can hash differently on systems
            // with another default.
            md.update( (getName().substring(0, Math.min(2, getName().length())) + getPassword() ).getBytes() );
            mdbytes = md.digest();
            sb = new StringBuilder();
            for ( byte element : mdbytes ) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps two
                // zero-padded ones: byte 0x0A becomes 266, which is "10a" and then "0a", and byte
                // -1 becomes 511, which is "1ff" and then "ff".
                sb.append( Integer.toString( ( element & 0xff ) + 0x100, 16).substring( 1 ) );
            }
            // The 32-byte digest gives a 64-character lowercase hex string.
            return sb.toString();
        } catch ( NoSuchAlgorithmException e ) {
            System.out.println ( e );
            // An empty result stored as auth is later treated by loadStoredPassword as no stored
            // credentials.
            return "";
        }
    }


    /**
     * Clear saved credentials
     */
    private static void clearSavedCredentials(){
        // Both keys are blanked together, so usr and auth are never left half set.
        FileHelper.writeIniValue( PathRegistry.getInstance().settingsFile.toString(),"usr", "" );
        FileHelper.writeIniValue( PathRegistry.getInstance().settingsFile.toString(),"auth", "" );
    }

    /**
     * Load the stored username and password hash from the settings ini file if there are any
     * Otherwise clear the stored values
     */
    private void loadStoredPassword(){
        String storedUsername = FileHelper.readIniValue(PathRegistry.getInstance().settingsFile.toString(),"usr");
        String storedPassword = FileHelper.readIniValue(PathRegistry.getInstance().settingsFile.toString(),"auth");
        // If either value is missing or empty, both are cleared, so a username without a hash, or
        // a hash without a username, is not kept.
        if (
                storedUsername == null
                || storedPassword == null
                || storedUsername.equals("")
                || storedPassword.equals("")
        ) {
            clearSavedCredentials();
        }
        else {
            usernameField.setText(storedUsername);
            passwordField.setText(storedPassword);
            // The remember box starts checked, so a successful login keeps the stored pair unless
            // the user unticks it.
            rememberCheckBox.setSelected(true);
            // This marks the field as holding the stored hash, so finishLogin saves it as is
            // instead of hashing it.
            passwordPlaceholder = false;
        }
    }

    /**
     * Login button pressed
     * @param evt Event
     */
    void loginButtonActionPerformed( ActionEvent evt ) {
        // Same entry point as pressing Enter in the password field.
        startLogin();
    }

    /**
     * Cancel button pressed
     * @param evt Event
     */
    void cancelButtonActionPerformed( ActionEvent evt ) {
        // This only hides the window; an attempt already started is not stopped here, and its
        // timeout stays scheduled.
        setVisible(false);
    }

    /**
     * Action in the password field
     * @param evt Event
     */
    void passwordFieldActionPerformed( ActionEvent evt ) {
    }

    /**
     * Key in the password field: Enter starts the login,
     * any other key replaces a stored hash with an empty field
     * @param evt Event
     */
    void passwordFieldKeyAction( KeyEvent evt ) {
        // Enter starts the login whether the field holds the stored hash or a typed password.
        if( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            startLogin();
        }
        else if( !passwordPlaceholder ) {
            // The first other key while the stored hash is shown empties the field and sets the
            // flag, so the user types a new password and finishLogin hashes it; later keys skip
            // this branch.
            passwordField.setText("");
            passwordPlaceholder = true;
        }
    }

    /**
     * Forgot password label clicked: open the matching page
     * @param evt Event
     */
    void forgotPasswordLabelMouseAction( MouseEvent evt ) {
        UserSettings settings = new UserSettings();
        // A language setting of 2 selects the localized page, and every other value uses the
        // default page.
        if( settings.language == 2 ) {
            FileHelper.openUrl( PathRegistry.getInstance().localizedForgotPasswordPage );
        }
        else {
            FileHelper.openUrl( PathRegistry.getInstance().forgotPasswordPage );
        }
    }

    /**
     * Sets the Nimbus look and feel and starts LoginLauncher on the event queue
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // Nimbus is applied only if it is installed; otherwise the current look and feel
                // stays.
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged at SEVERE level and startup continues with the
            // current look and feel.
            java.util.logging.Logger.getLogger(GUILogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GUILogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GUILogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GUILogin.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        // Creating the window is deferred to the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new LoginLauncher());
    }

}
