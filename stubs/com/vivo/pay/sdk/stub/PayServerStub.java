/*
 * A stand-in for the pay server, not the real one: a small HTTP server on localhost for trying the
 * SDK's query jobs. It does the server's side of the sign protocol for real (verifies each request's
 * sign, signs each answer) and answers from the request itself; as a billing stand-in it holds no
 * orders and answers every order unpaid.
 *
 * Settings (Java system properties): port (8080); md5Secret (YOUR_MD5_SECRET_KEY); appPublicKey
 * (X509, base64), which verifies RSA requests; payPrivateKey (PKCS8, base64), which signs RSA answers.
 */
package com.vivo.pay.sdk.stub;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vivo.pay.sdk.sign.Algorithms;
import com.vivo.pay.sdk.sign.SignAlgorithm;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class PayServerStub {

    public static final String UNPAID = "NOTPAY";

    private final String md5Secret;

    private final String appPublicKey;

    private final String payPrivateKey;

    private PayServerStub(String md5Secret, String appPublicKey, String payPrivateKey) {
        this.md5Secret = md5Secret;
        this.appPublicKey = appPublicKey;
        this.payPrivateKey = payPrivateKey;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("port", 8080), System.getProperty("md5Secret", "YOUR_MD5_SECRET_KEY"),
                System.getProperty("appPublicKey"), System.getProperty("payPrivateKey"));
        System.out.println("pay server stand-in listening on http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, String md5Secret, String appPublicKey, String payPrivateKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new PayServerStub(md5Secret, appPublicKey, payPrivateKey)::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = parseForm(exchange);
        String signType = request.get("signType");
        boolean verified = verify(request, signType);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> answer;
        if ("/api/partner/query".equals(path)) {
            answer = appQuery(request, verified);
        } else if ("/gateway".equals(path)) {
            answer = gateway(request, verified);
        } else {
            answer = status("code", "msg", "404", "unknown path: " + path);
        }
        sign(answer, signType);
        byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> appQuery(Map<String, String> request, boolean verified) {
        if (!verified) {
            return status("respCode", "respMsg", "400", "sign verify fail");
        }
        Map<String, String> answer = status("respCode", "respMsg", "200", "success");
        answer.put("appId", request.get("appId"));
        answer.put("partnerOrderId", request.get("partnerOrderId"));
        answer.put("vivoOrderNum", request.get("vivoOrderNum"));
        answer.put("tradeStatus", UNPAID);
        return answer;
    }

    private Map<String, String> gateway(Map<String, String> request, boolean verified) {
        if (!verified) {
            return status("code", "msg", "400", "sign verify fail");
        }
        String method = request.get("method");
        if (!"exvivopay.trade.query".equals(method)) {
            return status("code", "msg", "404", "unknown method: " + method);
        }
        Map<String, String> result = new LinkedHashMap<>();
        result.put("merchantOrderNo", JSON.parseObject(request.get("bizContent")).getString("merchantOrderNo"));
        result.put("tradeStatus", UNPAID);
        Map<String, String> answer = status("code", "msg", "200", "success");
        answer.put("bizContent", JSON.toJSONString(result));
        return answer;
    }

    private static Map<String, String> status(String codeKey, String msgKey, String code, String msg) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put(codeKey, code);
        answer.put(msgKey, msg);
        return answer;
    }

    private boolean verify(Map<String, String> request, String signType) {
        try {
            String key = Algorithms.RSA.equals(signType) ? appPublicKey : md5Secret;
            return SignAlgorithmFactory.create(signType).checkSign(request, request.get("sign"), key);
        } catch (RuntimeException e) {
            // an unsupported sign type, a key not set or a sign that is no base64
            return false;
        }
    }

    /**
     * Signs as VivopayClient checks: sign over the other fields, plus signType. An answer to a sign
     * type that the SDK has no algorithm for goes unsigned.
     */
    private void sign(Map<String, String> answer, String signType) {
        SignAlgorithm algorithm;
        try {
            algorithm = SignAlgorithmFactory.create(signType);
        } catch (RuntimeException e) {
            return;
        }
        answer.put("sign", algorithm.sign(answer, Algorithms.RSA.equals(signType) ? payPrivateKey : md5Secret));
        answer.put("signType", signType);
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return form;
    }
}
