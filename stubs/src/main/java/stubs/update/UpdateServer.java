/*
 * Update server stand-in: a small HTTP server on this machine that serves the files of one folder,
 * such as version.txt (one decimal, the latest version) and changelog/en.html, as the launcher's
 * update server would. Point the launcher's update-url setting (launchersettings.ini) at it.
 * Usage: java stubs.update.UpdateServer <folder> [port]   (default port 8093)
 */
package stubs.update;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class UpdateServer implements HttpHandler {

    private final File folder;
    private HttpServer server;

    public UpdateServer(File folder) {
        this.folder = folder.getAbsoluteFile();
    }

    /** Starts serving on localhost; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        byte[] body;
        int status = 200;
        if (file.isFile() && file.getPath().startsWith(folder.getCanonicalPath())) {
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = "Not found".getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = new UpdateServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 8093);
        System.out.println("Update server stand-in on http://localhost:" + port + "/ serving " + args[0]);
    }
}
