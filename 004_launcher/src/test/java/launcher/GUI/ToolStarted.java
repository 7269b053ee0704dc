package launcher.GUI;

import java.io.FileWriter;

/** Test helper: the main class of the test's AldaRen.jar; marks in its working folder that it ran. */
public final class ToolStarted {

    public static void main(String[] args) throws Exception {
        FileWriter out = new FileWriter("started.txt");
        out.write("started");
        out.close();
    }
}
