/*
 * Starts one PayServerStub for the whole class and sends real form posts to it through
 * VivopayClient. Two RSA key pairs model the two sides. The app signs requests with its private
 * key, and the server checks them with the app public key. The server signs answers with the pay
 * private key, and the client is given the pay public key. MD5 cases use SECRET on both sides.
 */
package com.vivo.pay.sdk.client;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.vivo.pay.sdk.model.app.AppTradeQueryModel;
import com.vivo.pay.sdk.model.app.AppTradeQueryModelBuilder;
import com.vivo.pay.sdk.model.app.AppTradeQueryResponse;
import com.vivo.pay.sdk.model.gateway.GatewayModelBuilder;
import com.vivo.pay.sdk.model.gateway.GatewayResponse;
import com.vivo.pay.sdk.model.gateway.GatewayTradeQueryBizModel;
import com.vivo.pay.sdk.stub.PayServerStub;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Runs the query jobs against the stand-in pay server on loopback.
 */
class VivopayClientTest {

    private static final String SECRET = "secret";

    private static KeyPair appKeys;

    private static KeyPair payKeys;

    private static HttpServer server;

    @BeforeAll
    static void startServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        appKeys = generator.generateKeyPair();
        payKeys = generator.generateKeyPair();
        // Port 0 lets the system choose a free port, which url() reads back. The server gets the
        // app public key to check RSA requests and the pay private key to sign its answers.
        server = PayServerStub.start(0, SECRET, base64(appKeys.getPublic().getEncoded()), base64(payKeys.getPrivate().getEncoded()));
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @Test
    void appTradeQueryWithMd5() {
        AppTradeQueryResponse response = new VivopayClient<>(AppTradeQueryResponse.class)
                .execute(appQueryRequest(url(server, "/api/partner/query"), appQuery()));
        // The server answers from the request itself, so vivoOrderNum comes back as "vivo1" and
        // the status is always UNPAID.
        assertEquals("200", response.getRespCode());
        assertEquals("vivo1", response.getVivoOrderNum());
        assertEquals(PayServerStub.UNPAID, response.getTradeStatus());
    }

    @Test
    void gatewayTradeQueryWithRsa() {
        GatewayModelBuilder builder = new GatewayModelBuilder();
        builder.version("1.0.0");
        builder.appId("app1");
        builder.method("exvivopay.trade.query");
        GatewayTradeQueryBizModel bizModel = new GatewayTradeQueryBizModel();
        bizModel.setMerchantOrderNo("order1");
        builder.bizModel(bizModel);
        // The model is signed with the app private key, while the request's secret key below is
        // the pay public key from the other pair, used on the answer.
        builder.sign("RSA", base64(appKeys.getPrivate().getEncoded()));
        VivopayRequest request = new VivopayRequest();
        request.setServerUrl(url(server, "/gateway"));
        request.setSignType("RSA");
        request.setSecretKey(base64(payKeys.getPublic().getEncoded()));
        request.setModel(builder.build());

        GatewayResponse response = new VivopayClient<>(GatewayResponse.class).execute(request);
        assertEquals("200", response.getCode());
        // bizContent arrives as a JSON string, so it is parsed again to read the order number the
        // server echoed.
        assertEquals("order1", JSON.parseObject(response.getBizContent()).getString("merchantOrderNo"));
    }

    @Test
    void incompleteRequestThrows() {
        VivopayClient<AppTradeQueryResponse> client = new VivopayClient<>(AppTradeQueryResponse.class);
        // Each pass clears exactly one of the four fields and keeps the other three valid; e.g.
        // pass 1 sets the sign type to a single space, which counts as blank.
        for (int missing = 0; missing < 4; missing++) {
            VivopayRequest request = appQueryRequest(url(server, "/api/partner/query"), appQuery());
            request.setServerUrl(missing == 0 ? null : request.getServerUrl());
            request.setSignType(missing == 1 ? " " : request.getSignType());
            request.setSecretKey(missing == 2 ? null : request.getSecretKey());
            request.setModel(missing == 3 ? null : request.getModel());
            assertThrows(IllegalArgumentException.class, () -> client.execute(request));
        }
    }

    @Test
    void answerWithoutOrWithWrongSignThrows() throws Exception {
        VivopayClient<AppTradeQueryResponse> client = new VivopayClient<>(AppTradeQueryResponse.class);
        // the stand-in leaves unsigned an answer to a sign type that it can't sign with
        AppTradeQueryModel unsigned = appQuery();
        // Changing signType after signing leaves the MD5 sign valid, since signType is outside the
        // sign data; the failure comes only from the type having no algorithm.
        unsigned.setSignType("SHA1");
        VivopayRequest noSign = appQueryRequest(url(server, "/api/partner/query"), unsigned);
        noSign.setSignType("SHA1");
        assertEquals("sign verify fail", assertThrows(RuntimeException.class, () -> client.execute(noSign)).getMessage());

        // A second server with another MD5 secret and no RSA keys signs its answer with that
        // secret, so the client's check with SECRET fails. Stopping it in finally frees its port
        // even when the assertion fails.
        HttpServer otherSecret = PayServerStub.start(0, "other secret", null, null);
        try {
            VivopayRequest wrongSign = appQueryRequest(url(otherSecret, "/api/partner/query"), appQuery());
            assertEquals("sign verify fail", assertThrows(RuntimeException.class, () -> client.execute(wrongSign)).getMessage());
        } finally {
            otherSecret.stop(0);
        }
    }

    /**
     * Only the vivo order number identifies the order here; ModelBuilderTest shows that a build
     * needs an order number of one kind or the other.
     */
    private static AppTradeQueryModel appQuery() {
        AppTradeQueryModelBuilder builder = new AppTradeQueryModelBuilder();
        builder.appId("app1");
        builder.vivoOrder("vivo1");
        builder.sign("MD5", SECRET);
        return builder.build();
    }

    private static VivopayRequest appQueryRequest(String serverUrl, AppTradeQueryModel model) {
        VivopayRequest request = new VivopayRequest();
        request.setServerUrl(serverUrl);
        request.setSignType(model.getSignType());
        request.setSecretKey(SECRET);
        request.setModel(model);
        return request;
    }

    private static String url(HttpServer server, String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private static String base64(byte[] key) {
        return Base64.getEncoder().encodeToString(key);
    }
}
