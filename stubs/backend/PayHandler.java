// Replacement for the pay servers (billing): the Alipay prepay opens an order for the app to pay
// through Alipay (whose stand-in answers unpaid); SMS-pay sends the code for an order (no SMS leaves
// here) and takes a code for an order it opened, and the unified payment that follows is answered unpaid.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each handler answers 200 with JSON. Prepay echoes out_trade_no, total_fee and body into an order
 * string. The SMS send path issues orders cm1, cm2 and so on, kept while the server runs. The
 * verify path accepts only a query containing "orderNo=<issued order>&", so orderNo as the last
 * parameter is refused.
 */
public class PayHandler {

    public static void register(HttpServer server) {
        // PaymentService.prepay of PayManager: the order, and the order string Alipay's PayTask takes.
        server.createContext("/pay.example/prepay", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String order = "", total = "", subject = "";
            for (String pair : (query == null ? "" : query).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                switch (pair.substring(0, eq)) {
                    case "out_trade_no": order = value; break;
                    case "total_fee": total = value; break;
                    case "body": subject = value; break;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "0");
            answer.addProperty("order_id", order);
            answer.addProperty("alipay_app", "out_trade_no=\"" + order + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + total + "\"");
            json(exchange, answer.toString());
        });
        // PayApi.sendSms opens an order; verifyCode takes a code for an order that sendSms opened.
        Set<String> orders = ConcurrentHashMap.newKeySet();
        server.createContext("/sms-pay.example:8090/rdo/cmapp", exchange -> {
            String order = "cm" + (orders.size() + 1);
            orders.add(order);
            json(exchange, "{\"code\":\"200\",\"message\":\"sent\",\"orderNo\":\"" + order + "\"}");
        });
        server.createContext("/sms-pay.example:8090/rdo/cmpay", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean known = query != null && orders.stream().anyMatch(o -> query.contains("orderNo=" + o + "&"));
            json(exchange, known ? "{\"code\":\"200\",\"message\":\"verified\"}" : "{\"code\":\"402\",\"message\":\"no such order\"}");
        });
        // PayApi.unifyPay: a UnifyPayMessage whose status is not "0".
        server.createContext("/unify-pay.example/otherpay", exchange ->
                json(exchange, "{\"status\":\"1\",\"msg\":\"unpaid\"}"));
    }

    static void json(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
