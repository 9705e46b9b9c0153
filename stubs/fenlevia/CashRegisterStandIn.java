/*
 * Stand-in for the restaurant cash register ("Fenlevia") that the Android waiter app talks to. The
 * real cash register is a separate product that cannot be had here; this small TCP server speaks the
 * protocol of app/fenlevia/FenleviaClient.kt (shared/notes/server-protocol.md): frames of a 4-byte
 * little-endian length + UTF-8 JSON envelope {id, service, type, body, success, error}.
 *
 * Listens on 127.0.0.1 only, one thread per connection, state in Store (loaded from
 * cash-register.json). Command line:
 *   java -cp <dir>:gson-2.10.1.jar fenlevia.CashRegisterStandIn <port> [data-file]
 * (port 0 = any free port; the bound port is printed). Console lines: msg|call|prepared <text>,
 * version [v], expire, tables, ticket <order> <status> (the status its ticket reports, e.g. INVALID), help, quit.
 */
package fenlevia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CashRegisterStandIn implements Closeable {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final ServerSocket server;
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final AtomicInteger serverIds = new AtomicInteger(1_000_000);
    private final AtomicInteger acks = new AtomicInteger();
    private final ScheduledExecutorService timer;
    private final Thread acceptor;
    private volatile int keepAliveSeconds;
    private volatile boolean verbose = true;

    /** Binds 127.0.0.1:port (0 = any free port) and starts accepting; data = parsed cash-register.json. */
    public CashRegisterStandIn(int port, JsonObject data) throws IOException {
        store = new Store(data, this::log);
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "standin-keepalive"));
        timer.scheduleWithFixedDelay(this::keepAlive, 1, 1, TimeUnit.SECONDS);
        acceptor = daemon(this::acceptLoop, "standin-accept");
        acceptor.start();
    }

    public static CashRegisterStandIn start(int port, Path data) throws IOException {
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            return new CashRegisterStandIn(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static CashRegisterStandIn start(int port, InputStream data) throws IOException {
        try (Reader r = new InputStreamReader(data, StandardCharsets.UTF_8)) {
            return new CashRegisterStandIn(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** Uses cash-register.json from the class path (next to this class) or stubs/fenlevia/ under the working directory. */
    public static CashRegisterStandIn start(int port) throws IOException {
        InputStream in = CashRegisterStandIn.class.getResourceAsStream("cash-register.json");
        return in != null ? start(port, in) : start(port, Paths.get("stubs", "fenlevia", "cash-register.json"));
    }

    public int port() { return server.getLocalPort(); }

    /** Overrides the reported comandiServiceVersion (client accepts only "20.0"); null = data file's value. */
    public void setVersion(String version) { store.setVersion(version); }

    public String version() { return store.version(); }

    /** Sends one GENERIC message to every connected client as a POST_MESSAGES request; returns clients reached. */
    public int postMessages(String text) { return postMessages("GENERIC", text); }

    /** type = CALL, GENERIC or PREPARED. Each client gets it addressed to the user logged in on it. */
    public int postMessages(String type, String text) {
        int n = 0;
        for (Conn c : conns) if (c.post(List.of(store.message(type, text, c.userId)))) n++;
        return n;
    }

    /** Number of POST_MESSAGES responses with success=true received from clients so far. */
    public int acknowledgedMessages() { return acks.get(); }

    public int clientCount() { return conns.size(); }

    /** If > 0, a frame of type "KEEPALIVE" (ignored by the client) goes to any connection idle that long. 0 = off (default). */
    public void setKeepAliveSeconds(int seconds) { keepAliveSeconds = seconds; }

    public void setVerbose(boolean verbose) { this.verbose = verbose; }

    @Override
    public void close() {
        try { server.close(); } catch (IOException ignored) { }
        timer.shutdownNow();
        for (Conn c : conns) c.close();
    }

    /** Runs one console command (same as a line typed on stdin); returns its output. */
    public String command(String line) {
        String[] p = line.trim().split("\\s+", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0].toLowerCase()) {
            case "msg": return "sent to " + postMessages("GENERIC", arg) + " client(s)";
            case "call": return "sent to " + postMessages("CALL", arg) + " client(s)";
            case "prepared": return "sent to " + postMessages("PREPARED", arg) + " client(s)";
            case "version": setVersion(arg.isEmpty() ? null : arg); return "version now " + version();
            case "expire": return "sessions dropped: " + store.expireSessions();
            case "tables": return store.describe() + "\nclients: " + conns.size();
            case "ticket": { String[] t = arg.split("\\s+"); return t.length == 2 ? store.setTicketStatus(t[0], t[1]) : "ticket <order id|code> PENDING|UPDATED|INVALID"; }
            case "": return "";
            default: return "commands: msg|call|prepared <text>, version [v], expire, tables, ticket <order> <status>, quit";
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 61681;
        CashRegisterStandIn s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        s.setKeepAliveSeconds(10);
        System.out.println("Cash-register stand-in listening on 127.0.0.1:" + s.port() + " (version " + s.version() + ")");
        System.out.flush();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if (line.trim().equalsIgnoreCase("quit") || line.trim().equalsIgnoreCase("exit")) { s.close(); return; }
            System.out.println(s.command(line));
        }
        s.acceptor.join(); // stdin closed (e.g. run in background): keep serving
    }

    // ---------------------------------------------------------------- internals

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket sock = server.accept();
                Conn c = new Conn(sock);
                conns.add(c);
                log("client connected from " + sock.getRemoteSocketAddress());
                daemon(c, "standin-conn-" + sock.getPort()).start();
            } catch (IOException e) {
                if (!server.isClosed()) log("accept failed: " + e);
            }
        }
    }

    private void keepAlive() {
        int secs = keepAliveSeconds;
        if (secs <= 0) return;
        for (Conn c : conns)
            if (System.currentTimeMillis() - c.lastSent > secs * 1000L) {
                JsonObject m = new JsonObject();
                m.addProperty("id", 0);
                m.addProperty("service", "KEEPALIVE");
                m.addProperty("type", "KEEPALIVE");
                c.send(m);
            }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    void log(String s) {
        if (verbose) System.out.println("[stand-in " + LocalTime.now().withNano(0) + "] " + s);
    }

    /** One client connection: reads frames, answers requests, sends POST_MESSAGES. */
    private final class Conn implements Runnable {
        final Socket socket;
        final OutputStream out;
        volatile String userId;
        volatile long lastSent = System.currentTimeMillis();

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        @Override
        public void run() {
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                for (String frame; (frame = Frames.read(in)) != null; ) onFrame(frame);
            } catch (IOException e) {
                if (!socket.isClosed()) log("connection " + socket.getRemoteSocketAddress() + " ended: " + e.getMessage());
            } finally {
                conns.remove(this);
                close();
                log("client disconnected " + socket.getRemoteSocketAddress());
            }
        }

        private void onFrame(String text) {
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                log("unreadable frame skipped: " + text);
                return;
            }
            String type = Store.str(m, "type"), service = Store.str(m, "service");
            if ("RESPONSE".equals(type)) {
                boolean ok = Store.bool(m, "success");
                if ("POST_MESSAGES".equals(service) && ok) acks.incrementAndGet();
                log("client answered " + service + " id " + m.get("id") + ": success=" + ok + (m.has("error") ? " " + m.get("error") : ""));
                return;
            }
            if (!"REQUEST".equals(type) || !m.has("id")) {
                log("frame ignored: " + text);
                return;
            }
            JsonObject reply = new JsonObject();
            reply.add("id", m.get("id"));
            reply.addProperty("service", service);
            reply.addProperty("type", "RESPONSE");
            JsonObject body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
            try {
                if (service == null) throw new ApiError(404, "Servizio mancante");
                JsonElement result = store.handle(service, body);
                reply.addProperty("success", true);
                if (result != null) reply.add("body", result);
                String token = result != null && result.isJsonObject() && result.getAsJsonObject().has("sessionToken")
                        ? Store.str(result.getAsJsonObject(), "sessionToken") : Store.str(body, "token");
                String user = store.userOfToken(token);
                if (user != null) userId = user;
            } catch (ApiError e) {
                fail(reply, e.code, e.getMessage());
            } catch (RuntimeException e) {
                fail(reply, 500, "Richiesta non valida: " + e);
            }
            if (!"PING".equals(service)) log(service + " #" + m.get("id") + " -> " + (reply.get("success").getAsBoolean() ? "ok" : reply.get("error")));
            send(reply);
            if ("LOGIN".equals(service) && userId != null && reply.get("success").getAsBoolean()) {
                List<JsonObject> pending = store.takeMessagesFor(userId);
                if (!pending.isEmpty()) post(pending);
            }
        }

        private void fail(JsonObject reply, int code, String msg) {
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", code);
            err.addProperty("errorMsg", msg);
            reply.addProperty("success", false);
            reply.add("error", err);
        }

        boolean post(List<JsonObject> messages) {
            JsonObject m = new JsonObject();
            m.addProperty("id", serverIds.incrementAndGet());
            m.addProperty("service", "POST_MESSAGES");
            m.addProperty("type", "REQUEST");
            JsonArray body = new JsonArray();
            messages.forEach(body::add);
            m.add("body", body);
            log("POST_MESSAGES #" + m.get("id") + " to " + socket.getRemoteSocketAddress() + ": " + body.size() + " message(s)");
            return send(m);
        }

        boolean send(JsonObject m) {
            synchronized (out) {
                try {
                    Frames.write(out, GSON.toJson(m));
                    lastSent = System.currentTimeMillis();
                    return true;
                } catch (IOException e) {
                    log("send failed: " + e.getMessage());
                    close();
                    return false;
                }
            }
        }

        void close() {
            try { socket.close(); } catch (IOException ignored) { }
        }
    }
}
