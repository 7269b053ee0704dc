/*
 * Shows information and error dialogs through JOptionPane, passing their text through Translator
 * first. Both display methods are static and need no instance; getInstance keeps one lazily
 * created object, and clone always throws, so no copy of it can be made.
 */
package launcher.util;

import javax.swing.JOptionPane;

/**
 * Singleton for sending error messages to the user.
 * More granular errors can be sent as well, if error code and message is specified.
 */
public final class ErrorDialog {
    
    /** Instance of the singleton. */
    private static ErrorDialog instance;
    
    /** Private constructor. */
    private ErrorDialog() {
    }
    
    /** 
     * Shows an information message to the user.
     * Translates the texts if/when applicable.
     * 
     * @param title     Title of the dialog.
     * @param message   Message that is presented to the user.
     */
    public static void showMessage(final String title, final String message) {
        //Translate the messages if/when applicable
        Translator translator = Translator.getInstance();
        // Text with no entry in the translation map is shown as given, so callers may pass either
        // translation keys or literal text.
        final String translatedMessage = translator.translate(message);
        final String translatedTitle = translator.translate(title);
        
        //Show the message
        JOptionPane.showMessageDialog(null, translatedMessage , translatedTitle, JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Shows an error message detailing the error with a message
     * and error code.
     * Translates the messages if/when applicable.
     * 
     * @param errorCode The error code.
     * @param message   The error message to display.
     * @param details   Any additional details such as specific
     *                  error message (for example exception message).
     */
    public static void showErrorDetails(final String errorCode, final String message, final String details) {
        final String errorCodeString;
        
        //Compose the message
        Translator translator = Translator.getInstance();
        // details must not be null, since equals is called on it. Only message and the fixed
        // labels are translated, never details or errorCode; e.g. code 301 with details Language:
        // de shows the three lines plus a Detailed error message line, while empty details drop
        // that line and the period.
        if (details.equals("")) { //no details
            errorCodeString = 
                    translator.translate("There was an error.") + "\n"
                    + translator.translate("Error code") + ": " + errorCode + "\n"
                    + translator.translate("Error message") + ": " + translator.translate(message);
        } else { //detailed message
            errorCodeString = 
                    translator.translate("There was an error.") + "\n"
                    + translator.translate("Error code") + ": " + errorCode + "\n"
                    + translator.translate("Error message") + ": " + translator.translate(message) + ".\n"
                    + translator.translate("Detailed error message") + ": " + details;
        }
        
        // With no parent window the dialog is centred on screen, and the call blocks the calling
        // thread until the user closes it.
        JOptionPane.showMessageDialog(null, errorCodeString, translator.translate("Error"), JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Method to get instance of the singleton class.
     * @return   Instance of the singleton.
     */
    public static ErrorDialog getInstance() {
        if (instance == null) {
            instance = new ErrorDialog();
        }
        return instance;
    }
    
    /**
     * We do not want to declare clones of this singleton.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException(); 
    }
}
