/*
 * Stand-in for the game itself (net.minecraft.LauncherFrame). The game cannot be had: this frame
 * only stands where it stands. b(user) tells whether the game files are in place for offline play
 * (<game dir>/bin/version, the mark a game update leaves); a(...) starts the "game": when the force
 * update flag (net.minecraft.a.e) is set it first writes bin/version, then shows who plays.
 * The game dir is <cwd>/minecraft, or <cwd>/dist/minecraft when dist exists, as in the launcher.
 */
package net.minecraft;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LauncherFrame extends Frame {

    public f a_3;
    private Label playLabel = new Label("", Label.CENTER);

    public LauncherFrame() {
        super("Minecraft");
        add(playLabel, BorderLayout.CENTER);
        setSize(480, 300);
        addWindowListener(new GameCloseListener());
    }

    static File gameDir() {
        return new File(new File("dist").exists() ? "dist/minecraft" : "minecraft").getAbsoluteFile();
    }

    public boolean b(String user) {
        return new File(gameDir(), "bin/version").exists();
    }

    public void a(String user, String password) {
        start(user, a_3 == null ? null : (String) a_3.a.get("sessionId"));
    }

    public void a(String user) {
        start(user, null);
    }

    private void start(String user, String sessionId) {
        if (a.e) {
            File bin = new File(gameDir(), "bin");
            bin.mkdirs();
            String latest = a_3 == null ? null : (String) a_3.a.get("latestVersion");
            try {
                FileWriter out = new FileWriter(new File(bin, "version"));
                out.write(latest == null ? "0" : latest);
                out.close();
                a.e = false;
            } catch (IOException ex) {
                System.out.println("Game update failed: " + ex);
            }
        }
        playLabel.setText("Playing as " + user + (sessionId == null ? " (offline)" : " (session " + sessionId + ")"));
    }

    public static void main(String[] args) {
        LauncherFrame frame = new LauncherFrame();
        frame.a(args.length > 0 ? args[0] : "Player");
        frame.setVisible(true);
    }
}
