/*
 * State and service logic of the cash-register stand-in. The real cash register ("Fenlevia") is a
 * separate product that cannot be had here; this stand-in speaks the protocol of
 * app/fenlevia/FenleviaClient.kt (see shared/notes/server-protocol.md). It keeps users, sessions,
 * menu (with stock), tables, orders, locks, reservations and messages in memory, loaded from
 * cash-register.json, and answers every request from that state. All JSON keys are the Kotlin
 * property names of api/model; dates are epoch seconds. One lock (this object) guards everything.
 */
package fenlevia;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

final class Store {
    static final Set<String> TOKEN_SERVICES = Set.of("LOGOUT", "GET_MENU", "GET_TABLES", "GET_ORDER",
            "SAVE_ORDER", "PRINT_TICKET_UPDATE_ORDER", "PRINT_PRE_BILL", "PAY_ORDER", "LEAVE_TABLE",
            "FREE_TABLE", "MOVE_ORDER", "RELEASE_LOCKS", "REPRINT_ORDER_TICKET", "PRINT_START_COURSE",
            "PRINT_WAIT_COURSE", "GET_OR_CREATE_DEBIT_CARD_ORDER", "GET_EXTERNAL_ROOMS");
    /** UpdateOrder keys copied onto the stored order on every save (absent key = null = removed). */
    private static final String[] UPDATE_KEYS = {"seatsBusy", "idCoverCharge", "idSalesMode", "lastServiceTime",
            "note", "maxCourse", "currentCourse", "waitCourse", "nextMenuNumber", "variation",
            "percentageVariation", "variationType", "orderItems", "orderTags", "externalRoomId", "externalRoomGuest"};
    /** A lock of another device older than this is stale and no longer blocks anyone. */
    private static final long LOCK_TTL_SECONDS = 30 * 60;

    static final class Session {
        final String token, idUser, deviceID, deviceName;
        Session(String token, String idUser, String deviceID, String deviceName) {
            this.token = token; this.idUser = idUser; this.deviceID = deviceID; this.deviceName = deviceName;
        }
    }

    private final JsonObject info, menu;
    private final JsonArray users, externalRooms;
    private final List<JsonObject> tables = new ArrayList<>(), reservations = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<String, JsonObject> open = new LinkedHashMap<>(), closed = new HashMap<>(), cards = new HashMap<>();
    private final Map<String, JsonObject> skuItem = new HashMap<>(), stock = new HashMap<>();
    /** Per order: quantity of each order item (and menu entry) already sent to the kitchen. */
    private final Map<String, Map<String, Integer>> printed = new HashMap<>();
    private final Map<String, String> itemSku = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Set<Integer>> delivered = new HashMap<>();
    /** Per order: the ticket status set from the console (a ticket that failed: INVALID), kept until its next print. */
    private final Map<String, String> ticketStatus = new HashMap<>();
    private final Consumer<String> log;
    private long ecr = 1;
    private int seq = 0, codeSeq = 1100;
    /** Message ids carry the start time, so a restarted stand-in gives none that the app already holds (it keeps the first). */
    private final long run = System.currentTimeMillis();
    private String version;

