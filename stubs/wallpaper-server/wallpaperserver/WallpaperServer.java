package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the wallpaper list server, on the JDK's own HTTP server and bound to loopback.
 * LIST_PATH answers the list that LoadWallpaperAsyncTaskIOS12 reads, built at each request from
 * a folder with one subfolder a category: wallpapers.category[] of name and wallpaper[], each
 * with thumbUrl and url pointing back at this server. /wallpapers/Category/file serves the image
 * with its Content-Length.
 * Run it alone: java stubs/wallpaper-server/wallpaperserver/WallpaperServer.java [port]
 */
public class WallpaperServer {
    public static final String LIST_PATH = "/assets/ios7wallpapers/production_ios7wallpapers.js";
    private static final String IMAGE_PATH = "/wallpapers/";
    /**
     * The placeholder images, relative to the project's root.
     */
    public static final File WALLPAPERS = new File("stubs/wallpaper-server/wallpapers");

    private final File folder;
    private final HttpServer server;

    public WallpaperServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(LIST_PATH, this::sendList);
        server.createContext(IMAGE_PATH, this::sendImage);
        server.start();
    }

    /**
     * The address to give the app (system property wallpaper.url).
     */
    public String listUrl() {
        return base() + LIST_PATH;
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void sendList(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"wallpapers\":{\"category\":[");
        File[] categories = sorted(folder.listFiles(File::isDirectory));
        for (int i = 0; i < categories.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"").append(categories[i].getName()).append("\",\"wallpaper\":[");
            File[] images = sorted(categories[i].listFiles(File::isFile));
            for (int j = 0; j < images.length; j++) {
                String url = base() + IMAGE_PATH + categories[i].getName() + "/" + images[j].getName();
                json.append(j == 0 ? "" : ",").append("{\"thumbUrl\":\"").append(url).append("?thumb\",\"url\":\"").append(url).append("\"}");
            }
            json.append("]}");
        }
        json.append("]}}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sendImage(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length()).split("/");
        File image = parts.length == 2 ? new File(new File(folder, parts[0]), parts[1]) : null;
        if (image == null || !image.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(image.toPath()));
    }

    private static File[] sorted(File[] files) {
        File[] list = files == null ? new File[0] : files;
        Arrays.sort(list);
        return list;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = new WallpaperServer(WALLPAPERS, args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Wallpaper list at " + server.listUrl());
    }
}
