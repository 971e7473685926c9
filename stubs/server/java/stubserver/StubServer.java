/*
 * Stand-in for the ScoreShop backend (the API at RetrofitFactory.BASE_URL), which can't be had here.
 * A small HTTP server on 127.0.0.1 answering every ApiService endpoint with real rules over in-memory
 * state seeded from seed.json: SMS login (the code is logged and returned, standing in for the SMS
 * gateway), tokens, loan products with filters, sorting and paging, the points mall with exchange
 * records, sign-in and other points, the ranking and speed codes. It also serves the placeholder
 * images (/img/<name>) and a tiny application page per product (/apply/<id>).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Amount bands "1".."5" of MockRespository.getMoneyChoose, as [from, to) in yuan. */
    private static final long[][] AMOUNT_BANDS = {{0, 500}, {500, 2000}, {2000, 5000}, {5000, 10000}, {10000, Long.MAX_VALUE}};
    /** Points bands "1".."5" of MockRespository.getScoreRecomends, as [from, to). */
    private static final long[][] POINT_BANDS = {{0, 200}, {200, 1000}, {1000, 5000}, {5000, 10000}, {10000, Long.MAX_VALUE}};
    /** Term bands "1".."4" of MockRespository.getTime: 7, 14, 21 days (the term range covers it), 30 days or more. */
    private static final int[] TERM_DAYS = {7, 14, 21, 30};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Seed db;
    private final HttpServer http;
    private final ExecutorService executor;
    private int nextRecordId = 1;

    // Seed and state. Product and Goods carry the fields of the app's MoneyPro and ScorePro.
    static final class Seed { List<String> banners; List<Product> products; List<Goods> goods; List<User> users; }

    static final class Product {
        int id, edufanweimax, star, applycount;
        String edufanweimin, lilv, lilvfangshi, shorturl, tongguolv, productname, logourl, qujian, biaoqian, profession,
                applyforurl, daikuanshijiandanwei, applytiaojian, jieshao, cailiao, daikuanshijian, isaddjiasuma,
                fangkuanshijian, fangkuanshijiandanwei;
    }

    static final class Goods {
        int id, integral, duihuancount;
        String goodstype, goodsname, logourl, imgurl, goodsdetail, attentiondetail;
    }

    static final class User {
        String userName, consigneeName, consigneePhone, consigneeAddress, token;
        int integral;
        List<PointLog> logs = new ArrayList<>();
        List<ExchangeRecord> records = new ArrayList<>();
        Set<String> shares = new LinkedHashSet<>();
        Map<Integer, String> speedCodes = new LinkedHashMap<>();
    }

    static final class PointLog { String type, productId, addtime; int daysAgo; }

    static final class ExchangeRecord { String id, goodsname, state, logourl, wuliu, addtime; int goodsId, integral, daysAgo; }

    /** A reply other than success: code "1" (message shown to the user) or "3" (not logged in). */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String message) { super(message); this.code = code; }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        LocalDateTime now = LocalDateTime.now().withHour(9).withMinute(30).withSecond(0).withNano(0);
        for (User u : db.users) {
            if (u.logs == null) u.logs = new ArrayList<>();
            if (u.records == null) u.records = new ArrayList<>();
            if (u.shares == null) u.shares = new LinkedHashSet<>();
            if (u.speedCodes == null) u.speedCodes = new LinkedHashMap<>();
            for (PointLog l : u.logs) l.addtime = now.minusDays(l.daysAgo).format(TIME);
            for (ExchangeRecord r : u.records) {
                Goods g = goods(String.valueOf(r.goodsId));
                r.goodsname = g.goodsname;
                r.integral = g.integral;
                r.logourl = g.logourl;
                r.addtime = now.minusDays(r.daysAgo).format(TIME);
                nextRecordId = Math.max(nextRecordId, Integer.parseInt(r.id) + 1);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a freshly seeded server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Logs a user in the way the app does (SMS code, then login) and returns the new token. */
    public synchronized String login(String userName) {
        Map<String, String> f = new HashMap<>();
        f.put("userName", userName);
        f.put("sign", md5(userName));
        f.put("securityCode", sendCode(f));
        return loginWithCode(f);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(ex, path.substring(5));
            } else if (path.startsWith("/apply/")) {
                serveApplyPage(ex, path.substring(7));
            } else {
                Map<String, String> f = form(ex);
                Map<String, Object> reply = new LinkedHashMap<>();
                int status = 200;
                try {
                    Object data;
                    synchronized (this) { data = route(path.substring(1), f); }
                    reply.put("code", "0");
                    reply.put("message", "成功");
                    reply.put("data", data);
                } catch (ApiError e) {
                    if ("404".equals(e.code)) status = 404;
                    reply.put("code", "404".equals(e.code) ? "1" : e.code);
                    reply.put("message", e.getMessage());
                    reply.put("data", null);
                }
                send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":\"1\",\"message\":\"服务器内部错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_.-]+") ? StubServer.class.getResourceAsStream("/img/" + name) : null;
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) { send(ex, 200, "image/png", in.readAllBytes()); }
    }

    private void serveApplyPage(HttpExchange ex, String id) throws IOException {
        Product p;
        synchronized (this) { p = db.products.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null); }
        String html = p == null ? "<html><body><p>产品不存在</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + p.productname + "</title></head><body><h1>" + p.productname
                + "</h1><p>" + p.jieshao + "</p><p>额度：" + p.qujian + "</p><p>申请条件：" + p.applytiaojian
                + "</p></body></html>";
        send(ex, p == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> f) {
        return switch (path) {
            case "login/checkAndSendCode" -> sendCode(f);
            case "login/login" -> loginWithCode(f);
            case "login/selectUserInfo" -> userJson(user(f));
            case "applyMoney/integralAddress" -> saveAddress(f);
            case "applyMoney/indexInterface" -> index();
            case "applyMoney/list" -> productList(f);
            case "applyMoney/toDetails" -> productJson(product(f.get("productId")));
            case "applyMoney/integralList" -> goodsList(f);
            case "applyMoney/toIntegralDetails" -> goodsJson(goods(f.get("goodsId")));
            case "applyMoney/integralExchange" -> exchange(f);
            case "applyMoney/integralRecordList" -> recordList(f);
            case "applyMoney/integralDuiHuanDetails" -> recordDetail(f);
            case "applyMoney/IsSignIn" -> signState(user(f));
            case "applyMoney/addIntegral" -> addPoints(f);
            case "applyMoney/getIntegral" -> ranking(user(f));
            case "applyMoney/getJiaSuMa" -> shareState(user(f));
            case "applyMoney/updateJiaSuMa" -> recordShare(f);
            case "applyMoney/pullJiaSuMa" -> claimSpeedCodes(user(f));
            case "applyMoney/JiaSuMaProductList" -> speedList(f);
            default -> throw new ApiError("404", "接口不存在");
        };
    }

    // ---- login and user ----

    private String sendCode(Map<String, String> f) {
        String phone = val(f, "userName");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!md5(phone).equals(val(f, "sign"))) throw fail("签名错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    private String loginWithCode(Map<String, String> f) {
        String phone = val(f, "userName"), code = val(f, "securityCode");
        if (phone.isEmpty()) throw fail("手机号不能为空");
        if (code.isEmpty()) throw fail("请输入验证码");
        String sent = smsCodes.get(phone);
        if (sent == null) throw fail("请先获取验证码");
        if (!sent.equals(code)) throw fail("验证码错误");
        smsCodes.remove(phone);
        User u = findUser(phone);
        if (u == null) {
            u = new User();
            u.userName = phone;
            db.users.add(u);
        }
        u.token = String.format("%032x", new BigInteger(128, random));
        return u.token;
    }

    /** The user named by userName whose token matches, else code "3". */
    private User user(Map<String, String> f) {
        String name = val(f, "userName"), token = val(f, "token");
        if (name.isEmpty() || token.isEmpty()) throw new ApiError("3", "请先登录");
        User u = findUser(name);
        if (u == null || !token.equals(u.token)) throw new ApiError("3", "登录已失效，请重新登录");
        return u;
    }

    private User findUser(String name) {
        return db.users.stream().filter(u -> u.userName.equals(name)).findFirst().orElse(null);
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", u.userName);
        o.addProperty("integral", String.valueOf(u.integral));
        o.addProperty("consigneeName", u.consigneeName);
        o.addProperty("consigneePhone", u.consigneePhone);
        o.addProperty("consigneeAddress", u.consigneeAddress);
        return o;
    }

    private String saveAddress(Map<String, String> f) {
        User u = user(f);
        String name = val(f, "consigneeName").trim(), phone = val(f, "consigneePhone").trim(), address = val(f, "consigneeAddress").trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) throw fail("请填写完整的收货信息");
        u.consigneeName = name;
        u.consigneePhone = phone;
        u.consigneeAddress = address;
        return "收货地址已保存";
    }

    // ---- loan products ----

    private JsonObject index() {
        JsonObject o = new JsonObject();
        o.add("reduList", products(db.products.stream().sorted(Comparator.comparingInt((Product p) -> -p.applycount)
                .thenComparingInt(p -> p.id)).limit(4).collect(Collectors.toList())));
        o.add("newList", products(db.products.stream().sorted(Comparator.comparingInt((Product p) -> -p.id))
                .limit(4).collect(Collectors.toList())));
        JsonArray banners = new JsonArray();
        for (String b : db.banners) {
            JsonObject lunbo = new JsonObject();
            lunbo.addProperty("imgurl", img(b));
            banners.add(lunbo);
        }
        o.add("lunboList", banners);
        return o;
    }

    private JsonArray productList(Map<String, String> f) {
        String name = val(f, "_query.productName").trim(), profession = val(f, "_query.profession").trim();
        long[] amount = band(AMOUNT_BANDS, val(f, "_query.eDuFanWei"), "额度范围");
        String term = val(f, "_query.daiKuanShiJian");
        if (!term.isEmpty() && !term.matches("[1-4]")) throw fail("期限范围错误");
        Predicate<Product> keep = p -> (name.isEmpty() || p.productname.toLowerCase().contains(name.toLowerCase()))
                && (profession.isEmpty() || List.of(p.profession.split(",")).contains(profession)
                    || List.of(p.profession.split(",")).contains("不限"))
                && (amount == null || (parseLong(p.edufanweimin) < amount[1] && p.edufanweimax >= amount[0]))
                && (term.isEmpty() || termMatches(p, Integer.parseInt(term)));
        List<Product> list = db.products.stream().filter(keep).sorted(productOrder(f)).collect(Collectors.toList());
        return products(page(list, f));
    }

    private Comparator<Product> productOrder(Map<String, String> f) {
        Comparator<Product> c = switch (val(f, "orderColunm")) {
            case "", "id" -> Comparator.comparingInt(p -> p.id);
            case "applyCount" -> Comparator.comparingInt(p -> p.applycount);
            case "fangKuanShiJian" -> Comparator.comparingDouble(p -> firstNumber(p.fangkuanshijian) * minutesPer(p.fangkuanshijiandanwei));
            case "liLv" -> Comparator.comparingDouble(p -> firstNumber(p.lilv) * monthlyFactor(p.lilvfangshi));
            default -> throw fail("排序字段错误");
        };
        if ("desc".equalsIgnoreCase(val(f, "orderMode"))) c = c.reversed();
        return c.thenComparingInt(p -> p.id);
    }

    private static boolean termMatches(Product p, int band) {
        String[] range = p.daikuanshijian.split("-");
        double per = daysPer(p.daikuanshijiandanwei);
        double min = firstNumber(range[0]) * per, max = firstNumber(range[range.length - 1]) * per;
        int days = TERM_DAYS[band - 1];
        return band == 4 ? max >= days : min <= days && days <= max;
    }

    private Product product(String id) {
        return db.products.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst()
                .orElseThrow(() -> fail("产品不存在"));
    }

    private JsonObject productJson(Product p) {
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        o.addProperty("logourl", img(p.logourl));
        o.addProperty("applyforurl", baseUrl() + "apply/" + p.id);
        return o;
    }

    private JsonArray products(List<Product> list) {
        JsonArray a = new JsonArray();
        list.forEach(p -> a.add(productJson(p)));
        return a;
    }

    // ---- points mall ----

    private JsonArray goodsList(Map<String, String> f) {
        String type = val(f, "_query.goodsType");
        if (!type.isEmpty() && !type.matches("[12]")) throw fail("商品类型错误");
        long[] points = band(POINT_BANDS, val(f, "_query.jiFenFanWei"), "积分范围");
        Comparator<Goods> c = switch (val(f, "orderColunm")) {
            case "", "id" -> Comparator.comparingInt(g -> g.id);
            case "integral" -> Comparator.comparingInt(g -> g.integral);
            case "duihuanCount" -> Comparator.comparingInt(g -> g.duihuancount);
            default -> throw fail("排序字段错误");
        };
        if ("desc".equalsIgnoreCase(val(f, "orderMode"))) c = c.reversed();
        List<Goods> list = db.goods.stream()
                .filter(g -> (type.isEmpty() || type.equals(g.goodstype))
                        && (points == null || (g.integral >= points[0] && g.integral < points[1])))
                .sorted(c.thenComparingInt(g -> g.id)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        page(list, f).forEach(g -> a.add(goodsJson(g)));
        return a;
    }

    private Goods goods(String id) {
        return db.goods.stream().filter(g -> String.valueOf(g.id).equals(id)).findFirst()
                .orElseThrow(() -> fail("商品不存在"));
    }

    private JsonObject goodsJson(Goods g) {
        JsonObject o = gson.toJsonTree(g).getAsJsonObject();
        o.addProperty("logourl", img(g.logourl));
        o.addProperty("imgurl", img(g.imgurl));
        return o;
    }

    private String exchange(Map<String, String> f) {
        User u = user(f);
        Goods g = goods(val(f, "goodsId"));
        if (isBlank(u.consigneeName) || isBlank(u.consigneePhone) || isBlank(u.consigneeAddress)) throw fail("请先填写收货地址");
        if (u.integral < g.integral) throw fail("积分不足，还差" + (g.integral - u.integral) + "积分");
        u.integral -= g.integral;
        g.duihuancount++;
        ExchangeRecord r = new ExchangeRecord();
        r.id = String.valueOf(nextRecordId++);
        r.goodsId = g.id;
        r.goodsname = g.goodsname;
        r.integral = g.integral;
        r.logourl = g.logourl;
        r.state = "0";
        r.addtime = LocalDateTime.now().format(TIME);
        u.records.add(r);
        return "兑换成功，消耗" + g.integral + "积分，请等待客服处理";
    }

    private JsonArray recordList(Map<String, String> f) {
        User u = user(f);
        List<ExchangeRecord> list = u.records.stream().sorted(Comparator.comparingInt((ExchangeRecord r) -> -Integer.parseInt(r.id)))
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (ExchangeRecord r : page(list, f)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("goodsname", r.goodsname);
            o.addProperty("integral", r.integral);
            o.addProperty("state", r.state);
            o.addProperty("logourl", img(r.logourl));
            o.addProperty("addtime", r.addtime);
            a.add(o);
        }
        return a;
    }

    private JsonObject recordDetail(Map<String, String> f) {
        User u = user(f);
        ExchangeRecord r = u.records.stream().filter(x -> x.id.equals(val(f, "id"))).findFirst()
                .orElseThrow(() -> fail("兑换记录不存在"));
        JsonObject o = new JsonObject();
        o.addProperty("wuliu", r.wuliu);
        return o;
    }

    // ---- points: sign-in, application, share, ranking ----

    private JsonObject signState(User u) {
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("monthIntegral", u.logs.stream().filter(l -> date(l).withDayOfMonth(1).equals(today.withDayOfMonth(1)))
                .mapToInt(l -> Integer.parseInt(l.type)).sum());
        o.addProperty("isSignIn", signedToday(u));
        JsonArray logs = new JsonArray();
        for (int i = u.logs.size() - 1; i >= 0; i--) {
            JsonObject s = new JsonObject();
            s.addProperty("type", u.logs.get(i).type);
            s.addProperty("addtime", u.logs.get(i).addtime);
            logs.add(s);
        }
        o.add("logs", logs);
        return o;
    }

    private String addPoints(Map<String, String> f) {
        User u = user(f);
        String type = val(f, "type"), productId = val(f, "productId");
        String message;
        switch (type) {
            case "1" -> {
                if (signedToday(u)) throw fail("今天已经签到过了，明天再来吧");
                message = "签到成功，积分+1";
            }
            case "2" -> {
                product(productId);
                if (u.logs.stream().anyMatch(l -> "2".equals(l.type) && productId.equals(l.productId))) {
                    throw fail("该产品已获得过申请积分");
                }
                message = "申请成功，积分+2";
            }
            case "3" -> message = "分享成功，积分+3";
            default -> throw fail("积分类型错误");
        }
        PointLog l = new PointLog();
        l.type = type;
        l.productId = "2".equals(type) ? productId : null;
        l.addtime = LocalDateTime.now().format(TIME);
        u.logs.add(l);
        u.integral += Integer.parseInt(type);
        return message;
    }

    private JsonObject ranking(User me) {
        List<User> all = db.users.stream().sorted(Comparator.comparingInt((User u) -> -u.integral)
                .thenComparing(u -> u.userName)).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (User u : all) {
            JsonObject s = new JsonObject();
            s.addProperty("integral", u.integral);
            s.addProperty("username", mask(u.userName));
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("myIntegral", me.integral);
        o.add("listUsera", list);
        o.addProperty("ranking", all.indexOf(me) + 1);
        return o;
    }

    private static boolean signedToday(User u) {
        LocalDate today = LocalDate.now();
        return u.logs.stream().anyMatch(l -> "1".equals(l.type) && date(l).equals(today));
    }

    // ---- speed codes ----

    private JsonObject shareState(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("qq", u.shares.contains("qq") ? "1" : "0");
        o.addProperty("wx", u.shares.contains("wx") ? "1" : "0");
        return o;
    }

    private String recordShare(Map<String, String> f) {
        User u = user(f);
        String type = val(f, "recordType");
        if (!type.equals("qq") && !type.equals("wx")) throw fail("分享平台错误");
        u.shares.add(type);
        return "分享已记录";
    }

    /** A recorded share unlocks the speed codes of every product that offers one. */
    private String claimSpeedCodes(User u) {
        if (u.shares.isEmpty()) throw fail("分享到QQ空间或微信朋友圈后才能领取加速码");
        List<Product> open = db.products.stream().filter(p -> offersSpeedCode(p) && !u.speedCodes.containsKey(p.id))
                .collect(Collectors.toList());
        if (open.isEmpty()) throw fail("暂无可领取的加速码");
        for (Product p : open) u.speedCodes.put(p.id, "JS" + String.format("%08d", random.nextInt(100_000_000)));
        return "成功领取" + open.size() + "个加速码";
    }

    private JsonArray speedList(Map<String, String> f) {
        User u = user(f);
        String type = val(f, "type");
        if (!type.equals("1") && !type.equals("2")) throw fail("加速码类型错误");
        List<Product> list = db.products.stream()
                .filter(p -> offersSpeedCode(p) && u.speedCodes.containsKey(p.id) == type.equals("1"))
                .sorted(productOrder(f)).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Product p : page(list, f)) {
            JsonObject o = productJson(p);
            o.remove("isaddjiasuma");
            o.remove("fangkuanshijiandanwei");
            o.addProperty("edufanweimin", (int) parseLong(p.edufanweimin));
            if (type.equals("1")) o.addProperty("jiasuma", u.speedCodes.get(p.id));
            a.add(o);
        }
        return a;
    }

    private static boolean offersSpeedCode(Product p) { return "1".equals(p.isaddjiasuma); }

    // ---- helpers ----

    private static ApiError fail(String message) { return new ApiError("1", message); }

    private static String val(Map<String, String> f, String key) { return f.getOrDefault(key, ""); }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    private String img(String name) { return name == null ? null : baseUrl() + "img/" + name; }

    /** 1-based pageNumber and pageSize; empty means page 1 of 10. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int number = positive(val(f, "pageNumber"), 1), size = Math.min(positive(val(f, "pageSize"), 10), 100);
        long from = (long) (number - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static int positive(String s, int dflt) {
        if (s.isEmpty()) return dflt;
        try {
            int n = Integer.parseInt(s.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw fail("分页参数错误");
    }

    private static long[] band(long[][] bands, String flag, String what) {
        if (flag.isEmpty()) return null;
        if (!flag.matches("[1-9]") || Integer.parseInt(flag) > bands.length) throw fail(what + "错误");
        return bands[Integer.parseInt(flag) - 1];
    }

    private static LocalDate date(PointLog l) { return LocalDate.parse(l.addtime.substring(0, 10)); }

    private static long parseLong(String s) { return (long) firstNumber(s); }

    private static double firstNumber(String s) {
        Matcher m = NUMBER.matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static double minutesPer(String unit) {
        return switch (unit == null ? "" : unit) { case "秒" -> 1 / 60.0; case "小时" -> 60; case "天" -> 1440; default -> 1; };
    }

    private static double daysPer(String unit) {
        return switch (unit == null ? "" : unit) { case "周" -> 7; case "月" -> 30; case "年" -> 365; default -> 1; };
    }

    private static double monthlyFactor(String unit) {
        return switch (unit == null ? "" : unit) { case "日" -> 30; case "年" -> 1 / 12.0; default -> 1; };
    }

    private static String mask(String phone) {
        return phone.matches("\\d{11}") ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
