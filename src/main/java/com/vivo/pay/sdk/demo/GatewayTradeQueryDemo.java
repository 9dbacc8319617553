/*
 * Queries a gateway trade by merchant order number and prints the verified reply. The gateway
 * model wraps the business model with version, app id and method name, and is signed with RSA
 * using the app's private key. The request instead carries the payment side's public key, so
 * VivopayClient checks the reply's RSA signature with it before mapping it to GatewayResponse.
 */
package com.vivo.pay.sdk.demo;

import com.alibaba.fastjson.JSON;
import com.vivo.pay.sdk.client.VivopayClient;
import com.vivo.pay.sdk.client.VivopayRequest;
import com.vivo.pay.sdk.model.gateway.GatewayModel;
import com.vivo.pay.sdk.model.gateway.GatewayModelBuilder;
import com.vivo.pay.sdk.model.gateway.GatewayResponse;
import com.vivo.pay.sdk.model.gateway.GatewayTradeQueryBizModel;

/**
 * @description: 网关交易查询示例
 */
public class GatewayTradeQueryDemo {

    /**
     * Read from the appPrivateKey system property, with a default otherwise, and used only to sign
     * the outgoing model.
     */
    private static final String APP_PRI_KEY = System.getProperty("appPrivateKey", "YOUR_APP_PRIVATE_KEY");
    /**
     * Public key for verifying replies, used unless the payPublicKey system property is set.
     */
    private static final String PAY_PUB_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiveQCV1rf3fsyhAzhcYrMr2f1lJPAICXlAjEF81gyAQ9o+XLa17R1tQdDnitTPu5HJ2A2Pd+PrMi/A3i9pBY0Wg9sCXFGOLbSBYK/K2/3rRguzZZnZcLYBskcl4BNf0MPWpLziAOX0wJCpQ0pFLbOEJrk7k1pgEGZcWloxbG29uFJHSp9jSWiIjCj02Y5P4aGUkwzsz+EdL7Fx2gi/CkRb7X1tRxGJWo+MWXrGM1OFebOzbSQQV+gv2M5iKtdIdGZ6c8k/ZBv/MzFdmsb3GRW9gyWLGEcXCKBe2ceUmjQ4aRP7UFOfV7VCRnpngihQ3qSxsOttj/xbWRm+oq9uBHQQIDAQAB";

    public static void main(String[] args) {
        GatewayModelBuilder builder = new GatewayModelBuilder();
        builder.version("1.0.0");
        builder.appId("YOUR_APP_ID");
        GatewayTradeQueryBizModel bizModel = new GatewayTradeQueryBizModel();
        // 商户订单号
        bizModel.setMerchantOrderNo("9b0bf277-2f85-4bbb-b7d1-fefbe911671d");
        builder.bizModel(bizModel);
        builder.method("exvivopay.trade.query");
        builder.sign("RSA", APP_PRI_KEY);
        GatewayModel model = builder.build();

        VivopayRequest request = new VivopayRequest();
        request.setServerUrl(System.getProperty("serverUrl", "http://10.101.34.55:8080/gateway"));
        // Replies are verified with the public key, not the private key that signed the request.
        request.setSecretKey(System.getProperty("payPublicKey", PAY_PUB_KEY));
        request.setSignType("RSA");
        request.setModel(model);

        VivopayClient<GatewayResponse> client = new VivopayClient<>(GatewayResponse.class);
        GatewayResponse response = client.execute(request);
        System.out.println(JSON.toJSONString(response));
    }

}
