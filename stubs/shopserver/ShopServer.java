/*
 * Stand-in for the shop's server, which cannot be had: a small working HTTP server on 127.0.0.1
 * (the JDK's HttpServer, Gson) that answers every path the app calls with the {code, message, obj}
 * envelope. The catalogue comes from catalogue.json beside this file; users, carts, orders and the
 * rest live in memory and follow from earlier requests. WeChat, Alipay and UnionPay payments stay
 * unpaid until a test's own call to markPaid.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop server stand-in. A test starts it, points the app at {@link #url()} through the system
 * property "app.host", drives the app, reads or moves the server's state with the methods below,
 * and stops it.
 */
public final class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * How a path treats the form field "token": OPEN ignores it, TOKEN needs a known one (else code
     * 203), OPTIONAL (data that is the same for everyone) answers without one but not to an unknown one.
     */
    static final int OPEN = 0, OPTIONAL = 1, TOKEN = 2;
    static final long DAY = 24L * 3600 * 1000;

    final Catalogue cat = Catalogue.load();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    /** SMS codes by mobile + "|" + purpose. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Random random = new Random();
    final Map<String, byte[]> files = new HashMap<>();
    final Accounts accounts;
    final Shopping shopping;
    final Ordering ordering;
    /** Number of the last payment asked of WeChat, Alipay or UnionPay (an order or a recharge). */
    String lastPayment = "";

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> tokenModes = new HashMap<>();
    private int seq = 1000;
    private HttpServer http;

    public ShopServer() {
        accounts = new Accounts(this);
        shopping = new Shopping(this);
        ordering = new Ordering(this);
    }

    // ---- The API for tests and the start ----

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The address for the app's "app.host" setting, e.g. "http://127.0.0.1:8080/". */
    public synchronized String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to the mobile for the purpose (type), or for any purpose if null. */
    public synchronized String smsCode(String mobile, String type) {
        String code = null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (type == null ? e.getKey().startsWith(mobile + "|") : e.getKey().equals(mobile + "|" + type)) {
                code = e.getValue();
            }
        }
        return code;
    }

    /** Registers a user (as user/register does) and logs them in; returns the session token. */
    public synchronized String newUser(String mobile, String password) {
        return login(accounts.register(mobile, password, ""));
    }

    /** Completes a WeChat/Alipay/UnionPay payment: of an order, or of a card recharge. */
    public synchronized void markPaid(String number) {
        ordering.markPaid(number);
    }

    /** The order or recharge number of the last payment asked of WeChat, Alipay or UnionPay. */
    public synchronized String lastPaymentNumber() {
        return lastPayment;
    }

    /** The merchant moves an order on (e.g. "0023" delivering), as its back office would. */
    public synchronized void setOrderStatus(String orderNumber, String status) {
        ordering.setOrderStatus(orderNumber, status);
    }

    /** Customer service moves a refund on: "0041" reviewed, "0042" refunding, "0043" refunded. */
    public synchronized void setRefundStatus(String refundPid, String status) {
        ordering.setRefundStatus(refundPid, status);
    }

    /** The points mall ships a points order. */
    public synchronized void shipPointsOrder(String orderNumber, String express, String expressNumber) {
        accounts.ship(orderNumber, express, expressNumber);
    }

    /** The back office credits a user's points (as the sign-in page or a campaign does). */
    public synchronized void addPoints(String mobile, int points, String explain) {
        accounts.points(user(mobile), points, explain);
    }

    /** The goods page (a web page outside the app) marks a goods SKU as a favourite. */
    public synchronized void addFavourite(String mobile, String skuPid) {
        accounts.record(user(mobile).favourites, user(mobile), skuPid);
    }

    /** The goods page (a web page outside the app) records a visit of a goods SKU. */
    public synchronized void addFootprint(String mobile, String skuPid) {
        accounts.record(user(mobile).footprints, user(mobile), skuPid);
    }

    /** The back office moves a user's coupon on: state "2" used now, "3" expired (ended yesterday). */
    public synchronized void setCouponState(String mobile, String couponName, String state) {
        for (Map<String, Object> c : user(mobile).coupons) {
            if (c.get("coupon_name").equals(couponName)) {
                c.put(state.equals("2") ? "created_date" : "end_time", state.equals("2") ? now() : time(System.currentTimeMillis() - DAY));
            }
        }
    }

    /** The feedback a user has sent (pid, feedback type pid, content, phone, saved image names). */
    public synchronized List<Map<String, Object>> feedback(String mobile) {
        return new ArrayList<>(user(mobile).feedback);
    }

    /** A store's till (store type "1" laundry ... "4" exchange zone) charges the card whose payment code it scanned. */
    public synchronized void payInStore(String code, String storeType, double amount) {
        accounts.payInStore(code, storeType, amount);
    }

    /** The shop's back office makes a user a group leader, with a share code. */
    public synchronized void makeLeader(String mobile) {
        User u = user(mobile);
        u.team = true;
        u.code = "T" + u.pid;
    }

    // ---- State ----

    static final class User {
        final String pid, created = now();
        String mobile, password, name, sex = "", birthday = "", head = "", code = "", leader = "";
        boolean team;
        int points;
        Map<String, Object> cancellation;
        final List<Map<String, Object>> addresses = new ArrayList<>(), coupons = new ArrayList<>(),
                bills = new ArrayList<>(), ledger = new ArrayList<>(), favourites = new ArrayList<>(),
                footprints = new ArrayList<>(), pointsOrders = new ArrayList<>(), feedback = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<Line> cart = new ArrayList<>();

        User(String pid, String mobile, String password) {
            this.pid = pid;
            this.mobile = mobile;
            this.password = password;
            this.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
    }

    static final class Card {
        String pid, cardId, type, name, discount, url;
        /** The payment code last shown for the card (card/card_list_code), good for one payment in a store. */
        String code = "";
        List<String> storeTypes;
        double balance;
    }

    /** A cart line: goods family ("1" bakery, "2" convenience, "3" laundry, "5" exchange). */
    static final class Line {
        String pid, family, storeId, price;
        Catalogue.Sku sku;
        int quantity;
    }

    User user(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    String login(User u) {
        String token = Long.toHexString(random.nextLong()) + id();
        sessions.put(token, u);
        return token;
    }

    String id() {
        return String.valueOf(++seq);
    }

    /** Keeps an uploaded file, served at files/NAME; returns NAME. */
    String saveFile(byte[] data) {
        String name = "f" + id() + ".jpg";
        files.put(name, data);
        return name;
    }

    // ---- Requests ----

    /** A refused request: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(500, message);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: form fields (or multipart text parts), file parts, the token's user. */
    static final class Req {
        final Map<String, String> form = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();
        String base, message = "成功";
        User user;

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = s(key);
            if (v.isEmpty()) throw new Fail("缺少参数 " + key);
            return v;
        }
    }

    void on(String path, int tokenMode, Handler h) {
        String key = path.toLowerCase(Locale.ROOT);
        routes.put(key, h);
        tokenModes.put(key, tokenMode);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring(6));
                }
                send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
                return;
            }
            Req r = parse(ex);
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    String key = path.toLowerCase(Locale.ROOT);
                    Handler h = routes.get(key);
                    if (h == null) throw new Fail(404, "没有这个接口: " + path);
                    String token = r.s("token");
                    r.user = sessions.get(token);
                    int mode = tokenModes.get(key);
                    if (r.user == null && (mode == TOKEN || mode == OPTIONAL && !token.isEmpty())) {
                        throw new Fail(203, "登录已过期，请重新登录");
                    }
                    Object obj = h.handle(r);
                    envelope.put("code", 200);
                    envelope.put("message", r.message);
                    envelope.put("obj", obj);
                } catch (Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("message", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    envelope.put("code", 500);
                    envelope.put("message", String.valueOf(e));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        addForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            addParts(r, body, "--" + boundary.group(1));
        } else {
            addForm(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void addForm(Req r, String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become form fields, parts with a file name become files. */
    private static void addParts(Req r, byte[] body, String delimiter) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"");
        int pos = all.indexOf(delimiter);
        while (pos >= 0 && !all.startsWith("--", pos + delimiter.length())) {
            int next = all.indexOf(delimiter, pos + delimiter.length());
            int headEnd = all.indexOf("\r\n\r\n", pos);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = all.substring(pos, headEnd);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher m = name.matcher(head);
            if (m.find()) {
                if (file.matcher(head).find()) {
                    List<byte[]> list = r.files.get(m.group(1));
                    if (list == null) r.files.put(m.group(1), list = new ArrayList<>());
                    list.add(data);
                } else {
                    r.form.put(m.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- Helpers shared by the endpoint classes ----

    /** A JSON object from alternating keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Rounds to cents. */
    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double num(Object s) {
        try {
            return Double.parseDouble(String.valueOf(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int count(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static Set<String> pids(String joined) {
        return new HashSet<>(Arrays.asList(joined.split(",")));
    }

    /** Copies the named request fields that were sent into the record. */
    static void copy(Req r, Map<String, Object> into, String... keys) {
        for (String k : keys) {
            if (r.form.containsKey(k)) into.put(k, r.s(k));
        }
    }

    /** A page of a list: page is 0-based, num its size (10 when absent). */
    static <T> List<T> page(List<T> all, Req r) {
        int num = count(r.s("num"), 10), from = count(r.s("page"), 0) * num;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(Math.max(0, from), Math.min(all.size(), from + num)));
    }
}
