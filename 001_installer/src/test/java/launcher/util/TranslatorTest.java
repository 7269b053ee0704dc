/*
 * Checks that choosing a language with no translation shows error 301 and leaves keys
 * untranslated, and that switching to "en" and reloading gives real text. A watcher thread answers
 * each dialog so the test never waits on a user.
 */
package launcher.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import launcher.AppInfo;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TranslatorTest
{
  /** The first use with a language that has no translation shows error 301 and leaves keys as they are. */
  @Test
  void missingTranslationShowsErrorAndKeepsKeys() throws Exception
  {
    final AtomicReference<String> shown = new AtomicReference<String>();
    // Every 50 ms it scans all windows and answers any showing dialog with OK, recording its
    // message for the assertion.
    Thread closer = new Thread(() -> {
      // A dialog clears its value when its shown event arrives: answer until it closes.
      while (true)
      {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing())
          {
            // Takes the option pane to be the first component of the dialog's content pane.
            JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
            shown.set(String.valueOf(pane.getMessage()));
            try
            {
              // Setting the value on the Swing thread closes the option pane's dialog.
              SwingUtilities.invokeAndWait(() -> pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION)));
            }
            catch (Exception e)
            {
              throw new RuntimeException(e);
            }
          }
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    // Daemon, because the loop only ends on interrupt and must not keep the test JVM alive.
    closer.setDaemon(true);
    closer.start();

    // Must be set before the first getInstance, so the first load uses the unknown language.
    AppInfo.language = "xx";
    Translator translator = Translator.getInstance();
    assertTrue(shown.get().contains("301"), shown.get());
    assertEquals("TitleHelp", translator.translate("TitleHelp"));

    AppInfo.language = "en";
    // The instance already exists, so the new language only takes effect after a reload.
    translator.reloadTranslations();
    assertEquals("Help", translator.translate("TitleHelp"));
    assertEquals("FI", Translator.getLanguageList().findLanguage("fi").getRegion());
  }
}
