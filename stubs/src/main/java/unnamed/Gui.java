/* Stand-in for the game server (host) that loads the mod: the parts of the server window that come from the host
 * (window closing, chat field, log, stats and player list). */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Closing the window stops the server. */
class ga extends WindowAdapter {
    private final ft server;

    ga(ft server) {
        this.server = server;
    }

    public void windowClosing(WindowEvent e) {
        server.stop();
    }
}

/** The chat field: a line typed there runs as a server command. */
class gb implements ActionListener {
    private final fz gui;
    private final JTextField field;

    gb(fz gui, JTextField field) {
        this.gui = gui;
        this.field = field;
    }

    public void actionPerformed(ActionEvent e) {
        String line = field.getText().trim();
        if (line.length() > 0) fz.a(gui).a(line, fz.a(gui));
        field.setText("");
    }
}

/** Focus on the log. */
class gc extends FocusAdapter {
    gc(fz gui) {
    }
}

/** The player list, refreshed every second. */
class gd extends JList {
    gd(final ft server) {
        new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String[] names = server.ab().eduGetPlayerAliasList();
                setListData(java.util.Arrays.copyOf(names, names.length - 1));
            }
        }).start();
    }
}

/** Memory use, refreshed every second. */
class ge extends JComponent {
    ge(ft server) {
        setPreferredSize(new Dimension(256, 40));
        new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                repaint();
            }
        }).start();
    }

    protected void paintComponent(Graphics g) {
        Runtime rt = Runtime.getRuntime();
        g.drawString("Memory use: " + (rt.totalMemory() - rt.freeMemory()) / 1024 / 1024 + " mb", 4, 15);
    }
}

/** The log view: each log line, after the mod's translation, is appended. */
class gg extends Handler {
    private final JTextArea area;

    gg(JTextArea area) {
        this.area = area;
    }

    public void publish(final LogRecord record) {
        if (EduServerHooks.getS().guilogoutputhandler_prePublish(record)) return;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                area.append(record.getMessage() + "\n");
            }
        });
    }

    public void flush() {
    }

    public void close() {
    }
}
