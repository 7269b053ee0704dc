/*
 * The desktop shortcut program (jar.jar in the installer's resources). The installer adds
 * desktoplauncher/edupath.ini, holding the install folder, to its copy of this jar; started, it
 * reads that folder and starts the launcher there (<folder>/launcher.jar, working directory
 * <folder>), the same Java running both.
 */
package desktoplauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class DesktopLauncher {

    public static void main(String[] args) throws IOException {
        InputStream in = DesktopLauncher.class.getResourceAsStream("edupath.ini");
        if (in == null) {
            throw new FileNotFoundException("desktoplauncher/edupath.ini is missing from the shortcut jar.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        File base = new File(new String(out.toByteArray(), "UTF-8").trim());
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        new ProcessBuilder(java, "-jar", new File(base, "launcher.jar").getAbsolutePath())
                .directory(base).inheritIO().start();
    }
}
