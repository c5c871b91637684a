// Stand-in for the app's REST backend (notes/api.md): in-memory accounts, cards, brochures, offers and stores on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {
    private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)\\}");

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final List<JsonObject> cards = new ArrayList<>();
    private final List<JsonObject> stores = new ArrayList<>();
    private final List<JsonObject> brochures = new ArrayList<>();
    private final List<JsonObject> offers = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<JsonObject> userCards = new ArrayList<>();
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextUserCardId = 1;
    private int nextUploadId = 1;

    /** One registered user, guest or Facebook identity with its per-user state. */
    private static final class Account {
        int id;
        String email = "", password, fullName = "", city = "", personalId, phone, image, type, source, facebookToken, lastActivity;
        final Set<Integer> favoriteBrochures = new HashSet<>(), favoriteOffers = new HashSet<>(), subscribedStores = new HashSet<>();
        final Set<Integer> seenBrochures = new HashSet<>(), seenOffers = new HashSet<>();
        final Map<String, JsonObject> devices = new HashMap<>();
    }

    /** A refused request: the status and the message sent back as {"message": ...}. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        loadSeed();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String apiUrl() {
        return base + "api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.apiUrl());
        Thread.currentThread().join();
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        String text = new String(readAll(StubServer.class.getResourceAsStream("/stubserver/seed.json")), StandardCharsets.UTF_8);
        text = text.replace("{base}", base);
        Matcher m = DAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            m.appendReplacement(sb, format(now + Long.parseLong(m.group(1).replace("+", "")) * 86400000L));
        }
        m.appendTail(sb);
        JsonObject seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        addAll(seed, "cards", cards);
        addAll(seed, "stores", stores);
        addAll(seed, "brochures", brochures);
        addAll(seed, "offers", offers);
        addAll(seed, "offer_categories", categories);
        for (JsonObject b : brochures) addPages(b, false);
        for (JsonObject o : offers) addPages(o, true);
    }

    private static void addAll(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.add(e.getAsJsonObject());
    }

    private void addPages(JsonObject item, boolean offer) {
        int id = item.get("id").getAsInt();
        int pages = item.remove("pages").getAsInt();
        JsonArray resources = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            String rid = String.valueOf((offer ? 10000 : 0) + id * 100 + i);
            JsonObject r = new JsonObject();
            r.addProperty("id", rid);
            r.addProperty("url", base + "images/page-" + (offer ? "offer-" : "brochure-") + id + "-" + i + ".png");
            r.addProperty("mime_type", "image/png");
            r.addProperty("resource_id", rid);
            r.addProperty("thumbnail_id", rid);
            r.add("created_at", item.get("start_time"));
            r.add("updated_at", item.get("start_time"));
            JsonObject pivot = new JsonObject();
            if (offer) pivot.addProperty("offer_id", id);
            else pivot.addProperty("brochure_id", String.valueOf(id));
            pivot.addProperty("resource_id", rid);
            r.add("pivot", pivot);
            JsonObject properties = new JsonObject();
            properties.addProperty("width", 300);
            properties.addProperty("height", 420);
            r.add("properties", properties);
            resources.add(r);
        }
        item.add("resources", resources);
    }

    // ---- transport ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/api/")) {
                out = gson.toJson(api(ex, path.substring(5), body)).getBytes(StandardCharsets.UTF_8);
            } else if ("GET".equals(ex.getRequestMethod()) && path.matches("/images/[\\w.-]+\\.png")) {
                out = image(path.substring(8, path.length() - 4));
                type = "image/png";
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                out = files.get(path.substring(7));
                type = uploads.get(path.substring(7)).get("mime_type").getAsString();
            } else {
                throw new Failure(404, "Faqja nuk u gjet");
            }
        } catch (Failure f) {
            status = f.status;
            out = message(f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = message("Ndodhi një gabim në server");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject api(HttpExchange ex, String path, byte[] raw) {
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Account who = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if ("POST".equals(method) && "v1/uploads".equals(path)) {
            return ok(upload(ex.getRequestHeaders().getFirst("Content-Type"), raw));
        }
        JsonObject b = body(raw);
        switch (method + " " + path) {
            case "POST v1/login": return ok(login(b));
            case "POST v1/register": return ok(register(b));
            case "POST v1/accounts/login/fb": return ok(facebook(b));
            case "POST v1/forgot_password": return ok(forgotPassword(b));
            case "POST v1/change_password": return ok(changePassword(need(who), b));
            case "GET v1/profile": return ok(user(need(who)));
            case "POST v1/profile": return ok(updateProfile(need(who), b));
            case "POST v1/profile/my/last_activity": need(who).lastActivity = format(System.currentTimeMillis()); return ok(new JsonPrimitive(true));
            case "GET v1.1/profile/my/stats": return ok(stats(need(who)));
            case "POST v1/devices": return ok(addDevice(need(who), b));
            case "POST v1/feedback": return ok(feedback(need(who), b));
            case "GET v1/cards": return ok(array(cards));
            case "GET v1/profile/cards": need(who); return ok(array(owned(who)));
            case "POST v1/profile/cards": return ok(createUserCard(need(who), b));
            case "GET v1.1/brochures": return page(items(brochures, false, who, filter(q, false)), q);
            case "GET v2/favorite/brochures": return favorites(need(who), false, q);
            case "POST v1/events": return ok(event(need(who), b));
            case "GET v1/offers": return page(items(offers, true, who, filter(q, true)), q);
            case "GET v2/favorite/offers": return favorites(need(who), true, q);
            case "GET v1/offer_categories": return ok(array(categories));
            case "GET v1/stores": return page(storeList(who, s -> true), q);
            case "GET v2/subscribe/stores": return favoriteStores(need(who), q);
            case "GET v1.1/search": return ok(search(who, q.getOrDefault("q", "")));
            default: break;
        }
        int cut = path.lastIndexOf('/');
        String id = path.substring(cut + 1);
        switch (method + " " + (cut < 0 ? "" : path.substring(0, cut)) + "/*") {
            case "DELETE v1/devices/*":
                if (need(who).devices.remove(id) == null) throw new Failure(404, "Pajisja nuk u gjet");
                return ok(new JsonPrimitive(true));
            case "PUT v1/profile/cards/*":
                JsonObject card = userCard(need(who), number(id));
                card.addProperty("owner_name", text(b, "owner_name"));
                return ok(card);
            case "DELETE v1/profile/cards/*":
                userCards.remove(userCard(need(who), number(id)));
                return ok(new JsonPrimitive(true));
            case "GET v1.1/brochures/*": return ok(item(find(brochures, number(id)), false, who));
            case "POST v1.1/favorite/brochures/*": return ok(like(need(who), false, number(id), b));
            case "GET v1/offers/*": return ok(item(find(offers, number(id)), true, who));
            case "POST v1.1/favorite/offers/*": return ok(like(need(who), true, number(id), b));
            case "GET v1/stores/*": return ok(store(find(stores, number(id)), who));
            case "POST v1.1/subscribe/stores/*": return ok(subscribe(need(who), number(id), b));
            default: throw new Failure(404, "Faqja nuk u gjet");
        }
    }

    private static Account need(Account who) {
        if (who == null) throw new Failure(401, "Ju lutem identifikohuni");
        return who;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int perPage = Math.max(1, intParam(q, "per_page", 20));
        int lastPage = Math.max(1, (all.size() + perPage - 1) / perPage);
        int current = Math.max(1, intParam(q, "page", 1));
        int from = Math.min(all.size(), (current - 1) * perPage);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", current);
        pagination.addProperty("item_per_page", perPage);
        pagination.addProperty("total", all.size());
        pagination.addProperty("last_page", lastPage);
        JsonObject o = ok(array(all.subList(from, Math.min(all.size(), from + perPage))));
        o.add("pagination", pagination);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject body(byte[] raw) {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new Failure(400, "Kërkesë e pavlefshme");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return q;
    }

    private static String text(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Failure(404, "Nuk u gjet");
        }
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Failure(422, "Parametër i pavlefshëm: " + key);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String format(long millis) {
        return dateFormat().format(new java.util.Date(millis));
    }

    private static boolean active(JsonObject item) {
        try {
            return dateFormat().parse(item.get("end_time").getAsString()).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        throw new Failure(404, "Nuk u gjet");
    }

    // ---- accounts and profile ----

    private JsonObject user(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("city", a.city);
        o.addProperty("full_name", a.fullName);
        o.addProperty("has_password", a.password != null);
        o.addProperty("image", a.image);
        o.addProperty("personal_id", a.personalId);
        o.addProperty("phone_number", a.phone);
        o.addProperty("register_source", a.source);
        o.addProperty("type", a.type);
        return o;
    }

    private JsonObject session(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        JsonObject o = new JsonObject();
        o.add("user", user(a));
        o.addProperty("token", token);
        return o;
    }

    private Account newAccount(String type, String source) {
        Account a = new Account();
        a.id = accounts.size() + 1;
        a.type = type;
        a.source = source;
        accounts.add(a);
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts) if (!a.email.isEmpty() && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private void checkEmail(String email, Account self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(422, "Email-i nuk është i vlefshëm");
        Account other = byEmail(email);
        if (other != null && other != self) throw new Failure(422, "Ky email është i regjistruar tashmë");
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Failure(422, "Fjalëkalimi duhet të ketë të paktën 6 karaktere");
    }

    private JsonObject register(JsonObject b) {
        if ("guest".equals(text(b, "type"))) return session(newAccount("guest", "guest"));
        String name = text(b, "full_name").trim(), email = text(b, "email").trim(), password = text(b, "password");
        if (name.isEmpty()) throw new Failure(422, "Emri është i detyrueshëm");
        checkEmail(email, null);
        checkPassword(password);
        Account a = newAccount("user", "email");
        a.fullName = name;
        a.email = email;
        a.password = password;
        return session(a);
    }

    private JsonObject login(JsonObject b) {
        Account a = byEmail(text(b, "email"));
        if (a == null || a.password == null || !a.password.equals(text(b, "password"))) throw new Failure(422, "Email ose fjalëkalimi është i gabuar");
        return session(a);
    }

    private JsonObject facebook(JsonObject b) {
        String token = text(b, "access_token");
        if (token.isEmpty()) throw new Failure(422, "Hyrja me Facebook dështoi");
        for (Account a : accounts) if (token.equals(a.facebookToken)) return session(a);
        Account a = newAccount("user", "facebook");
        a.facebookToken = token;
        a.fullName = "Përdorues Facebook";
        return session(a);
    }

    private JsonElement forgotPassword(JsonObject b) {
        if (byEmail(text(b, "email")) == null) throw new Failure(422, "Ky email nuk është i regjistruar");
        return new JsonPrimitive(true);
    }

    private JsonElement changePassword(Account a, JsonObject b) {
        if (a.password == null || !a.password.equals(text(b, "current_password"))) throw new Failure(422, "Fjalëkalimi aktual është i gabuar");
        String password = text(b, "new_password");
        checkPassword(password);
        a.password = password;
        return new JsonPrimitive(true);
    }

    private JsonObject updateProfile(Account a, JsonObject b) {
        String name = text(b, "full_name").trim(), email = text(b, "email").trim(), password = text(b, "password");
        String resourceId = text(b, "resource_id");
        if (name.isEmpty()) throw new Failure(422, "Emri është i detyrueshëm");
        if (!email.isEmpty()) checkEmail(email, a);
        if (!password.isEmpty()) checkPassword(password);
        if (!resourceId.isEmpty() && !uploads.containsKey(resourceId)) throw new Failure(422, "Imazhi nuk u gjet");
        a.fullName = name;
        if (!email.isEmpty()) a.email = email;
        if (!password.isEmpty()) a.password = password;
        if (!resourceId.isEmpty()) a.image = uploads.get(resourceId).get("url").getAsString();
        if (b.has("personal_id")) a.personalId = text(b, "personal_id");
        if (b.has("city")) a.city = text(b, "city");
        if (b.has("phone_number")) a.phone = text(b, "phone_number");
        if ("guest".equals(a.type) && !a.email.isEmpty() && a.password != null) a.type = "user";
        return user(a);
    }

    private JsonObject stats(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("favorite_brochures", a.favoriteBrochures.size());
        o.addProperty("favorite_offers", a.favoriteOffers.size());
        o.addProperty("subscribe_stores", a.subscribedStores.size());
        return o;
    }

    private JsonElement addDevice(Account a, JsonObject b) {
        if (text(b, "device_id").isEmpty()) throw new Failure(422, "Mungon identifikuesi i pajisjes");
        a.devices.put(text(b, "device_id"), b);
        return new JsonPrimitive(true);
    }

    private JsonElement feedback(Account a, JsonObject b) {
        String message = text(b, "message").trim();
        if (message.isEmpty()) throw new Failure(422, "Mesazhi nuk mund të jetë bosh");
        feedback.add(a.id + ": " + message);
        return new JsonPrimitive(true);
    }

    private JsonObject upload(String contentType, byte[] raw) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String boundary = b >= 0 ? "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim() : s.split("\r\n", 2)[0];
        for (String part : s.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).matches("(?is).*name=\"file\".*")) continue;
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(part.substring(0, head));
            byte[] data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            String id = String.valueOf(nextUploadId++);
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("url", base + "files/" + id);
            r.addProperty("mime_type", type.find() ? type.group(1).trim() : "application/octet-stream");
            r.addProperty("resource_id", id);
            r.addProperty("created_at", format(System.currentTimeMillis()));
            r.add("updated_at", r.get("created_at"));
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
                if (img != null) {
                    JsonObject properties = new JsonObject();
                    properties.addProperty("width", img.getWidth());
                    properties.addProperty("height", img.getHeight());
                    r.add("properties", properties);
                }
            } catch (IOException ignored) {
            }
            files.put(id, data);
            uploads.put(id, r);
            return r;
        }
        throw new Failure(422, "Skedari mungon");
    }

    // ---- cards ----

    private List<JsonObject> owned(Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : userCards) if (c.get("user_id").getAsInt() == a.id) list.add(c);
        return list;
    }

    private JsonObject userCard(Account a, int id) {
        for (JsonObject c : owned(a)) if (c.get("id").getAsInt() == id) return c;
        throw new Failure(404, "Karta nuk u gjet");
    }

    private JsonObject createUserCard(Account a, JsonObject b) {
        String code = text(b, "user_card_id").trim();
        if (code.isEmpty()) throw new Failure(422, "Kodi i kartës mungon");
        JsonObject card;
        try {
            card = find(cards, Integer.parseInt(text(b, "card_id").trim()));
        } catch (RuntimeException e) {
            throw new Failure(422, "Karta nuk u gjet");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextUserCardId++);
        c.addProperty("user_id", a.id);
        c.add("card_id", card.get("id"));
        c.addProperty("owner_name", text(b, "owner_name"));
        c.addProperty("created_at", format(System.currentTimeMillis()));
        c.addProperty("user_card_id", code);
        c.addProperty("points", 0.0);
        c.add("card", card);
        userCards.add(c);
        return c;
    }

    // ---- brochures, offers and stores ----

    private JsonObject item(JsonObject src, boolean offer, Account who) {
        JsonObject o = src.deepCopy();
        int id = o.get("id").getAsInt();
        o.add("store", store(find(stores, o.get("store_id").getAsInt()), who));
        o.addProperty("is_favorited", who != null && (offer ? who.favoriteOffers : who.favoriteBrochures).contains(id));
        o.addProperty("is_seen", who != null && (offer ? who.seenOffers : who.seenBrochures).contains(id));
        return o;
    }

    private List<JsonObject> items(List<JsonObject> src, boolean offer, Account who, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : src) if (keep.test(o)) list.add(item(o, offer, who));
        return list;
    }

    private static Predicate<JsonObject> filter(Map<String, String> q, boolean offer) {
        String storeId = q.get("store_id"), featured = q.get("featured"), category = q.get("category_id");
        Set<String> wanted = new HashSet<>();
        if (offer && category != null) for (String c : category.split(",")) if (!c.trim().isEmpty() && !"0".equals(c.trim())) wanted.add(c.trim());
        return o -> (storeId == null || storeId.equals(o.get("store_id").getAsString()))
            && (offer || featured == null || Boolean.parseBoolean(featured) == o.get("featured").getAsBoolean())
            && (wanted.isEmpty() || wanted.contains(o.get("category_id").getAsString()));
    }

    private int unseen(List<JsonObject> list, int storeId, Set<Integer> seen) {
        int n = 0;
        for (JsonObject o : list) {
            if (o.get("store_id").getAsInt() == storeId && active(o) && (seen == null || !seen.contains(o.get("id").getAsInt()))) n++;
        }
        return n;
    }

    private JsonObject store(JsonObject src, Account who) {
        JsonObject o = src.deepCopy();
        int id = o.get("id").getAsInt();
        int subscribers = o.get("subscribers_count").getAsInt();
        for (Account a : accounts) if (a.subscribedStores.contains(id)) subscribers++;
        o.addProperty("subscribers_count", subscribers);
        o.addProperty("is_subscribed", who != null && who.subscribedStores.contains(id));
        o.addProperty("new_brochures_count", unseen(brochures, id, who == null ? null : who.seenBrochures));
        o.addProperty("new_offers_count", unseen(offers, id, who == null ? null : who.seenOffers));
        return o;
    }

    private List<JsonObject> storeList(Account who, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : stores) if (keep.test(s)) list.add(store(s, who));
        return list;
    }

    private JsonObject like(Account a, boolean offer, int id, JsonObject b) {
        JsonObject src = find(offer ? offers : brochures, id);
        Set<Integer> favorites = offer ? a.favoriteOffers : a.favoriteBrochures;
        String action = text(b, "action");
        if ("like".equals(action)) favorites.add(id);
        else if ("dislike".equals(action)) favorites.remove(id);
        else throw new Failure(422, "Veprim i panjohur");
        return item(src, offer, a);
    }

    private JsonObject favorites(Account a, boolean offer, Map<String, String> q) {
        Set<Integer> favorites = offer ? a.favoriteOffers : a.favoriteBrochures;
        List<JsonObject> src = offer ? offers : brochures;
        JsonObject env = page(items(src, offer, a, o -> favorites.contains(o.get("id").getAsInt())), q);
        List<JsonObject> suggestions = items(src, offer, a, o -> active(o) && !favorites.contains(o.get("id").getAsInt()));
        JsonObject data = new JsonObject();
        data.add("favorites", env.get("data"));
        data.add("suggestions", array(suggestions.subList(0, Math.min(4, suggestions.size()))));
        env.add("data", data);
        return env;
    }

    private JsonObject subscribe(Account a, int id, JsonObject b) {
        JsonObject src = find(stores, id);
        String action = text(b, "action");
        if ("subscribe".equals(action)) a.subscribedStores.add(id);
        else if ("remove".equals(action)) a.subscribedStores.remove(id);
        else throw new Failure(422, "Veprim i panjohur");
        return store(src, a);
    }

    private JsonObject favoriteStores(Account a, Map<String, String> q) {
        JsonObject env = page(storeList(a, s -> a.subscribedStores.contains(s.get("id").getAsInt())), q);
        JsonObject data = new JsonObject();
        data.add("favorites", env.get("data"));
        data.add("suggestions", array(storeList(a, s -> !a.subscribedStores.contains(s.get("id").getAsInt()))));
        env.add("data", data);
        return env;
    }

    private JsonElement event(Account a, JsonObject b) {
        String type = text(b, "type");
        if (!"brochure".equals(type) && !"offer".equals(type)) throw new Failure(422, "Lloj i panjohur ngjarjeje");
        boolean offer = "offer".equals(type);
        int id = find(offer ? offers : brochures, number(text(b, "source_id"))).get("id").getAsInt();
        (offer ? a.seenOffers : a.seenBrochures).add(id);
        return new JsonPrimitive(true);
    }

    private JsonObject search(Account who, String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        Predicate<JsonObject> matches = o -> !q.isEmpty() && (o.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)
            || find(stores, o.get("store_id").getAsInt()).get("name").getAsString().toLowerCase(Locale.ROOT).contains(q));
        JsonObject o = new JsonObject();
        o.add("brochures", array(items(brochures, false, who, matches)));
        o.add("offers", array(items(offers, true, who, matches)));
        o.add("stores", array(storeList(who, s -> !q.isEmpty() && s.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q))));
        return o;
    }

    // ---- images ----

    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            boolean page = name.startsWith("page-");
            BufferedImage img = new BufferedImage(page ? 300 : 120, page ? 420 : 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }
}
