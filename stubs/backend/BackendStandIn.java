// Stands in for the app's subscription backend (billing, e-mailed codes and device slots), which is
// not rebuilt here. Tests and the start command run it on 127.0.0.1 and point the system property
// app.backend.url at baseUrl().
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Answers every path of SubscriptionApi from the state it keeps: everyone is on the free plan; it
 * hands out checkout and portal page URLs but never makes anyone paid by itself. Only a test's own
 * call of {@link #grantPlan} gives an e-mail a paid plan. Send-code keeps the 4-digit codes it
 * would e-mail, for {@link #lastCode}. Verify-bind binds an install to the e-mail's plan up to
 * {@link #setSlotLimit} installs, force-unbind frees them all, unbind returns one install to free.
 */
public final class BackendStandIn {
    /** A paid plan bought with one e-mail, and the installs bound to it. */
    private static final class Plan {
        String tier;
        final Set<String> devices = new LinkedHashSet<>();
    }

    private final HttpServer server;
    private final Map<String, Plan> plans = new HashMap<>();          // by e-mail
    private final Map<String, String> boundEmail = new HashMap<>();   // userUUID -> e-mail
    private final Map<String, String> codes = new HashMap<>();        // e-mail -> pending code
    private final Random random = new Random();
    private int slotLimit = 2;
    private String lastCheckoutUrl;
    private String lastPortalUrl;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts a stand-in on 127.0.0.1 at [port] (0 for a free one). */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn backend = new BackendStandIn(server);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL to put in the system property app.backend.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- What only a test's own calls do.

    /** Gives [email] a paid plan of [tier] (a SubscriptionTier id) and binds the install [userUUID] (may be null) to it. */
    public synchronized void grantPlan(String email, String userUUID, String tier) {
        Plan plan = plans.computeIfAbsent(email, e -> new Plan());
        plan.tier = tier;
        if (userUUID != null) bind(userUUID, email, plan);
    }

    /** The code last "e-mailed" to [email] and not yet used, or null. */
    public synchronized String lastCode(String email) {
        return codes.get(email);
    }

    /** How many installs one plan may be bound to (2 unless set). */
    public synchronized void setSlotLimit(int limit) {
        slotLimit = limit;
    }

    public synchronized String lastCheckoutUrl() {
        return lastCheckoutUrl;
    }

    public synchronized String lastPortalUrl() {
        return lastPortalUrl;
    }

    // ---- The backend's paths.

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/checkout/") && !path.equals("/checkout/session")
                    || path.startsWith("/portal/") && !path.equals("/portal/session")) {
                // The pages the browser would open; they show, and change nothing.
                respond(exchange, 200, "text/html", "<html><body>" + path + "</body></html>");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                respond(exchange, 405, "text/plain", "POST only");
                return;
            }
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            JSONObject answer;
            synchronized (this) {
                answer = answer(path, body);
            }
            if (answer == null) {
                respond(exchange, 404, "text/plain", "No such path: " + path);
            } else {
                respond(exchange, 200, "application/json; charset=utf-8", answer.toString());
            }
        } catch (JSONException e) {
            respond(exchange, 400, "text/plain", "Bad JSON: " + e.getMessage());
        }
    }

    private JSONObject answer(String path, JSONObject body) throws JSONException {
        switch (path) {
            case "/subscription/check": {
                String email = boundEmail.get(body.getString("userUUID"));
                Plan plan = email == null ? null : plans.get(email);
                if (plan == null) return new JSONObject().put("tier", "free").put("isActive", false).put("email", "");
                return new JSONObject().put("tier", plan.tier).put("isActive", true).put("email", email);
            }
            case "/checkout/session": {
                String tier = body.getString("tier");
                if (!tier.equals("starter") && !tier.equals("pro") && !tier.equals("max")) {
                    return result(false, "Unknown tier: " + tier).put("url", "");
                }
                lastCheckoutUrl = baseUrl() + "/checkout/" + UUID.randomUUID();
                return result(true, "").put("url", lastCheckoutUrl);
            }
            case "/portal/session": {
                if (!boundEmail.containsKey(body.getString("userUUID"))) {
                    return new JSONObject().put("success", false).put("url", "");
                }
                lastPortalUrl = baseUrl() + "/portal/" + UUID.randomUUID();
                return new JSONObject().put("success", true).put("url", lastPortalUrl);
            }
            case "/device/send-code": {
                String email = body.getString("email");
                if (!plans.containsKey(email)) return result(false, "No subscription found for this email");
                codes.put(email, String.format("%04d", random.nextInt(10000)));
                return result(true, "Code sent");
            }
            case "/device/verify-bind": {
                String email = body.getString("email");
                String userUUID = body.getString("userUUID");
                Plan plan = plans.get(email);
                if (plan == null) return result(false, "No subscription found for this email").put("tier", "free");
                if (!body.getString("code").equals(codes.get(email))) return result(false, "Invalid verification code").put("tier", "free");
                if (!plan.devices.contains(userUUID) && plan.devices.size() >= slotLimit) {
                    // The code stays valid, so the same one can force-unbind the old installs.
                    return result(false, "Device limit reached").put("tier", "free");
                }
                codes.remove(email);
                bind(userUUID, email, plan);
                return result(true, "Bound").put("tier", plan.tier);
            }
            case "/device/force-unbind": {
                String code = body.getString("code");
                for (Map.Entry<String, String> pending : codes.entrySet()) {
                    if (!pending.getValue().equals(code)) continue;
                    String email = pending.getKey();
                    codes.remove(email);
                    Plan plan = plans.get(email);
                    for (String device : plan.devices) boundEmail.remove(device);
                    plan.devices.clear();
                    // An empty message means done: the app shows the message only when there is one.
                    return result(true, "");
                }
                return result(false, "Invalid verification code");
            }
            case "/device/unbind": {
                String email = boundEmail.remove(body.getString("userUUID"));
                if (email == null) return result(false, "This device is not bound to a subscription");
                plans.get(email).devices.remove(body.getString("userUUID"));
                return result(true, "Device unbound");
            }
            default:
                return null;
        }
    }

    private void bind(String userUUID, String email, Plan plan) {
        String previous = boundEmail.put(userUUID, email);
        if (previous != null && !previous.equals(email)) plans.get(previous).devices.remove(userUUID);
        plan.devices.add(userUUID);
    }

    private static JSONObject result(boolean success, String message) throws JSONException {
        return new JSONObject().put("success", success).put("message", message);
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
