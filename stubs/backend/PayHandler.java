// Replacement for the SMS-pay and unify-pay servers (billing): every code request, code check and
// unified payment is answered unpaid.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PayHandler {

    public static void register(HttpServer server) {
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
