/*
 * Stand-in for WeChat Pay's v2 merchant API, which can't be reached from here. JDK only: it serves
 * the nine endpoints of wechat.properties over plain HTTP on 127.0.0.1, checks each request's MD5
 * sign with the merchant key, keeps orders, refunds and transfers in memory and answers signed
 * <xml> computed from the request. Not part of the library.
 */
package wechatpay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WechatPayStub {

    private final HttpServer server;
    private final String key;
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 100000000L);
    /** orders by out_trade_no: out_trade_no, transaction_id, total_fee, trade_state, trade_type */
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    /** refunds by out_trade_no, in order of application */
    private final Map<String, List<Map<String, String>>> refunds = new LinkedHashMap<>();
    /** transfers by partner_trade_no */
    private final Map<String, Map<String, String>> transfers = new LinkedHashMap<>();

    public WechatPayStub(int port, String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/pay/unifiedorder", this::unifiedOrder);
        route("/pay/micropay", this::microPay);
        route("/pay/orderquery", this::orderQuery);
        route("/pay/closeorder", this::closeOrder);
        // Any caller is served here. WeChat Pay serves these endpoints over HTTPS and requires the
        // merchant's client certificate for the secapi refund and reverse calls and for transfers.
        route("/secapi/pay/reverse", this::reverse);
        route("/secapi/pay/refund", this::refund);
        route("/pay/refundquery", this::refundQuery);
        route("/mmpaymkttransfers/promotion/transfers", this::transfers);
        route("/mmpaymkttransfers/gettransferinfo", this::transferInfo);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Handlers fill the answer and return null, or return the err_code of a business failure. */
    private void route(String path, BiFunction<Map<String, String>, Map<String, String>, String> handler) {
        server.createContext(path, exchange -> {
            Map<String, String> answer = new LinkedHashMap<>();
            try {
                Map<String, String> request = parse(exchange.getRequestBody());
                String sign = request.remove("sign");
                // Only the MD5 sign is checked, so a request signed with sign_type HMAC-SHA256,
                // which WeChat Pay accepts, is rejected here as a bad sign. appid and mch_id are
                // echoed without being checked against a merchant.
                if (sign == null || !sign.equals(sign(request))) {
                    answer.put("return_code", "FAIL");
                    answer.put("return_msg", "签名错误");
                } else {
                    answer.put("return_code", "SUCCESS");
                    answer.put("return_msg", "OK");
                    for (String id : new String[] {"appid", "mch_id", "mch_appid", "mchid"}) {
                        if (request.containsKey(id)) {
                            answer.put(id, request.get(id));
                        }
                    }
                    answer.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                    request.put("host", exchange.getRequestHeaders().getFirst("Host"));
                    String errCode;
                    synchronized (this) {
                        errCode = handler.apply(request, answer);
                    }
                    answer.put("result_code", errCode == null ? "SUCCESS" : "FAIL");
                    if (errCode != null) {
                        answer.put("err_code", errCode);
                        // err_code_des repeats the code, while WeChat Pay gives a readable
                        // description there.
                        answer.put("err_code_des", errCode);
                    }
                    answer.put("sign", sign(answer));
                }
            } catch (Exception e) {
                answer.clear();
                answer.put("return_code", "FAIL");
                answer.put("return_msg", "XML格式错误: " + e.getMessage());
            }
            reply(exchange, answer);
        });
    }

    private String unifiedOrder(Map<String, String> req, Map<String, String> res) {
        // A repeated out_trade_no replaces the stored order, even a paid one, whereas WeChat Pay
        // answers ORDERPAID. Nothing ever pays an order made here or calls its notify_url, so it
        // stays NOTPAY.
        Map<String, String> order = newOrder(req, "NOTPAY", req.get("trade_type"));
        String prepayId = "wx" + next();
        order.put("prepay_id", prepayId);
        res.put("trade_type", order.get("trade_type"));
        res.put("prepay_id", prepayId);
        if ("MWEB".equals(order.get("trade_type"))) {
            res.put("mweb_url", "http://" + req.get("host") + "/mweb?prepay_id=" + prepayId);
        }
        return null;
    }

    private String microPay(Map<String, String> req, Map<String, String> res) {
        // auth_code is ignored and payment succeeds at once; WeChat Pay can answer USERPAYING
        // while the payer confirms, or fail on a bad code.
        Map<String, String> order = newOrder(req, "SUCCESS", "MICROPAY");
        order.put("transaction_id", "42" + next());
        copy(order, res, "out_trade_no", "transaction_id", "total_fee", "trade_type");
        res.put("time_end", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return null;
    }

    private String orderQuery(Map<String, String> req, Map<String, String> res) {
        Map<String, String> order = findOrder(req);
        if (order == null) {
            return "ORDERNOTEXIST";
        }
        copy(order, res, "out_trade_no", "transaction_id", "trade_state", "total_fee", "trade_type");
        return null;
    }

    private String closeOrder(Map<String, String> req, Map<String, String> res) {
        Map<String, String> order = findOrder(req);
        if (order == null) {
            return "ORDERNOTEXIST";
        }
        if (isPaid(order)) {
            return "ORDERPAID";
        }
        order.put("trade_state", "CLOSED");
        return null;
    }

    private String reverse(Map<String, String> req, Map<String, String> res) {
        Map<String, String> order = findOrder(req);
        if (order == null) {
            return "ORDERNOTEXIST";
        }
        // Any found order becomes REVOKED with recall N and no money is returned, whereas WeChat
        // Pay refunds a paid order on reverse.
        order.put("trade_state", "REVOKED");
        res.put("recall", "N");
        return null;
    }

    private String refund(Map<String, String> req, Map<String, String> res) {
        Map<String, String> order = findOrder(req);
        if (order == null) {
            return "ORDERNOTEXIST";
        }
        if (!isPaid(order)) {
            return "TRADE_STATE_ERROR";
        }
        List<Map<String, String>> orderRefunds = refunds.computeIfAbsent(order.get("out_trade_no"), k -> new ArrayList<>());
        long left = Long.parseLong(order.get("total_fee"));
        for (Map<String, String> refund : orderRefunds) {
            left -= Long.parseLong(refund.get("refund_fee"));
        }
        if (Long.parseLong(req.get("refund_fee")) > left) {
            return "NOTENOUGH";
        }
        Map<String, String> refund = new LinkedHashMap<>();
        refund.put("out_refund_no", req.get("out_refund_no"));
        refund.put("refund_id", "50" + next());
        refund.put("refund_fee", req.get("refund_fee"));
        // The refund is SUCCESS at once, and a repeated out_refund_no adds a second refund. WeChat
        // Pay processes refunds asynchronously, reporting PROCESSING first, and treats the same
        // out_refund_no as the same refund.
        refund.put("refund_status", "SUCCESS");
        refund.put("refund_success_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orderRefunds.add(refund);
        order.put("trade_state", "REFUND");
        copy(order, res, "out_trade_no", "transaction_id", "total_fee");
        copy(refund, res, "out_refund_no", "refund_id", "refund_fee");
        return null;
    }

    private String refundQuery(Map<String, String> req, Map<String, String> res) {
        Map<String, String> order = findOrder(req);
        List<Map<String, String>> found = new ArrayList<>();
        if (order != null) {
            found.addAll(refunds.getOrDefault(order.get("out_trade_no"), new ArrayList<>()));
        } else {
            for (Map.Entry<String, List<Map<String, String>>> entry : refunds.entrySet()) {
                for (Map<String, String> refund : entry.getValue()) {
                    if (refund.get("out_refund_no").equals(req.get("out_refund_no")) || refund.get("refund_id").equals(req.get("refund_id"))) {
                        order = orders.get(entry.getKey());
                        found.add(refund);
                    }
                }
            }
        }
        if (found.isEmpty()) {
            return "REFUNDNOTEXIST";
        }
        copy(order, res, "out_trade_no", "transaction_id", "total_fee");
        res.put("refund_count", String.valueOf(found.size()));
        for (int n = 0; n < found.size(); n++) {
            for (Map.Entry<String, String> field : found.get(n).entrySet()) {
                res.put(field.getKey() + "_" + n, field.getValue());
            }
        }
        return null;
    }

    private String transfers(Map<String, String> req, Map<String, String> res) {
        // FORCE_CHECK only requires a non-empty re_user_name here; WeChat Pay compares it with the
        // payee's verified real name.
        if ("FORCE_CHECK".equals(req.get("check_name")) && isEmpty(req.get("re_user_name"))) {
            return "NAME_MISMATCH";
        }
        Map<String, String> transfer = new LinkedHashMap<>();
        copy(req, transfer, "partner_trade_no", "openid", "amount", "desc");
        transfer.put("payment_no", "10" + next());
        transfer.put("payment_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        transfers.put(req.get("partner_trade_no"), transfer);
        copy(transfer, res, "partner_trade_no", "payment_no", "payment_time");
        return null;
    }

    private String transferInfo(Map<String, String> req, Map<String, String> res) {
        Map<String, String> transfer = transfers.get(req.get("partner_trade_no"));
        if (transfer == null) {
            return "NOT_FOUND";
        }
        copy(transfer, res, "partner_trade_no", "openid", "desc", "payment_time");
        res.put("detail_id", transfer.get("payment_no"));
        res.put("payment_amount", transfer.get("amount"));
        res.put("transfer_time", transfer.get("payment_time"));
        res.put("status", "SUCCESS");
        return null;
    }

    private Map<String, String> newOrder(Map<String, String> req, String state, String tradeType) {
        Map<String, String> order = new LinkedHashMap<>();
        copy(req, order, "out_trade_no", "total_fee");
        order.put("trade_state", state);
        order.put("trade_type", tradeType);
        orders.put(req.get("out_trade_no"), order);
        return order;
    }

    private Map<String, String> findOrder(Map<String, String> req) {
        for (Map<String, String> order : orders.values()) {
            if (order.get("out_trade_no").equals(req.get("out_trade_no"))
                    || (order.get("transaction_id") != null && order.get("transaction_id").equals(req.get("transaction_id")))) {
                return order;
            }
        }
        return null;
    }

    private static boolean isPaid(Map<String, String> order) {
        return "SUCCESS".equals(order.get("trade_state")) || "REFUND".equals(order.get("trade_state"));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String... names) {
        for (String name : names) {
            if (from.get(name) != null) {
                to.put(name, from.get(name));
            }
        }
    }

    private String next() {
        return String.valueOf(sequence.incrementAndGet());
    }

    /** The API's rule: non-empty values in ascending key order, k=v joined by &, then &key=, MD5, upper-case hex. */
    private String sign(Map<String, String> params) throws NoSuchAlgorithmException {
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!isEmpty(entry.getValue())) {
                plain.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        plain.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static Map<String, String> parse(InputStream body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        NodeList nodes = factory.newDocumentBuilder().parse(body).getDocumentElement().getChildNodes();
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                map.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, Map<String, String> answer) throws IOException {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue()).append("]]></").append(entry.getKey()).append('>');
        }
        byte[] bytes = xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Port: the first argument, else the one of we.pay.base.url; key: we.pay.key (wechat.properties, or -D). */
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = WechatPayStub.class.getResourceAsStream("/wechat.properties")) {
            settings.load(in);
        }
        String baseUrl = System.getProperty("we.pay.base.url", settings.getProperty("we.pay.base.url"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(baseUrl).getPort();
        WechatPayStub stub = new WechatPayStub(port, System.getProperty("we.pay.key", settings.getProperty("we.pay.key")));
        System.out.println("WeChat Pay stand-in listening on http://127.0.0.1:" + stub.getPort());
        Thread.currentThread().join();
    }
}
