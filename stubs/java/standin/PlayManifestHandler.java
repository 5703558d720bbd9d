/*
 * Stand-in for the media server's playManifest endpoint, from which the background radio
 * (com.belravel.amgvideo.RadioServiceConnection) plays an entry as a progressive file:
 * {server}/p/{partner}/sp/{partner}00/playManifest/entryId/{entryId}/format/url/... . It answers
 * with the file {server path}/{partner}/{entryId} of the StandInServer's data folder, the same file
 * the player stand-ins fetch for that entry, or 404 when there is none.
 * Register it for each server's path: StandInServer.handle("/amg/p/", new PlayManifestHandler()), and
 * "/kaltura/p/" for the Kaltura player's hand-over.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PlayManifestHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int p = path.indexOf("/p/");
        String[] parts = path.substring(p + 3).split("/");
        String entryId = null;
        for (int i = 0; i + 1 < parts.length; i++) {
            if ("entryId".equals(parts[i])) {
                entryId = parts[i + 1];
            }
        }
        File file = entryId == null ? null
                : new File(StandInServer.folder(), path.substring(0, p) + "/" + parts[0] + "/" + entryId);
        if (file == null || !file.isFile()) {
            StandInServer.send(exchange, 404, "text/plain", "no such entry".getBytes("UTF-8"));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        StandInServer.send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }
}