    Store(JsonObject data, Consumer<String> log) {
        this.log = log;
        long now = now();
        info = data.getAsJsonObject("cashRegister");
        users = arr(data, "users");
        menu = data.getAsJsonObject("menu");
        externalRooms = arr(data, "externalRooms");
        for (JsonElement c : arr(menu, "categories"))
            for (JsonElement i : arr(c.getAsJsonObject(), "items"))
                for (JsonElement k : arr(i.getAsJsonObject(), "skus")) {
                    JsonObject sku = k.getAsJsonObject();
                    skuItem.put(str(sku, "id"), i.getAsJsonObject());
                    if (sku.has("stockStatus")) stock.put(str(sku, "id"), sku.getAsJsonObject("stockStatus"));
                }
        for (JsonElement t : arr(data, "tables")) tables.add(t.getAsJsonObject());
        for (JsonElement e : arr(data, "orders")) {
            JsonObject o = e.getAsJsonObject();
            long ago = o.has("openedMinutesAgo") ? o.remove("openedMinutesAgo").getAsLong() : 10;
            if (!o.has("openingTime")) o.addProperty("openingTime", now - ago * 60);
            if (!o.has("lastServiceTime")) o.addProperty("lastServiceTime", now - ago * 30);
            JsonObject l = obj(o, "orderLock");
            if (l != null) {
                if (!l.has("lockTime")) l.addProperty("lockTime", now);
                if (!l.has("idRoom") && roomOf(str(o, "idTable")) != null) l.addProperty("idRoom", roomOf(str(o, "idTable")));
            }
            Map<String, Integer> p = new HashMap<>();
            if ("PROCESSED".equals(str(o, "orderTicketStatus"))) remember(arr(o, "orderItems"), p);
            printed.put(str(o, "id"), p);
            finish(o);
            open.put(str(o, "id"), o);
        }
        for (JsonElement e : arr(data, "reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("startDate")) r.addProperty("startDate", now + 60 * (r.has("startInMinutes") ? r.get("startInMinutes").getAsLong() : 60));
            r.remove("startInMinutes");
            reservations.add(r);
        }
        for (JsonElement e : arr(data, "debitCards")) cards.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : arr(data, "messages")) messages.add(e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonElement handle(String service, JsonObject b) throws ApiError {
        switch (service) {
            case "CASH_REGISTER_INFO": {
                JsonObject r = info.deepCopy();
                if (version != null) r.addProperty("comandiServiceVersion", version);
                return r;
            }
            case "PING": return null;
            case "GET_USERS": return users();
            case "LOGIN": return login(b);
            default:
        }
        if (!TOKEN_SERVICES.contains(service)) throw new ApiError(404, "Servizio non supportato: " + service);
        Session s = sessions.get(str(b, "token"));
        if (s == null) throw new ApiError(401, "Sessione scaduta");
        switch (service) {
            case "LOGOUT":
                sessions.remove(s.token);
                for (JsonObject o : open.values()) if (own(o, s)) o.remove("orderLock");
                return null;
            case "GET_MENU": {
                JsonObject m = menu.deepCopy();
                m.addProperty("ecrLastUpdate", ecr);
                return m;
            }
            case "GET_TABLES": return tables();
            case "GET_ORDER": {
                JsonObject o = find(str(b, "idOrder"));
                lock(o, s);
                return orderResponse(o, null);
            }
            case "SAVE_ORDER": return save(s, obj(b, "order"), false).deepCopy();
            case "PRINT_TICKET_UPDATE_ORDER": return printTicket(s, obj(b, "order"));
            case "PRINT_PRE_BILL": {
                JsonObject o = save(s, obj(b, "order"), true);
                o.addProperty("status", "WAITING_FOR_BILL");
                log.accept("pre-bill printed for order " + str(o, "id") + ", amount " + o.get("amount"));
                return o.deepCopy();
            }
            case "PAY_ORDER": return pay(s, obj(b, "order"));
            case "LEAVE_TABLE": leave(s, obj(b, "order")); return null;
            case "FREE_TABLE": freeTable(s, b); return null;
            case "MOVE_ORDER": move(s, b); return null;
            case "RELEASE_LOCKS": return releaseLocks(s, arr(b, "locks"));
            case "REPRINT_ORDER_TICKET":
                log.accept("order ticket reprinted for order " + str(find(str(b, "idOrder")), "id"));
                return null;
            case "PRINT_START_COURSE":
            case "PRINT_WAIT_COURSE": return course(s, b, service.equals("PRINT_START_COURSE"));
            case "GET_OR_CREATE_DEBIT_CARD_ORDER": return debitCard(s, str(b, "code"));
            default: return externalRooms.deepCopy(); // GET_EXTERNAL_ROOMS
        }
    }

    synchronized void setVersion(String v) { version = v; }

    synchronized String version() { return version != null ? version : str(info, "comandiServiceVersion"); }

    /** Forgets every session, as the register does when it restarts: their tokens then get 401. */
    synchronized int expireSessions() {
        int n = sessions.size();
        sessions.clear();
        return n;
    }

    synchronized String userOfToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : s.idUser;
    }

    /** A MessageNw for one receiver (empty receiver if nobody is logged in on that connection). */
    synchronized JsonObject message(String type, String text, String idUser) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "M" + run + "-" + (++seq));
        m.addProperty("type", type);
        m.addProperty("date", now());
        m.addProperty("description", text);
        m.addProperty("idSenderECR", info.get("idCurrentCashRegister").getAsInt());
        m.addProperty("idReceiverUser", idUser == null ? "" : idUser);
        return m;
    }

    /** Messages of the data file not yet delivered to this user (each is delivered once per user). */
    synchronized List<JsonObject> takeMessagesFor(String idUser) {
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> done = delivered.computeIfAbsent(idUser, k -> new HashSet<>());
        for (int i = 0; i < messages.size(); i++) {
            JsonObject m = messages.get(i);
            String to = str(m, "idReceiverUser");
            if ((to == null || "*".equals(to) || to.equals(idUser)) && done.add(i))
                out.add(message(str(m, "type"), str(m, "description"), idUser));
        }
        return out;
    }

    /** Sets the ticket status that the order (id or code) reports until its ticket is printed again. */
    synchronized String setTicketStatus(String order, String status) {
        for (JsonObject o : open.values())
            if (str(o, "id").equals(order) || order.equals(str(o, "code"))) {
                ticketStatus.put(str(o, "id"), status.toUpperCase());
                finish(o);
                ecr++;
                return "order " + str(o, "id") + " ticket " + o.get("orderTicketStatus").getAsString();
            }
        return "no open order " + order;
    }

    synchronized String describe() {
        StringBuilder sb = new StringBuilder();
        for (JsonObject t : tables) {
            JsonObject o = orderOn(str(t, "id"));
            sb.append(String.format("%-4s %-6s %-9s", str(t, "id"), str(t, "name"), roomOf(str(t, "id"))));
            if (o != null) sb.append(" ").append(str(o, "id")).append(" ").append(str(o, "status")).append(" ").append(o.get("amount"))
                    .append(" ticket ").append(str(o, "orderTicketStatus"))
                    .append(o.has("orderLock") ? " locked by " + str(obj(o, "orderLock"), "idDevice") : "");
            sb.append('\n');
            if (o != null) lines(sb, arr(o, "orderItems"), "  ");
        }
        for (JsonObject o : open.values()) if (str(o, "idTable") == null) sb.append("card order ").append(str(o, "id")).append(" code ").append(str(o, "code")).append('\n');
        return sb.append("sessions: ").append(sessions.size()).append(", ecrLastUpdate: ").append(ecr).toString();
    }

    /** The order's lines, one a row under it: quantity, sku, weight, price, option values, note; a menu's entries below it. */
    private void lines(StringBuilder sb, JsonArray items, String indent) {
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            sb.append(indent).append(it.get("quantity")).append(" x ").append(str(it, "idSku"))
                    .append(get(it, "weight") != null ? " weight " + it.get("weight") : "").append(" at ").append(it.get("price"));
            for (JsonElement v : arr(it, "orderItemOptionValues")) sb.append(" ").append(str(v.getAsJsonObject(), "idOptionValue"));
            sb.append(str(it, "note") != null ? " note " + str(it, "note") : "").append('\n');
            lines(sb, arr(it, "menuEntriesOrderItems"), indent + "  ");
        }
    }

    // ---------------------------------------------------------------- services

    private JsonArray users() {
        JsonArray a = new JsonArray();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String pw = str(u, "password");
            u.remove("password");
            u.addProperty("passwordRequired", pw != null && !pw.isEmpty());
            if (!u.has("permissions")) u.add("permissions", new JsonArray());
            a.add(u);
        }
        return a;
    }

    private JsonObject login(JsonObject b) throws ApiError {
        JsonObject u = user(str(b, "idUser"));
        if (u == null) throw new ApiError(150, "Utente sconosciuto");
        String pw = str(u, "password");
        if (pw != null && !pw.isEmpty() && !pw.equals(str(b, "password"))) throw new ApiError(150, "Password errata");
        String device = str(b, "deviceID") != null ? str(b, "deviceID") : "unknown-device";
        Session s = new Session(UUID.randomUUID().toString(), str(u, "id"), device, str(b, "deviceName"));
        sessions.put(s.token, s);
        log.accept("login of " + str(u, "username") + " from " + device);
        JsonObject r = new JsonObject();
        r.addProperty("sessionToken", s.token);
        return r;
    }

    private JsonArray tables() {
        JsonArray a = new JsonArray();
        for (JsonObject t : tables) {
            JsonObject r = t.deepCopy();
            JsonObject o = orderOn(str(t, "id"));
            if (o != null) r.add("order", o.deepCopy());
            JsonObject next = null;
            for (JsonObject res : reservations)
                if (str(t, "id").equals(str(res, "idTable")) && (next == null || num(res, "startDate").compareTo(num(next, "startDate")) < 0)) next = res;
            if (next != null) r.add("nextReservation", publicReservation(next));
            a.add(r);
        }
        return a;
    }

    /** The common part of SAVE_ORDER, PRINT_TICKET_UPDATE_ORDER, PRINT_PRE_BILL and PAY_ORDER. */
    private JsonObject save(Session s, JsonObject u, boolean strict) throws ApiError {
        String id = u == null ? null : str(u, "id");
        if (id == null) throw new ApiError(154, "Ordine mancante nella richiesta");
        if (closed.containsKey(id)) throw closedError(closed.get(id));
        JsonObject old = open.get(id), o;
        if (old == null) {
            if (!bool(u, "created")) throw new ApiError(154, "Ordine non trovato: " + id);
            String t = str(u, "idTable");
            if (t != null && table(t) == null) throw new ApiError(153, "Tavolo sconosciuto: " + t);
            JsonObject busy = t == null ? null : orderOn(t);
            if (busy != null) throw new ApiError(153, "Il tavolo " + str(table(t), "name") + " è già occupato (ordine " + str(busy, "code") + ")");
            o = new JsonObject();
            o.addProperty("id", id);
            if (t != null) o.addProperty("idTable", t);
            o.addProperty("code", str(u, "code") != null ? str(u, "code") : String.valueOf(++codeSeq));
            o.addProperty("openingTime", u.has("openingTime") ? u.get("openingTime").getAsLong() : now());
            o.addProperty("idUser", user(str(u, "idUser")) != null ? str(u, "idUser") : s.idUser);
            o.addProperty("paidCovers", 0);
            o.addProperty("status", "WAITING_FOR_ORDER");
            printed.put(id, new HashMap<>());
        } else {
            checkFree(old, s);
            o = old.deepCopy();
        }
        for (String k : UPDATE_KEYS) {
            if (get(u, k) != null) o.add(k, u.get(k).deepCopy());
            else o.remove(k);
        }
        if (!o.has("orderItems")) o.add("orderItems", new JsonArray());
        if (!o.has("nextMenuNumber")) o.addProperty("nextMenuNumber", 1);
        String st = str(u, "status");
        if (st != null && !st.equals("FREE") && !st.equals("PAID")) o.addProperty("status", st);
        String idRes = str(u, "idReservation");
        if (idRes != null) {
            for (Iterator<JsonObject> it = reservations.iterator(); it.hasNext(); ) {
                JsonObject r = it.next();
                if (idRes.equals(str(r, "id"))) { o.add("reservation", publicReservation(r)); it.remove(); }
            }
        }
        if (strict) checkWeights(arr(o, "orderItems"));
        lock(o, s);
        finish(o);
        JsonObject card = str(o, "idTable") == null ? cards.get(str(o, "code")) : null;
        if (card != null && num(o, "amount").compareTo(num(card, "limit")) > 0)
            throw new ApiError(556, "Limite della carta superato (" + card.get("limit") + " " + currency() + ")");
        open.put(id, o);
        ecr++;
        return o;
    }

    private JsonObject printTicket(Session s, JsonObject u) throws ApiError {
        JsonObject o = save(s, u, true);
        ticketStatus.remove(str(o, "id"));
        Map<String, Integer> p = printed.computeIfAbsent(str(o, "id"), k -> new HashMap<>());
        Map<String, JsonObject> touched = new LinkedHashMap<>();
        Map<String, Integer> rows = new HashMap<>();
        remember(arr(o, "orderItems"), rows);
        for (Map.Entry<String, Integer> e : rows.entrySet())
            moveStock(itemSku.get(e.getKey()), e.getValue() - p.getOrDefault(e.getKey(), 0), touched);
        for (Map.Entry<String, Integer> e : p.entrySet())
            if (!rows.containsKey(e.getKey())) moveStock(itemSku.get(e.getKey()), -e.getValue(), touched);
        p.clear();
        p.putAll(rows);
        for (JsonElement e : arr(o, "orderItems")) e.getAsJsonObject().addProperty("updated", false);
        o.addProperty("orderTicketStatus", "PROCESSED");
        if ("WAITING_FOR_ORDER".equals(str(o, "status"))) o.addProperty("status", "SERVED");
        if (!o.has("currentCourse")) o.addProperty("currentCourse", 1);
        o.addProperty("lastServiceTime", now());
        log.accept("order ticket printed for order " + str(o, "id") + " (" + rows.size() + " rows)");
        return orderResponse(o, touched.values());
    }

    private JsonObject pay(Session s, JsonObject u) throws ApiError {
        if (!hasPermission(s.idUser, "PAY_ORDER")) throw new ApiError(613, "Permesso di pagamento mancante");
        JsonObject o = save(s, u, true);
        close(o, "PAID");
        log.accept("order " + str(o, "id") + " paid: " + o.get("amount") + " " + currency());
        return o.deepCopy();
    }

    private void leave(Session s, JsonObject u) throws ApiError {
        String id = u == null ? null : str(u, "id");
        JsonObject o = id == null ? null : open.get(id);
        if (o == null) {
            if (id != null && closed.containsKey(id)) return;
            if (u != null && arr(u, "orderItems").size() > 0) throw new ApiError(210, "Il tavolo non è vuoto: l'ordine ha righe non salvate");
            return;
        }
        if (own(o, s)) o.remove("orderLock");
        if (arr(o, "orderItems").size() == 0 && printed.getOrDefault(id, Map.of()).isEmpty()) open.remove(id); // empty order: table free again
        ecr++;
    }

    private void freeTable(Session s, JsonObject b) throws ApiError {
        JsonObject o = find(str(b, "idOrder"));
        if (!String.valueOf(str(o, "idTable")).equals(str(b, "idTable"))) throw new ApiError(212, "L'ordine non è su questo tavolo");
        if (!String.valueOf(str(o, "code")).equals(str(b, "orderCode"))) throw new ApiError(211, "Codice ordine errato");
        if (foreign(o, s)) throw new ApiError(220, "Ordine in uso su " + deviceOf(o));
        close(o, "FREE");
        log.accept("table " + str(b, "idTable") + " freed (order " + str(o, "id") + " discarded)");
    }

    private void move(Session s, JsonObject b) throws ApiError {
        JsonObject o = open.get(str(b, "idSourceOrder"));
        if (o == null || !String.valueOf(str(o, "idTable")).equals(str(b, "idSourceTable")))
            throw new ApiError(153, "Ordine non più valido");
        String dest = str(b, "idDestTable");
        if (table(dest) == null) throw new ApiError(220, "Tavolo di destinazione sconosciuto");
        if (orderOn(dest) != null) throw new ApiError(220, "Il tavolo " + str(table(dest), "name") + " è occupato");
        if (foreign(o, s)) throw new ApiError(220, "Ordine in uso su " + deviceOf(o));
        o.addProperty("idTable", dest);
        if (obj(o, "orderLock") != null) obj(o, "orderLock").addProperty("idRoom", roomOf(dest));
        ecr++;
        log.accept("order " + str(o, "id") + " moved to table " + dest + (bool(b, "printOrderTicket") ? " (ticket printed)" : ""));
    }

    private JsonObject releaseLocks(Session s, JsonArray locks) {
        JsonArray released = new JsonArray(), unreleased = new JsonArray();
        for (JsonElement e : locks) {
            JsonObject l = e.getAsJsonObject();
            String lid = str(l, "id");
            JsonObject o = null;
            for (JsonObject c : open.values()) if (obj(c, "orderLock") != null && str(obj(c, "orderLock"), "id").equals(lid)) o = c;
            if (o == null) { released.add(lid); continue; }
            String type = String.valueOf(str(l, "type")), op = str(l, "operation");
            boolean pay = type.startsWith("PAY") && "COMPLETED".equals(op);
            if (foreign(o, s) || pay && !hasPermission(s.idUser, "PAY_ORDER")) { unreleased.add(lid); continue; }
            o.remove("orderLock");
            if (pay) close(o, "PAID");
            else if ((type.equals("DELETED") || type.equals("CLOSED")) && "COMPLETED".equals(op)) close(o, "FREE");
            released.add(lid);
            ecr++;
        }
        JsonObject r = new JsonObject();
        r.add("releasedLocks", released);
        r.add("unreleasedLocks", unreleased);
        return r;
    }

    private JsonObject course(Session s, JsonObject b, boolean start) throws ApiError {
        JsonObject o = find(str(b, "idOrder"));
        checkFree(o, s);
        int c = b.has("course") ? b.get("course").getAsInt() : 1;
        if (start) {
            o.addProperty("currentCourse", c);
            if (o.has("waitCourse") && o.get("waitCourse").getAsInt() == c) o.remove("waitCourse");
            if (!o.has("maxCourse") || o.get("maxCourse").getAsInt() < c) o.addProperty("maxCourse", c);
            o.addProperty("lastServiceTime", now());
        } else {
            o.addProperty("waitCourse", c);
        }
        ecr++;
        log.accept((start ? "start" : "wait") + " of course " + c + " printed for order " + str(o, "id"));
        return o.deepCopy();
    }

    private JsonObject debitCard(Session s, String code) throws ApiError {
        JsonObject card = code == null ? null : cards.get(code);
        if (card == null || bool(card, "blocked")) throw new ApiError(555, "Carta non valida: " + code);
        JsonObject o = null;
        for (JsonObject c : open.values()) if (str(c, "idTable") == null && code.equals(str(c, "code"))) o = c;
        if (o == null) {
            o = new JsonObject();
            String id = "DC" + (++seq);
            o.addProperty("id", id);
            o.addProperty("code", code);
            o.addProperty("status", "WAITING_FOR_ORDER");
            o.add("orderItems", new JsonArray());
            o.addProperty("openingTime", now());
            o.addProperty("paidCovers", 0);
            o.addProperty("idSalesMode", str(menu, "idCurrentSalesMode"));
            o.addProperty("idUser", s.idUser);
            o.addProperty("nextMenuNumber", 1);
            printed.put(id, new HashMap<>());
            finish(o);
            open.put(id, o);
        } else if (num(o, "amount").compareTo(num(card, "limit")) >= 0) {
            throw new ApiError(556, "Limite della carta raggiunto (" + card.get("limit") + " " + currency() + ")");
        }
        lock(o, s);
        ecr++;
        return orderResponse(o, null);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject orderResponse(JsonObject o, Iterable<JsonObject> stockList) {
        JsonObject r = new JsonObject();
        r.add("order", o.deepCopy());
        r.addProperty("ecrLastUpdate", ecr);
        JsonArray st = new JsonArray();
        if (stockList == null) {
            Map<String, Integer> skus = new HashMap<>();
            remember(arr(o, "orderItems"), skus);
            Set<String> seen = new HashSet<>();
            for (String item : skus.keySet()) {
                String sku = itemSku.get(item);
                if (stock.containsKey(sku) && seen.add(sku)) st.add(stock.get(sku).deepCopy());
            }
        } else for (JsonObject x : stockList) st.add(x.deepCopy());
        r.add("stockStatusList", st);
        return r;
    }

    /** Records quantity per order item (and per menu entry) and the item's sku. */
    private void remember(JsonArray items, Map<String, Integer> into) {
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            into.put(str(it, "id"), it.has("quantity") ? it.get("quantity").getAsInt() : 0);
            itemSku.put(str(it, "id"), str(it, "idSku"));
            remember(arr(it, "menuEntriesOrderItems"), into);
        }
    }

    private void moveStock(String sku, int delta, Map<String, JsonObject> touched) {
        JsonObject st = sku == null ? null : stock.get(sku);
        if (st == null || delta == 0) return;
        st.addProperty("stockLevel", num(st, "stockLevel").subtract(BigDecimal.valueOf(delta)));
        st.addProperty("outgoingQuantity", num(st, "outgoingQuantity").add(BigDecimal.valueOf(delta)));
        touched.put(sku, st);
    }

    private void checkWeights(JsonArray items) throws ApiError {
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject(), item = skuItem.get(str(it, "idSku"));
            if (item != null && bool(item, "soldByWeight") && num(it, "weight").signum() <= 0)
                throw new ApiError(163, "Peso mancante per " + str(item, "descriptionLabel"));
        }
    }

    /** Recomputes amount, unpaidAmount and orderTicketStatus from the order's rows. */
    private void finish(JsonObject o) {
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (JsonElement e : arr(o, "orderItems")) {
            JsonObject it = e.getAsJsonObject();
            BigDecimal unit = num(it, "price");
            for (JsonElement v : arr(it, "orderItemOptionValues")) unit = unit.add(num(v.getAsJsonObject(), "price"));
            if (get(it, "weight") != null) unit = unit.multiply(num(it, "weight"));
            for (JsonElement m : arr(it, "menuEntriesOrderItems")) { // a menu's live entries: their option values (and own price in a composition)
                JsonObject en = m.getAsJsonObject();
                if (!bool(en, "live")) continue;
                BigDecimal u = bool(en, "composition") ? num(en, get(en, "componentPrice") != null ? "componentPrice" : "price") : BigDecimal.ZERO;
                for (JsonElement v : arr(en, "orderItemOptionValues")) u = u.add(num(v.getAsJsonObject(), "price"));
                unit = unit.add(u.multiply(num(en, "quantity")).multiply(get(en, "multiplier") != null ? num(en, "multiplier") : BigDecimal.ONE)
                        .multiply(get(en, "weight") != null ? num(en, "weight") : BigDecimal.ONE));
            }
            int q = it.has("quantity") ? it.get("quantity").getAsInt() : 0;
            total = total.add(vary(unit.multiply(BigDecimal.valueOf(q)), it));
            if (q > 0) paid = paid.add(vary(unit.multiply(BigDecimal.valueOf(q)), it)
                    .multiply(BigDecimal.valueOf(it.has("paidQuantity") ? it.get("paidQuantity").getAsInt() : 0))
                    .divide(BigDecimal.valueOf(q), 2, RoundingMode.HALF_UP));
        }
        for (JsonElement c : arr(menu, "coverCharges"))
            if (str(c.getAsJsonObject(), "id").equals(str(o, "idCoverCharge")))
                total = total.add(num(c.getAsJsonObject(), "price").multiply(num(o, "seatsBusy")));
        total = vary(total, o).setScale(2, RoundingMode.HALF_UP);
        o.addProperty("amount", total);
        o.addProperty("unpaidAmount", "PAID".equals(str(o, "status")) ? BigDecimal.ZERO.setScale(2) : total.subtract(paid).max(BigDecimal.ZERO));
        Map<String, Integer> p = printed.getOrDefault(str(o, "id"), Map.of()), rows = new HashMap<>();
        remember(arr(o, "orderItems"), rows);
        o.addProperty("orderTicketStatus", rows.equals(p) ? "PROCESSED" : p.isEmpty() ? "PENDING" : "UPDATED");
        if (ticketStatus.containsKey(str(o, "id"))) o.addProperty("orderTicketStatus", ticketStatus.get(str(o, "id")));
    }

    private static BigDecimal vary(BigDecimal x, JsonObject o) {
        if (get(o, "variation") != null) x = x.add(num(o, "variation"));
        if (get(o, "percentageVariation") != null)
            x = x.add(x.multiply(num(o, "percentageVariation")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        return x;
    }

    /** Takes (or renews) this device's EDIT lock, unless another device holds a live lock. */
    private void lock(JsonObject o, Session s) {
        if (foreign(o, s)) return;
        JsonObject l = own(o, s) ? obj(o, "orderLock") : new JsonObject();
        if (!l.has("id")) {
            l.addProperty("id", "L" + (++seq));
            l.addProperty("idUser", s.idUser);
            l.addProperty("idDevice", s.deviceID);
            if (s.deviceName != null) l.addProperty("deviceDesc", s.deviceName);
            l.addProperty("ownerIdDevice", s.deviceID);
            l.addProperty("type", "EDIT");
            l.addProperty("operation", "STARTED");
            l.addProperty("state", "WORKING");
        }
        l.addProperty("lockTime", now());
        String room = roomOf(str(o, "idTable"));
        if (room != null) l.addProperty("idRoom", room);
        o.add("orderLock", l);
    }

    private boolean own(JsonObject o, Session s) {
        JsonObject l = obj(o, "orderLock");
        return l != null && s.deviceID.equals(str(l, "idDevice"));
    }

    private boolean foreign(JsonObject o, Session s) {
        JsonObject l = obj(o, "orderLock");
        return l != null && !own(o, s) && now() - (l.has("lockTime") ? l.get("lockTime").getAsLong() : 0) < LOCK_TTL_SECONDS;
    }

    private void checkFree(JsonObject o, Session s) throws ApiError {
        if (!foreign(o, s)) return;
        if (String.valueOf(str(obj(o, "orderLock"), "type")).startsWith("PAY")) throw new ApiError(156, "Ordine in pagamento su " + deviceOf(o));
        throw new ApiError(153, "Ordine in uso su " + deviceOf(o));
    }

    private String deviceOf(JsonObject o) {
        JsonObject l = obj(o, "orderLock");
        return str(l, "deviceDesc") != null ? str(l, "deviceDesc") : str(l, "idDevice");
    }

    /** Takes an order off its table: PAID (paid) or FREE (discarded). */
    private void close(JsonObject o, String status) {
        String id = str(o, "id");
        o.remove("orderLock");
        o.addProperty("status", status);
        if (status.equals("PAID")) {
            o.addProperty("paidCovers", o.has("seatsBusy") ? o.get("seatsBusy").getAsInt() : 0);
            for (JsonElement e : arr(o, "orderItems")) e.getAsJsonObject().add("paidQuantity", e.getAsJsonObject().get("quantity"));
            o.addProperty("unpaidAmount", BigDecimal.ZERO.setScale(2));
        }
        open.remove(id);
        closed.put(id, o);
        ecr++;
    }

    private JsonObject find(String id) throws ApiError {
        if (id != null && open.containsKey(id)) return open.get(id);
        if (id != null && closed.containsKey(id)) throw closedError(closed.get(id));
        throw new ApiError(154, "Ordine non trovato: " + id);
    }

    private static ApiError closedError(JsonObject o) {
        return "PAID".equals(str(o, "status")) ? new ApiError(160, "Ordine già pagato")
                : new ApiError(155, "Ordine chiuso");
    }

    private JsonObject publicReservation(JsonObject r) {
        JsonObject p = r.deepCopy();
        p.remove("idTable");
        long left = r.get("startDate").getAsLong() - now();
        p.addProperty("status", left < 0 ? "EXPIRED" : left <= 3600 ? "NEAR" : "FAR");
        return p;
    }

    private JsonObject orderOn(String idTable) {
        return idTable == null ? null : open.values().stream().filter(o -> idTable.equals(str(o, "idTable"))).findFirst().orElse(null);
    }

    private JsonObject table(String id) { return tables.stream().filter(t -> str(t, "id").equals(id)).findFirst().orElse(null); }

    private String roomOf(String idTable) { return str(table(idTable), "idRoom"); }

    private JsonObject user(String id) {
        for (JsonElement u : users) if (str(u.getAsJsonObject(), "id").equals(id)) return u.getAsJsonObject();
        return null;
    }

    private boolean hasPermission(String idUser, String permission) {
        JsonObject u = user(idUser);
        if (u != null) for (JsonElement p : arr(u, "permissions")) if (permission.equals(str(p.getAsJsonObject(), "permission"))) return true;
        return false;
    }

    private String currency() { return str(obj(menu, "currency"), "code"); }

    static long now() { return System.currentTimeMillis() / 1000; }

    private static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String k) { JsonElement e = get(o, k); return e == null ? null : e.getAsString(); }

    static boolean bool(JsonObject o, String k) { JsonElement e = get(o, k); return e != null && e.getAsBoolean(); }

    static BigDecimal num(JsonObject o, String k) { JsonElement e = get(o, k); return e == null ? BigDecimal.ZERO : e.getAsBigDecimal(); }

    static JsonObject obj(JsonObject o, String k) { JsonElement e = get(o, k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }

    static JsonArray arr(JsonObject o, String k) { JsonElement e = get(o, k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
}
