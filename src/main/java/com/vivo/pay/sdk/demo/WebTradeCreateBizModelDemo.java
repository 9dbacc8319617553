/*
 * Builds a Web-mode trade-creation gateway model, signs it with MD5 and prints it as JSON, with no
 * request sent. bizModel supplies the business fields, and the builder wraps them with version,
 * app id and method name before sign and build.
 */
package com.vivo.pay.sdk.demo;

import com.alibaba.fastjson.JSON;
import com.vivo.pay.sdk.model.gateway.GatewayModel;
import com.vivo.pay.sdk.model.gateway.GatewayModelBuilder;
import com.vivo.pay.sdk.model.web.WebTradeCreateBizModel;

/**
 * @description: Web模式接口参数示例
 */
public class WebTradeCreateBizModelDemo {

    public static void main(String[] args) {
        // The builder comes from getInstance, where the other demos call a constructor.
        GatewayModelBuilder builder = GatewayModelBuilder.getInstance();
        builder.version("1.0.0");
        builder.appId("YOUR_APP_ID");
        builder.bizModel(bizModel());
        builder.method("exvivopay.web.trade.create");
        builder.sign("MD5", "YOUR_MD5_SECRET_KEY");
        GatewayModel model = builder.build();
        System.out.println(JSON.toJSONString(model));
    }

    /**
     * Fills each business field with a sample string: price and expiry are text, the expiry
     * written as yyyyMMddHHmmss to the second, and the product list as a JSON array string.
     */
    private static WebTradeCreateBizModel bizModel() {
        WebTradeCreateBizModel bizModel = new WebTradeCreateBizModel();
        // 商户订单号
        bizModel.setPartnerOrderId("20201221170205001");
        // 商品详细列表-json字符串格式
        bizModel.setProductItems("[{\"productId\":\"1\",\"productName\":\"demo\"}]");
        // 商品金额
        bizModel.setProductPrice("100");
        //订单失效时间，精确到秒
        bizModel.setExpiredTime("20201221190323");
        // 异步通知商户的地址
        bizModel.setNotifyUrl("http://xxxx/callback");
        // 扩展信息
        bizModel.setExtInfo("extInfo");
        bizModel.setPartnerRedirectUrl("http://xxx/redirect");
        bizModel.setServiceVersion("2.0.0");
        return bizModel;
    }

}
