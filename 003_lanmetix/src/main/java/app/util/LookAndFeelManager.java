/*
 * The map library's name for the error dialog: every call goes to launcher.util.ErrorDialog,
 * which translates the texts and shows them with JOptionPane.
 */
package app.util;

import launcher.util.ErrorDialog;

public final class LookAndFeelManager
{
    public static final ErrorDialog dialogs = ErrorDialog.getInstance();

    private LookAndFeelManager()
    {
    }

    public static void showMessage(String title, String message)
    {
        ErrorDialog.showMessage(title, message);
    }

    public static void showError(String errorCode, String message, String details)
    {
        ErrorDialog.showErrorDetails(errorCode, message, details);
    }
}
