/*
 * Queries an App-mode trade by its vivo order number and prints the verified reply. The model is
 * signed with MD5 and a secret key, and the same type and key go on the VivopayRequest, where
 * VivopayClient uses them to check the reply's signature before mapping it to
 * AppTradeQueryResponse.
 */
package com.vivo.pay.sdk.demo;

import com.alibaba.fastjson.JSON;
import com.vivo.pay.sdk.client.VivopayClient;
import com.vivo.pay.sdk.client.VivopayRequest;
import com.vivo.pay.sdk.model.app.AppTradeQueryModel;
import com.vivo.pay.sdk.model.app.AppTradeQueryModelBuilder;
import com.vivo.pay.sdk.model.app.AppTradeQueryResponse;

/**
 * @description: App模式交易查询示例
 */
public class AppTradeQueryDemo {

    public static void main(String[] args) {
        AppTradeQueryModelBuilder builder = new AppTradeQueryModelBuilder();
        builder.appId("YOUR_APP_ID");
        builder.vivoOrder("2020122314221500011297699");
        builder.sign("MD5", "YOUR_MD5_SECRET_KEY");
        AppTradeQueryModel model = builder.build();

        VivopayRequest request = new VivopayRequest();
        request.setSignType("MD5");
        request.setSecretKey("YOUR_MD5_SECRET_KEY");
        // The serverUrl system property overrides the default endpoint.
        request.setServerUrl(System.getProperty("serverUrl", "http://10.101.24.11:8080/api/partner/query"));
        request.setModel(model);

        VivopayClient<AppTradeQueryResponse> client = new VivopayClient<>(AppTradeQueryResponse.class);
        AppTradeQueryResponse response = client.execute(request);
        System.out.println(JSON.toJSONString(response));
    }

}
