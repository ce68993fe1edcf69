// Replacement for the pay servers (billing): the Alipay prepay opens an order for the app to pay
// through Alipay (whose stand-in answers unpaid); every SMS-pay code request, code check and unified
// payment is answered unpaid.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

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
        // PayApi.sendSms and verifyCode: a CodeResponse that is not "200".
        server.createContext("/sms-pay.example:8090/rdo/", exchange ->
                json(exchange, "{\"code\":\"402\",\"message\":\"unpaid\"}"));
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
