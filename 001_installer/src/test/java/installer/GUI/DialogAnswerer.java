/*
 * Test helper: answers the installer's modal dialogs as a user would. Each option pane gets the next
 * Integer answer (OK when none is left) and is recorded as "title: message"; a file chooser gets the
 * next File answer and is approved.
 */
package installer.GUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class DialogAnswerer extends Thread implements AutoCloseable
{
  final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
  private final Deque<Object> answers;
  private final Map<Object, Object> handled = new IdentityHashMap<Object, Object>();
  private volatile boolean running = true;

  DialogAnswerer(Object... answers)
  {
    this.answers = new ArrayDeque<Object>(Arrays.asList(answers));
    setDaemon(true);
    start();
  }

  @Override
  public void run()
  {
    while (running)
    {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          answer((JDialog) w);
      try
      {
        Thread.sleep(50);
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
  }

  private void answer(final JDialog dialog)
  {
    final JOptionPane pane = find(dialog, JOptionPane.class);
    final JFileChooser chooser = find(dialog, JFileChooser.class);
    final Object key = pane != null ? pane : chooser;
    // A dialog clears its value when its shown event arrives: a pane is answered after that, until it closes.
    final boolean again = handled.containsKey(key);
    if (key == null || again && pane == null)
      return;
    final Object answer = again ? handled.get(key) : answers.isEmpty() ? Integer.valueOf(JOptionPane.OK_OPTION) : answers.poll();
    handled.put(key, answer);
    if (!again)
      try
      {
        Thread.sleep(300);
      }
      catch (InterruptedException e)
      {
        return;
      }
    try
    {
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          if (pane != null)
          {
            if (!again)
              seen.add(dialog.getTitle() + ": " + pane.getMessage());
            pane.setValue(answer);
          }
          else
          {
            chooser.setSelectedFile((File) answer);
            chooser.approveSelection();
          }
        }
      });
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  private static <T> T find(Component c, Class<T> type)
  {
    if (type.isInstance(c))
      return type.cast(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
      {
        T found = find(child, type);
        if (found != null)
          return found;
      }
    return null;
  }

  /** Waits until a dialog whose text contains part has been answered. */
  String await(String part) throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      synchronized (seen)
      {
        for (String s : seen)
          if (s.contains(part))
            return s;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog with \"" + part + "\", seen " + seen);
  }

  @Override
  public void close()
  {
    running = false;
  }
}
