/*
 * Wraps JOptionPane dialogs behind one shared instance obtained through getMsgBox. Each method
 * opens a modal dialog with no parent component and returns only after the user closes it. notice
 * and error only display text, while input, inputPassword and confirm return what the user entered
 * or chose.
 */
package unnamed;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Easy usable message box.
 *
 */
public class EduMessageBox
{
        /**
         * Created on the first getMsgBox call and then reused for every later call.
         */
        private static EduMessageBox singleton;
       
        /**
         * The private constructor, together with clone throwing, keeps getMsgBox as the only way
         * to get an instance.
         */
        private EduMessageBox () {}
       
        /**
         * Shows simple text in message box.
         */
        protected void notice(String title, String message) 
        {
             JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
        } 
       
        /**
         * Shows input in message box.
         */
        protected String input(String title, String description) 
        {
             // JOptionPane.showInputDialog returns null when the user cancels or closes the
             // dialog, so callers must handle null.
             return JOptionPane.showInputDialog(null, description, title, JOptionPane.INFORMATION_MESSAGE); 
        } 
       
        /**
         * Shows password input in message box.
         */
        protected String inputPassword(String title, String description, boolean showCancelButton) 
        {
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
            JPasswordField password = new JPasswordField(15);
            panel.add(new JLabel(description));
            panel.add(password);
            // The dialog's return value is not checked; the method returns whatever is in the
            // field once the dialog closes, whichever button closed it.
            if(showCancelButton)
            	JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION);
            else
            	JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.DEFAULT_OPTION);
             // getPassword returns a char array, which is copied into a new String here.
             return new String(password.getPassword());
        } 
        
        
        /**
         * Shows a confirm dialog box.
         */
        protected boolean confirm(String message, String title) 
        {
            int response = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // No gives 1 and closing the window gives -1, so both of those return false.
            if(response == JOptionPane.YES_OPTION)
            	return true;
            return false;
        } 
        
        
        /**
         * Shows that there was an error.
         */
        protected void error(String message, String optionalDetailedErrorMessage) 
        {
             String errorMsg = "";
             // An empty detail string shows only the main message, and anything else appends a
             // detail line. The argument must not be null, since equals is called on it.
             if (optionalDetailedErrorMessage.equals("")) errorMsg = "There was an error.\nError message: "+message;
             else errorMsg = "There was an error.\nError message: "+message+"\n" +
                            "Detailed error message"+": "+optionalDetailedErrorMessage;
             JOptionPane.showMessageDialog(null, errorMsg, "Error", JOptionPane.ERROR_MESSAGE); 
        } 
       
        /**
         * Call this function to get a global pointer to the message box object.
         */
        public static EduMessageBox getMsgBox() {
                if ( singleton == null ) {
                        singleton = new EduMessageBox();
                }
                return singleton;
        }
       
        @Override
        public Object clone() throws CloneNotSupportedException {
          throw new CloneNotSupportedException();  // to prevent cloning
        }
        
}
