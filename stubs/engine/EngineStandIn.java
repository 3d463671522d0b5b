// Stands in for the location engine's servers, which are not rebuilt here. The example and the
// tests run it on 127.0.0.1 and point the system property engine.server.url at baseUrl(); the
// engine's HTTP client sends every request's path and query there. It serves network location,
// the cloud config, the hot-grid file and the indoor/outdoor model, and keeps the collection's upload batches; the positions
// of cells and access points, the config's settings, the grid and model files are what the example's own
// calls give it.
package engine;

import com.amap.api.col._3sl.PbMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Network location ({@link #LOCATE_PATH}): the request body is the engine's request message
 * (com.amap.api.col._3sl.mf); the answer is the PB answer message (com.amap.api.col._3sl.bg) with a
 * fix at the mean of the known positions of the request's cells and access points, each weighed
 * by its signal, or code 0 and no point ("no fix") when it knows none of them.
 */
public final class EngineStandIn {
    /** The path of the engine's network-location requests. */
    public static final String LOCATE_PATH = "/aloc_wanxiang_rest/app-default/std";

    /** The path of the engine's cloud-config requests. */
    public static final String CONFIG_PATH = "/aloc/updatable";
    /** The path of the hot-grid file (the collection's grid URL with "/v1"). */
    public static final String GRID_PATH = "/collect-hot-grid/v1";
    /** Where the collection's upload tunnels post their batches (the tunnel's name follows). */
    public static final String COLLECTION_PATH = "/collection";
    /** The indoor/outdoor model request (a POST of the model's name and the version it holds). */
    public static final String MODEL_PATH = "/model/get";

    /** The ephemeris folder: "latest.txt" names the latest file and its MD5, the file follows. */
    public static final String EPHEMERIS_PATH = "/ephemeris-hourly/";
    /** The restrictor's fence file. */
    public static final String FENCE_PATH = "/gnss-2fence";

    /** A known position: latitude and longitude in degrees, radius in metres. */
    private static final class Place {
        final double lat;
        final double lon;
        final double radius;

        Place(double lat, double lon, double radius) {
            this.lat = lat;
            this.lon = lon;
            this.radius = radius;
        }
    }

    private final HttpServer server;
    private final Map<String, Place> cells = new HashMap<>();       // "mcc:mnc:lac:cid"
    private final Map<Long, Place> accessPoints = new HashMap<>();  // BSSID as a number
    private String config = "{}";
    private byte[] grid;
    private byte[] model;
    private final java.util.List<byte[]> batches = new java.util.ArrayList<>();

    private EngineStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts a stand-in on 127.0.0.1 at a free port. */
    public static EngineStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        EngineStandIn standIn = new EngineStandIn(server);
        server.createContext(LOCATE_PATH, standIn::locate);
        server.createContext(CONFIG_PATH, standIn::config);
        server.createContext(GRID_PATH, standIn::grid);
        server.createContext(COLLECTION_PATH, standIn::keep);
        server.createContext(MODEL_PATH, standIn::model);
        server.createContext(EPHEMERIS_PATH, standIn::ephemeris);
        server.createContext(FENCE_PATH, standIn::fences);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL to put in the system property engine.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Places the cell mcc/mnc/lac/cid (lac is the TAC, cid the CI for LTE). */
    public synchronized void putCell(int mcc, int mnc, long lac, long cid, double lat, double lon, double radius) {
        cells.put(mcc + ":" + mnc + ":" + lac + ":" + cid, new Place(lat, lon, radius));
    }

    /** Places the access point with the BSSID mac ("aa:bb:cc:dd:ee:ff"). */
    public synchronized void putAccessPoint(String mac, double lat, double lon, double radius) {
        accessPoints.put(Long.parseLong(mac.replace(":", ""), 16), new Place(lat, lon, radius));
    }

    /** The cloud config's settings, a JSON object of sections ({"c": {"cs": 1}, "p": 600000}). */
    public synchronized void setConfig(String settingsJson) {
        config = settingsJson;
    }

    /** The hot-grid file: its four lines (level, city code, "x,y", the Base64 grid). */
    public synchronized void setGrid(String text) {
        grid = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The indoor/outdoor model file. */
    public synchronized void setModel(byte[] file) {
        model = file;
    }

    /** The model with its hash as ETag; 304 when the request's version is that one, 404 when none. */
    private void model(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        byte[] file;
        synchronized (this) {
            file = model;
        }
        sendTagged(exchange, file, tag -> request.contains("\"version\":\"" + tag + "\""));
    }

    /** file with its hash as ETag: 304 when held says the engine has that version, 404 when there is none. */
    private void sendTagged(HttpExchange exchange, byte[] file, java.util.function.Predicate<String> held) throws IOException {
        if (file == null) {
            send(exchange, 404, null);
            return;
        }
        String tag = Integer.toHexString(java.util.Arrays.hashCode(file));
        if (held.test(tag)) {
            send(exchange, 304, null);
            return;
        }
        exchange.getResponseHeaders().set("ETag", tag);
        send(exchange, 200, file);
    }

    /** The config request's answer: gzip of {"location": settings}, the module the engine asks for. */
    private void config(HttpExchange exchange) throws IOException {
        String body;
        synchronized (this) {
            body = "{\"location\":" + config + "}";
        }
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        exchange.getRequestBody().readAllBytes();
        // Not labelled Content-Encoding: the engine gunzips the body itself.
        send(exchange, 200, zipped.toByteArray());
    }

    /** The grid file with its hash as ETag; 304 when the engine holds that one, 404 when none. */
    private void grid(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (this) {
            file = grid;
        }
        sendTagged(exchange, file, tag -> tag.equals(exchange.getRequestHeaders().getFirst("If-None-Match")));
    }

    /** The upload batches received so far, oldest first, as the tunnels sent them. */
    public synchronized java.util.List<byte[]> batches() {
        return new java.util.ArrayList<>(batches);
    }

    private void keep(HttpExchange exchange) throws IOException {
        byte[] batch = exchange.getRequestBody().readAllBytes();
        synchronized (this) {
            batches.add(batch);
        }
        send(exchange, 200, null);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private void locate(HttpExchange exchange) throws IOException {
        byte[] answer;
        try (InputStream in = exchange.getRequestBody()) {
            answer = answer(PbMessage.parse(in.readAllBytes(), PbMessage::new));
        } catch (IOException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The answer to one request message; field numbers as in the stand-ins of mf, rf, yf and bg. */
    synchronized byte[] answer(PbMessage request) {
        double weights = 0;
        double lat = 0;
        double lon = 0;
        double radius = 0;
        boolean byAccessPoints = false;
        for (PbMessage cell : request.getMessages(2, PbMessage::new)) {
            Place place = cells.get(cell.getInt(7) + ":" + cell.getInt(8) + ":" + cell.getLong(1) + ":" + cell.getInt(6));
            if (place != null) {
                double weight = weight(cell.getInt(10));
                weights += weight;
                lat += weight * place.lat;
                lon += weight * place.lon;
                radius += weight * place.radius;
            }
        }
        for (PbMessage accessPoint : request.getMessages(3, PbMessage::new)) {
            Place place = accessPoints.get(accessPoint.getLong(1));
            if (place != null) {
                double weight = weight(accessPoint.getInt(6));
                weights += weight;
                lat += weight * place.lat;
                lon += weight * place.lon;
                radius += weight * place.radius;
                byAccessPoints = true;
            }
        }
        PbMessage answer = new PbMessage();
        if (weights == 0) {
            answer.set(1, 0);
            return answer.toByteArray();
        }
        answer.set(1, 1);
        PbMessage baseInfo = new PbMessage();
        // The result type: 5 when access points placed the fix, 6 for cells alone.
        baseInfo.set(1, byAccessPoints ? 5 : 6);
        answer.set(2, baseInfo);
        PbMessage point = new PbMessage();
        point.set(1, (int) Math.round(lat / weights * 1e6));
        point.set(2, (int) Math.round(lon / weights * 1e6));
        point.set(3, (float) (radius / weights));
        answer.add(3, point);
        return answer.toByteArray();
    }

    /** A stronger signal (in dBm) weighs more; an unknown one (not negative) weighs 1. */
    private static double weight(int dbm) {
        return dbm < 0 ? Math.max(1, 130 + dbm) : 1;
    }

    private String ephemerisName;
    private byte[] ephemeris;
    private byte[] fences;

    /** The ephemeris file that latest.txt names, under its name. */
    public synchronized void setEphemeris(String name, byte[] file) {
        ephemerisName = name;
        ephemeris = file;
    }

    /** The restrictor's fence file: a fence pair a line, as the engine's fence loader reads it. */
    public synchronized void setFences(String text) {
        fences = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** latest.txt: "name md5hex" of the file given; the file itself under its name; else 404. */
    private void ephemeris(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(EPHEMERIS_PATH.length());
        String latest;
        byte[] file;
        synchronized (this) {
            latest = ephemeris == null ? null : ephemerisName;
            file = ephemeris;
        }
        if (latest == null) {
            send(exchange, 404, null);
        } else if (name.equals("latest.txt")) {
            String md5;
            try {
                md5 = String.format("%032x", new java.math.BigInteger(1,
                        java.security.MessageDigest.getInstance("MD5").digest(file)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            send(exchange, 200, (latest + " " + md5 + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else {
            send(exchange, name.equals(latest) ? 200 : 404, name.equals(latest) ? file : null);
        }
    }

    /** The fence file with its hash as ETag; 304 when the engine holds that one, 404 when none. */
    private void fences(HttpExchange exchange) throws IOException {
        byte[] file;
        synchronized (this) {
            file = fences;
        }
        sendTagged(exchange, file, tag -> tag.equals(exchange.getRequestHeaders().getFirst("If-None-Match")));
    }
}
