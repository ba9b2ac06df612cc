/*
 * Stand-in for the car-rental backend and the outside services it calls (SMS gateway, WeChat
 * login and pay, Alipay, ID-card OCR, face verification, reverse geocoding, the share landing page
 * and the location picker), for the tests and the local start. It does the work in memory while it
 * runs: users, tokens, addresses, orders, withdrawals, invitations and uploads are created at run
 * time; the seed data (categories, cars, car images, extra costs, ads, home entries, notices, price
 * tables, member rules, version, cancellation rules, places) is stubserver/seed.json beside it.
 *
 * - StubServer.start() listens on a free loopback port; url() is "http://localhost:PORT/".
 * - api/<name>: POST, body {timestamp, type, os, version, json, signature}: json is
 *   Base64(AES/ECB/PKCS5Padding(payload)) with the key System.getProperty("kt.aes.key",
 *   "ktcar0123456789a"), signature the lowercase hex MD5 of the payload. Multipart calls
 *   (userVerify, freeSave) carry the same json and signature as parts beside file_1..file_N.
 *   Answer {timeStamp, code, msg, data}; code 200 "success", else a Chinese message and data null.
 * - Authorization: token_type + access_token with no space ("Bearer<uuid>"), as the login answers.
 * - Billing: nothing marks an order paid except payScore (points). checkWxPay/checkAliPay only
 *   report the order's state. A test marks an order paid by setting orders.get(id).status in the
 *   store (1 while its user is unverified, 4 once verified), holding the server's lock.
 * - ocr/idcard reads the card from a QR code on the picture (ZXing). The QR text is JSON:
 *   {"name":"张三","number":"110101199001011234"} (optional "address", "nation"); sex and birth date
 *   come from the number. A picture without such a code answers status "FAIL", result null.
 * - face/authInit binds a new token to a name and ID number; face/auth passes ("T") when the token
 *   is one it issued and the liveness payload ("data") contains "pass":true.
 * - Outside services want "Authorization: APPCODE <code>" (any non-empty code).
 * - GET img/<name>.png is a flat-colour PNG made on the fly (colour from the name's hash).
 *
 * The stores below are public so tests can read and change them; guard changes with
 * synchronized (server), the lock every request holds.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    private static final Gson G = new GsonBuilder().serializeNulls().create();
    private static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8;

    /** A user; its fields are LoginResponse's, without the token fields. */
    public static class User {
        public String user_id, phone, name, nickname, openid = "", avatar, id_card;
        public Boolean sex; // true = 男
        public int auth, vip_level = 1, level_rank = 1, differ_score = 1000;
        public double level_score, free_deposit_amount;
        public String score = "100";
        public Double violate_deposit = 2000.0, damage_deposit = 3000.0, bonus_amount = 50.0;
    }

    /** A login: the Authorization header is "Bearer" + accessToken. */
    public static class Session {
        public String userId, accessToken, refreshToken;
    }

    /** An order; OrderInfo's fields plus valid (false = deleted) and the chosen extras (AddCosts). */
    public static class Order {
        public String id, userId;
        public long carInfoId;
        public String carName, carImage;
        public double carPrice, carVipPrice;
        public String addressContacts, addressPhone, pickAddress, alsoAddress, startTime, endTime;
        public int days;
        public String remark;
        public double price;
        public String payPrice, useScore;
        public int status;
        public String createTime;
        public boolean valid = true;
        public JsonArray addCosts = new JsonArray();
    }

    /** An address; AddressResponse's fields. */
    public static class Address {
        public long id;
        public boolean valid = true;
        public String createTime, updateTime;
        public long userId;
        public String province, city, region, contacts, phone, address, alsoAddress, alsoAddressDetail, addressDetail;
    }

    /** A withdrawal; WithDrawHistory's fields. */
    public static class Withdrawal {
        public String id, createTime, updateTime, userId, name, phone, type;
        public int status = 1;
        public String amount;
    }

    /** A phone left on a user's share page. */
    public static class Invite {
        public String inviterId, sharePhone, createTime;
    }

    /** An uploaded file of a multipart call. */
    public static class Part {
        public String name, filename, contentType;
        public byte[] bytes;
        public int size() { return bytes.length; }
        public String text() { return new String(bytes, UTF8); }
    }

    /** A user's real-name verification (userVerify). */
    public static class Verification {
        public String userId, name, idCard;
        public List<Part> pictures = new ArrayList<>();
    }

    /** A deposit-free application (freeSave); type 0 行驶证, 1 房产证, 2 营业执照, 3 芝麻信用. */
    public static class FreeApplication {
        public String userId, remark, createTime;
        public int type, amount, status;
        public List<Part> pictures = new ArrayList<>();
    }

    private static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    // ---- the store ----
    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>();           // by user_id
    public final Map<String, Session> sessions = new HashMap<>();           // by Authorization value
    public final Map<String, String> smsCodes = new HashMap<>();            // phone -> last code
    public final Map<String, Order> orders = new LinkedHashMap<>();         // by id, oldest first
    public final Map<Long, Address> addresses = new LinkedHashMap<>();      // by id, oldest first
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Invite> invites = new ArrayList<>();
    public final Map<String, Verification> verifications = new HashMap<>(); // by user_id
    public final List<FreeApplication> freeApplications = new ArrayList<>();
    public final List<JsonObject> enterprises = new ArrayList<>();           // Enterprise requests
    public final Map<String, String[]> faceTokens = new HashMap<>();        // token -> {name, idCard}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private long orderSeq, addressSeq;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            seed = JsonParser.parseString(new String(in.readAllBytes(), UTF8).replace("{url}", url())).getAsJsonObject();
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.equals("api/getLocation")) {
                    send(ex, 200, "application/json", G.toJson(location(param(query, "location"))));
                } else if (path.startsWith("api/")) {
                    send(ex, 200, "application/json", G.toJson(envelope(path.substring(4), ex, body)));
                } else if (path.startsWith("img/")) {
                    send(ex, 200, "image/png", png(path.substring(4)));
                } else if (path.equals("share")) {
                    send(ex, 200, "text/html", share(ex.getRequestMethod(), query, body));
                } else if (path.equals("ocr/idcard") || path.startsWith("face/")) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    if (auth == null || !auth.startsWith("APPCODE ") || auth.substring(8).isBlank()) {
                        send(ex, 401, "application/json", "{\"message\":\"Invalid AppCode\"}");
                        return;
                    }
                    JsonObject in = JsonParser.parseString(new String(body, UTF8)).getAsJsonObject();
                    JsonObject out = path.equals("ocr/idcard") ? ocr(in)
                            : path.equals("face/authInit") ? faceInit(in) : faceAuth(in);
                    send(ex, 200, "application/json", G.toJson(out));
                } else if (path.equals("location/picker")) {
                    StringBuilder links = new StringBuilder("<h3>选择地点</h3><ul>");
                    for (JsonElement e : seed.getAsJsonArray("places")) {
                        String address = str(e.getAsJsonObject(), "formatted_address");
                        links.append("<li><a href=\"").append(url()).append("location/callback?address=")
                                .append(URLEncoder.encode(address, UTF8)).append("\">")
                                .append(esc(str(e.getAsJsonObject(), "name"))).append(" · ").append(esc(address)).append("</a></li>");
                    }
                    send(ex, 200, "text/html", html("选择地点", links + "</ul>"));
                } else if (path.equals("location/callback")) {
                    send(ex, 200, "text/html", html("已选择", "<p>" + esc(param(query, "address")) + "</p>"));
                } else if (path.startsWith("page/")) {
                    String name = path.substring(5);
                    send(ex, 200, "text/html", html(name, "<h3>" + esc(name) + "</h3><p>页面内容</p>"));
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e));
            } catch (IOException ignored) { // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image/") ? type : type + ";charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private JsonObject envelope(String name, HttpExchange ex, byte[] body) {
        JsonObject r = new JsonObject();
        r.addProperty("timeStamp", System.currentTimeMillis());
        try {
            JsonElement data = api(name, ex, body);
            r.addProperty("code", 200);
            r.addProperty("msg", "success");
            r.add("data", data);
        } catch (ApiError e) {
            r.addProperty("code", e.code);
            r.addProperty("msg", e.getMessage());
            r.add("data", JsonNull.INSTANCE);
        }
        return r;
    }

    // ---- the API ----

    private JsonElement api(String name, HttpExchange ex, byte[] body) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = new LinkedHashMap<>();
        JsonElement payload;
        if (contentType != null && contentType.startsWith("multipart/")) {
            parts = multipart(body, contentType);
            Part json = parts.get("json"), signature = parts.get("signature");
            payload = open(json == null ? null : json.text(), signature == null ? null : signature.text());
        } else {
            JsonObject env;
            try {
                env = JsonParser.parseString(new String(body, UTF8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "参数错误");
            }
            payload = open(str(env, "json"), str(env, "signature"));
        }
        JsonObject p = payload.isJsonObject() ? payload.getAsJsonObject() : new JsonObject();
        Session session = sessions.get(ex.getRequestHeaders().getFirst("Authorization"));
        User u = session == null ? null : users.get(session.userId);
        switch (name) {
            case "getAdvertList": return seed.get("ads");
            case "getHomeCommonInfo": return seed.get("home");
            case "getHomeCarList": return carList(p);
            case "checkVersion": return seed.get("version");
            case "getReceptionInfo": return seed.get("reception");
            case "getMemberRuleInfo": return seed.get("memberRule");
            case "getWeddingInfo": return seed.get("wedding");
            case "getAirportInfo": return seed.get("airport");
            case "getShootInfo": return seed.get("shoot");
            case "getGarageSortList": return seed.get("categories");
            case "getCarDetails": return carImages(str(p, "carInfoId"));
            case "getNoticeList": return seed.get("notices");
            case "getNoticeDetailsList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("noticeDetails"))
                    if (str(e.getAsJsonObject(), "noticeId").equals(str(p, "noticeId"))) list.add(e);
                return list;
            }
            case "getDeuceFreeList": return seed.get("cancelRules");
            case "getOrderCost": return extraCosts(str(p, "carInfoId"));
            case "enterpriseSave": {
                p.addProperty("userId", need(u).user_id);
                enterprises.add(p);
                return text("提交成功");
            }
            // ---- login ----
            case "getVerifyCode": {
                String phone = str(p, "phone");
                if (phone == null || phone.isBlank()) throw new ApiError(400, "请输入手机号");
                smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return text("验证码已发送");
            }
            case "phoneLogin": {
                String phone = checkCode(p);
                return login(userByPhone(phone));
            }
            case "wechatLogin": {
                String code = String.valueOf(str(p, "code"));
                String openid = "wx-" + code;
                for (User bound : users.values()) if (openid.equals(bound.openid)) return login(bound);
                User t = new User();
                t.user_id = "";
                t.openid = openid;
                t.nickname = "微信用户" + last4(code);
                t.avatar = url() + "img/" + openid + ".png";
                t.score = "0";
                t.vip_level = t.level_rank = t.differ_score = 0;
                t.violate_deposit = t.damage_deposit = t.bonus_amount = 0.0;
                return withToken(t, "", "", "");
            }
            case "bindPhone": {
                User user = userByPhone(checkCode(p));
                user.openid = String.valueOf(str(p, "openid"));
                if (str(p, "nickname") != null) user.nickname = str(p, "nickname");
                if (str(p, "avatar") != null) user.avatar = str(p, "avatar");
                return login(user);
            }
            case "getUserDetails": return withToken(need(u), session.accessToken, session.refreshToken, "Bearer");
            case "uploadImg": {
                need(u).avatar = payload.isJsonPrimitive() ? payload.getAsString() : str(p, "avatar");
                return withToken(u, session.accessToken, session.refreshToken, "Bearer");
            }
            // ---- money ----
            case "withdrawMoney": return withdraw(need(u), p);
            case "queryShareList": {
                need(u);
                List<JsonObject> list = new ArrayList<>();
                for (Invite i : invites) {
                    if (!i.inviterId.equals(u.user_id)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("sharePhone", i.sharePhone);
                    o.addProperty("createTime", i.createTime);
                    list.add(0, o);
                }
                JsonObject r = new JsonObject();
                r.addProperty("total", list.size());
                r.add("list", G.toJsonTree(page(list, str(p, "pageNum"), str(p, "pageSize"))));
                return r;
            }
            case "queryWithdrawHistory": {
                String type = str(p, "type");
                need(u);
                List<Withdrawal> list = new ArrayList<>();
                for (Withdrawal w : withdrawals)
                    if (w.userId.equals(u.user_id) && (blank(type) || type.equals(w.type))) list.add(0, w);
                return wrap(page(list, str(p, "pageNum"), str(p, "pageSize")));
            }
            // ---- addresses ----
            case "getAddressList": {
                need(u);
                return G.toJsonTree(addresses.values().stream()
                        .filter(a -> a.valid && String.valueOf(a.userId).equals(u.user_id)).collect(Collectors.toList()));
            }
            case "createAddress": {
                Address a = new Address();
                a.id = ++addressSeq;
                a.userId = Long.parseLong(need(u).user_id);
                a.createTime = a.updateTime = now();
                fillAddress(a, p);
                addresses.put(a.id, a);
                return text("地址添加成功");
            }
            case "updateAddress": {
                Address a = addresses.get(toLong(str(p, "id")));
                if (a == null || !a.valid || !String.valueOf(a.userId).equals(need(u).user_id))
                    throw new ApiError(404, "地址不存在");
                a.updateTime = now();
                if (p.has("valid") && !p.get("valid").isJsonNull() && !p.get("valid").getAsBoolean()) {
                    a.valid = false;
                    return text("删除成功");
                }
                fillAddress(a, p);
                return text("地址更新成功");
            }
            // ---- orders ----
            case "createOrder": return text(createOrder(need(u), p).id);
            case "getOrderList": {
                String status = str(p, "status");
                List<String> statuses = blank(status) ? null : Arrays.asList(status.replace(" ", "").split(","));
                need(u);
                List<Order> list = new ArrayList<>();
                for (Order o : orders.values())
                    if (o.userId.equals(u.user_id) && o.valid
                            && (statuses == null || statuses.contains(String.valueOf(o.status)))) list.add(0, o);
                return wrap(page(list, str(p, "pageNumber"), "20"));
            }
            case "updateOrder": {
                Order o = order(u, str(p, "id"));
                if (p.has("status") && !p.get("status").isJsonNull()) o.status = toInt(str(p, "status"), o.status);
                if (p.has("valid") && !p.get("valid").isJsonNull() && !p.get("valid").getAsBoolean()) o.valid = false;
                return text("修改成功");
            }
            case "refundOrder": {
                order(u, str(p, "orderId")).status = 10;
                return text("修改成功");
            }
            case "getOrderDetails": {
                JsonArray list = new JsonArray();
                for (JsonElement image : carImages(String.valueOf(order(u, str(p, "orderId")).carInfoId))) {
                    JsonObject o = new JsonObject();
                    o.add("image", image);
                    list.add(o);
                }
                return list;
            }
            case "getOrderDetailsCost": {
                Order o = order(u, str(p, "orderInfoId"));
                JsonArray carCosts = extraCosts(String.valueOf(o.carInfoId));
                JsonArray list = new JsonArray();
                for (JsonElement e : o.addCosts) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    boolean need = false;
                    for (JsonElement k : carCosts)
                        if (str(k.getAsJsonObject(), "name").equals(str(c, "name"))) need = k.getAsJsonObject().get("need").getAsBoolean();
                    c.addProperty("carInfoId", o.carInfoId);
                    c.addProperty("need", need);
                    c.addProperty("isCheck", true);
                    list.add(c);
                }
                return list;
            }
            case "payScore": {
                Order o = order(u, str(p, "orderId"));
                if (o.status != 0) throw new ApiError(400, "订单当前状态不可支付");
                BigDecimal left = new BigDecimal(u.score).subtract(due(o));
                if (left.signum() < 0) throw new ApiError(400, "积分不足");
                u.score = plain(left);
                o.status = u.auth == 1 ? 4 : 1;
                JsonObject r = new JsonObject();
                r.addProperty("score", u.score);
                return r;
            }
            case "getPayInfo": {
                Order o = order(u, str(p, "orderId"));
                JsonObject r = new JsonObject();
                r.addProperty("partnerId", "1000000001");
                r.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
                r.addProperty("packageValue", "Sign=WXPay");
                r.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                r.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is a bare MD5 over these fields. WeChat Pay instead hashes its APP
                // payment fields, appid included and total_fee not, with the merchant's API key
                // appended.
                r.addProperty("sign", md5("noncestr=" + str(r, "nonceStr") + "&package=Sign=WXPay&partnerid=1000000001&prepayid="
                        + str(r, "prepayId") + "&timestamp=" + str(r, "timeStamp") + "&total_fee=" + plain(due(o))).toUpperCase());
                return r;
            }
            case "getAliPayInfo": {
                Order o = order(u, str(p, "orderId"));
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", o.id);
                biz.addProperty("total_amount", plain(due(o)));
                biz.addProperty("subject", o.carName);
                String data = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                        + URLEncoder.encode(now(), UTF8) + "&biz_content=" + URLEncoder.encode(biz.toString(), UTF8);
                JsonObject r = new JsonObject();
                // The order string gets a bare MD5 sign and no sign_type. Alipay instead signs app
                // payment strings with the merchant's RSA key (RSA2) and names that type in
                // sign_type.
                r.addProperty("alipay_data", data + "&sign=" + md5(data));
                return r;
            }
            case "checkWxPay":
            case "checkAliPay": {
                Order o = order(u, str(p, "orderId"));
                JsonObject r = new JsonObject();
                r.addProperty("status", o.status != 0 && o.status != 9 ? "1" : "0");
                r.addProperty("score", u.score);
                return r;
            }
            case "getContract": return text(contract(u, order(u, str(p, "orderId"))));
            case "signContract": {
                Order o = order(u, str(p, "orderId"));
                if (o.status != 4) throw new ApiError(400, "当前订单不可签约");
                o.status = 5;
                return text("合同签订成功");
            }
            // ---- verification ----
            case "userVerify": {
                Verification v = new Verification();
                v.userId = need(u).user_id;
                v.name = str(p, "name");
                v.idCard = str(p, "idCard");
                v.pictures = files(parts);
                verifications.put(u.user_id, v);
                u.name = v.name;
                u.id_card = v.idCard;
                if (v.idCard != null && v.idCard.length() == 18) u.sex = (v.idCard.charAt(16) - '0') % 2 == 1;
                u.auth = 1;
                for (Order o : orders.values()) if (o.userId.equals(u.user_id) && o.status == 1) o.status = 4;
                return text("上传成功");
            }
            case "freeSave": {
                FreeApplication f = new FreeApplication();
                f.userId = need(u != null ? u : users.get(str(p, "userId"))).user_id;
                f.type = toInt(str(p, "type"), 0);
                f.remark = str(p, "remark");
                f.createTime = now();
                f.pictures = files(parts);
                freeApplications.add(f);
                return text("提交成功");
            }
            case "getFreeList": {
                String type = str(p, "type");
                need(u);
                List<JsonObject> list = new ArrayList<>();
                for (FreeApplication f : freeApplications) {
                    if (!f.userId.equals(u.user_id) || !(blank(type) || type.equals(String.valueOf(f.type)))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("createTime", f.createTime);
                    o.addProperty("type", f.type);
                    o.addProperty("amount", f.amount);
                    o.addProperty("status", f.status);
                    list.add(o);
                }
                return G.toJsonTree(page(list, str(p, "pageNumber"), "200"));
            }
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private JsonObject carList(JsonObject p) {
        String status = str(p, "status"), category = str(p, "carCategoryId"), carName = str(p, "carName");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            if (!blank(status) && !status.equals(str(car, "status"))) continue;
            if (!blank(category) && !category.equals("0") && !category.equals(str(car, "carCategoryId"))) continue;
            if (!blank(carName) && !str(car, "name").toLowerCase().contains(carName.toLowerCase())) continue;
            hits.add(car);
        }
        return wrap(page(hits, str(p, "pageNum"), str(p, "pageSize")));
    }

    private JsonArray carImages(String carId) {
        JsonElement images = seed.getAsJsonObject("carImages").get(String.valueOf(carId));
        return images == null ? new JsonArray() : images.getAsJsonArray();
    }

    private JsonArray extraCosts(String carId) {
        JsonElement costs = seed.getAsJsonObject("extraCosts").get(String.valueOf(carId));
        return costs == null ? new JsonArray() : costs.getAsJsonArray();
    }

    private JsonObject car(String id) {
        for (JsonElement e : seed.getAsJsonArray("cars"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String checkCode(JsonObject p) {
        String phone = str(p, "phone"), code = smsCodes.get(phone);
        if (code == null || !code.equals(str(p, "sms_code"))) throw new ApiError(400, "验证码错误");
        return phone;
    }

    private User userByPhone(String phone) {
        for (User user : users.values()) if (phone.equals(user.phone)) return user;
        User user = new User();
        user.user_id = String.valueOf(10001 + users.size());
        user.phone = phone;
        user.nickname = "用户" + last4(phone);
        users.put(user.user_id, user);
        return user;
    }

    private JsonObject login(User user) {
        Session s = new Session();
        s.userId = user.user_id;
        s.accessToken = UUID.randomUUID().toString();
        s.refreshToken = UUID.randomUUID().toString();
        sessions.put("Bearer" + s.accessToken, s);
        return withToken(user, s.accessToken, s.refreshToken, "Bearer");
    }

    private static JsonObject withToken(User user, String access, String refresh, String type) {
        JsonObject o = G.toJsonTree(user).getAsJsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", type);
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", type.isEmpty() ? "" : "all");
        return o;
    }

    private static User need(User u) {
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private JsonElement withdraw(User u, JsonObject p) {
        String type = String.valueOf(str(p, "type")), amountText = str(p, "amount");
        double amount = toDouble(amountText, -1);
        if (amount <= 0) throw new ApiError(400, "提现金额错误");
        double balance;
        switch (type) {
            case "1": balance = u.violate_deposit == null ? 0 : u.violate_deposit; break;
            case "2": balance = u.damage_deposit == null ? 0 : u.damage_deposit; break;
            case "3": balance = u.bonus_amount == null ? 0 : u.bonus_amount; break;
            default: throw new ApiError(400, "提现类型错误");
        }
        if (amount > balance) throw new ApiError(400, "提现金额超出余额");
        double left = BigDecimal.valueOf(balance).subtract(BigDecimal.valueOf(amount)).doubleValue();
        if (type.equals("1")) u.violate_deposit = left;
        else if (type.equals("2")) u.damage_deposit = left;
        else u.bonus_amount = left;
        Withdrawal w = new Withdrawal();
        w.id = String.valueOf(withdrawals.size() + 1);
        w.createTime = w.updateTime = now();
        w.userId = u.user_id;
        w.name = u.name != null ? u.name : u.nickname;
        w.phone = u.phone;
        w.type = type;
        w.amount = amountText.trim();
        withdrawals.add(w);
        return text("提现申请已提交");
    }

    private static void fillAddress(Address a, JsonObject p) {
        if (str(p, "contacts") != null) a.contacts = str(p, "contacts");
        if (str(p, "phone") != null) a.phone = str(p, "phone");
        if (str(p, "address") != null) a.address = str(p, "address");
        if (str(p, "addressDetail") != null) a.addressDetail = str(p, "addressDetail");
        if (str(p, "alsoAddress") != null) a.alsoAddress = str(p, "alsoAddress");
        if (str(p, "alsoAddressDetail") != null) a.alsoAddressDetail = str(p, "alsoAddressDetail");
    }

    private Order createOrder(User u, JsonObject p) {
        JsonObject car = car(str(p, "carInfoId"));
        if (car == null) throw new ApiError(400, "车辆不存在");
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", ++orderSeq);
        o.userId = u.user_id;
        o.carInfoId = car.get("id").getAsLong();
        o.carName = or(str(p, "carName"), str(car, "name"));
        o.carImage = or(str(p, "carImage"), str(car, "image"));
        o.carPrice = toDouble(str(p, "carPrice"), car.get("price").getAsDouble());
        o.carVipPrice = toDouble(str(p, "carVipPrice"), car.get("priceVip").getAsDouble());
        o.addressContacts = str(p, "addressContacts");
        o.addressPhone = str(p, "addressPhone");
        o.pickAddress = str(p, "pickAddress");
        o.alsoAddress = str(p, "alsoAddress");
        o.startTime = str(p, "startTime");
        o.endTime = str(p, "endTime");
        o.days = (int) toDouble(str(p, "days"), 1);
        o.remark = str(p, "remark");
        o.price = toDouble(str(p, "price"), 0);
        o.payPrice = or(str(p, "payPrice"), String.valueOf(o.price));
        o.useScore = or(str(p, "useScore"), "0");
        o.createTime = now();
        if (p.has("addCosts") && p.get("addCosts").isJsonArray()) o.addCosts = p.getAsJsonArray("addCosts");
        orders.put(o.id, o);
        return o;
    }

    private Order order(User u, String id) {
        Order o = orders.get(id);
        if (o == null || !o.userId.equals(need(u).user_id)) throw new ApiError(404, "订单不存在");
        return o;
    }

    /** The amount an order still needs: payPrice, or price when payPrice is 0 (points cover it all). */
    private static BigDecimal due(Order o) {
        double pay = toDouble(o.payPrice, 0);
        return BigDecimal.valueOf(pay > 0 ? pay : o.price);
    }

    private String contract(User u, Order o) {
        return "<h2 style=\"text-align:center\">汽车租赁合同</h2>"
                + "<p>合同编号：" + esc(o.id) + "</p>"
                + "<p>出租方：租车服务提供方</p>"
                + "<p>承租方：" + esc(or(u.name, u.nickname)) + (u.id_card == null ? "" : "（身份证号 " + esc(u.id_card) + "）") + "</p>"
                + "<p>租赁车辆：" + esc(o.carName) + "</p>"
                + "<p>租赁期限：" + esc(o.startTime) + " 至 " + esc(o.endTime) + "，共 " + o.days + " 天</p>"
                + "<p>取车地址：" + esc(o.pickAddress) + "；还车地址：" + esc(o.alsoAddress) + "</p>"
                + "<p>租金总额：" + plain(BigDecimal.valueOf(o.price)) + " 元，实付 " + esc(o.payPrice) + " 元，积分抵扣 " + esc(o.useScore) + "</p>"
                + "<p>联系人：" + esc(o.addressContacts) + "，联系电话：" + esc(o.addressPhone) + "</p>"
                + "<p>承租方应按约定时间、地点还车，并承担租赁期间的违章与车损责任。</p>";
    }

    // ---- outside services ----

    private JsonObject ocr(JsonObject in) {
        JsonObject out = new JsonObject();
        out.addProperty("request_id", UUID.randomUUID().toString());
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(str(in, "image"))));
            int w = image.getWidth(), h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            String text = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
            JsonObject card = JsonParser.parseString(text).getAsJsonObject();
            String name = str(card, "name"), number = str(card, "number");
            if (blank(name) || blank(number)) throw new IllegalArgumentException("no card in the QR code");
            boolean full = number.length() == 18;
            JsonObject r = new JsonObject();
            r.addProperty("name", name);
            r.addProperty("number", number);
            r.addProperty("sex", full ? ((number.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "");
            r.addProperty("nation", or(str(card, "nation"), "汉"));
            r.addProperty("address", or(str(card, "address"), ""));
            r.addProperty("year", full ? number.substring(6, 10) : "");
            r.addProperty("month", full ? number.substring(10, 12) : "");
            r.addProperty("day", full ? number.substring(12, 14) : "");
            out.addProperty("status", "OK");
            out.add("result", r);
        } catch (Exception e) { // no picture, no QR code, or not a card's QR code
            out.addProperty("status", "FAIL");
            out.add("result", JsonNull.INSTANCE);
        }
        return out;
    }

    private JsonObject faceInit(JsonObject in) {
        String token = UUID.randomUUID().toString().replace("-", "");
        faceTokens.put(token, new String[]{str(in, "name"), str(in, "idCard")});
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    private JsonObject faceAuth(JsonObject in) {
        String token = str(in, "token");
        String[] cert = token == null ? null : faceTokens.get(token);
        JsonElement data = in.get("data");
        String liveness = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        boolean pass = cert != null && Pattern.compile("\"pass\"\\s*:\\s*true").matcher(liveness).find();
        JsonObject out = new JsonObject();
        out.addProperty("bestImg", "");
        out.addProperty("bizId", or(token, ""));
        out.addProperty("certName", cert == null ? "" : cert[0]);
        out.addProperty("certNo", cert == null ? "" : cert[1]);
        out.addProperty("code", pass ? "200" : "400");
        out.addProperty("livingType", "2");
        out.addProperty("msg", pass ? "认证通过" : cert == null ? "认证令牌无效" : "活体检测未通过");
        out.addProperty("pass", pass ? "T" : "F");
        out.addProperty("requestId", UUID.randomUUID().toString());
        out.addProperty("rxfs", pass ? "0.98" : "0");
        return out;
    }

    /** Reverse geocoding: the seed place nearest to "lat,lon". */
    private JsonObject location(String latLon) {
        JsonObject out = new JsonObject();
        String[] ll = latLon == null ? new String[0] : latLon.split(",");
        double lat = ll.length == 2 ? toDouble(ll[0], Double.NaN) : Double.NaN;
        double lon = ll.length == 2 ? toDouble(ll[1], Double.NaN) : Double.NaN, best = Double.MAX_VALUE;
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            out.addProperty("status", "INVALID_PARAMS");
            out.add("result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject place = null;
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject pl = e.getAsJsonObject();
            double dy = (pl.get("lat").getAsDouble() - lat) * 111_320;
            double dx = (pl.get("lon").getAsDouble() - lon) * 111_320 * Math.cos(Math.toRadians(lat));
            double d = Math.sqrt(dx * dx + dy * dy);
            if (d < best) { best = d; place = pl; }
        }
        JsonObject component = new JsonObject();
        for (String k : new String[]{"province", "city", "district", "street", "street_number"}) component.addProperty(k, str(place, k));
        component.addProperty("direction", "附近");
        component.addProperty("distance", String.valueOf(Math.round(best)));
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", str(place, "formatted_address"));
        result.add("addressComponent", component);
        out.addProperty("status", "OK");
        out.add("result", result);
        return out;
    }

    /** The share landing page: GET shows the form, POST records the phone as the inviter's invitee. */
    private String share(String method, String query, byte[] body) {
        String inviter = param(query, "inviter"), phone = null;
        if (method.equals("POST")) {
            String form = new String(body, UTF8);
            inviter = param(form, "inviter");
            phone = param(form, "phone");
        }
        if (inviter == null || !users.containsKey(inviter)) return html("邀请注册", "<p>邀请链接无效</p>");
        if (phone != null && !phone.isBlank()) {
            phone = phone.trim();
            User invitee = userByPhone(phone);
            boolean known = false;
            for (Invite i : invites) known |= i.inviterId.equals(inviter) && i.sharePhone.equals(invitee.phone);
            if (!known && !invitee.user_id.equals(inviter)) {
                Invite i = new Invite();
                i.inviterId = inviter;
                i.sharePhone = phone;
                i.createTime = now();
                invites.add(i);
            }
            return html("注册成功", "<h3>感谢注册！</h3><p>手机号 " + esc(phone) + " 已注册，下载 App 后用此手机号登录即可租车。</p>");
        }
        return html("邀请注册", "<h3>好友邀请您注册租车</h3><form method=\"post\" action=\"share\">"
                + "<input type=\"hidden\" name=\"inviter\" value=\"" + esc(inviter) + "\">"
                + "<input type=\"tel\" name=\"phone\" placeholder=\"请输入手机号\"> <button type=\"submit\">立即注册</button></form>");
    }

    private static byte[] png(String file) throws IOException {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        int w = 160, h = 100;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- envelope and helpers ----

    private static JsonElement open(String json, String signature) {
        String payload;
        try {
            String key = System.getProperty("kt.aes.key", "ktcar0123456789a");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            payload = new String(cipher.doFinal(Base64.getMimeDecoder().decode(json)), UTF8);
        } catch (Exception e) {
            throw new ApiError(400, "参数错误");
        }
        if (!md5(payload).equalsIgnoreCase(String.valueOf(signature))) throw new ApiError(400, "签名错误");
        try {
            return JsonParser.parseString(payload);
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        Map<String, Part> parts = new LinkedHashMap<>();
        if (!m.find()) return parts;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF (or "--")
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, UTF8);
            Part part = new Part();
            part.name = match(headers, "[; ]name=\"([^\"]*)\"");
            part.filename = match(headers, "filename=\"([^\"]*)\"");
            part.contentType = match(headers, "(?i)content-type:\\s*(\\S+)");
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.put(part.name, part);
            at = next;
        }
        return parts;
    }

    private static List<Part> files(Map<String, Part> parts) {
        return parts.values().stream().filter(x -> x.name != null && x.name.startsWith("file_")).collect(Collectors.toList());
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /** One page: pageNum 1-based ("0" or absent is the first), pageSize 20 unless given. */
    private static <T> List<T> page(List<T> all, String pageNum, String pageSize) {
        int size = toInt(pageSize, 20), page = Math.max(1, toInt(pageNum, 1));
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject wrap(List<?> list) {
        JsonObject o = new JsonObject();
        o.add("list", G.toJsonTree(list));
        return o;
    }

    private static JsonElement text(String s) { return G.toJsonTree(s); }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String param(String query, String key) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), UTF8).equals(key))
                return URLDecoder.decode(pair.substring(eq + 1), UTF8);
        }
        return null;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String or(String s, String fallback) { return blank(s) ? fallback : s; }

    private static String last4(String s) { return s.length() > 4 ? s.substring(s.length() - 4) : s; }

    private static String plain(BigDecimal d) { return d.stripTrailingZeros().toPlainString(); }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double toDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }
}
