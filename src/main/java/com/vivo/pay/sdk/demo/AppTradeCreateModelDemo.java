/*
 * Builds an App-mode trade-creation model from sample values and prints it as JSON, with no client
 * call made. Fields are set on the builder one by one, sign is called last before build, and the
 * private key comes from the appPrivateKey system property when that property is set.
 */
package com.vivo.pay.sdk.demo;

import com.alibaba.fastjson.JSON;
import com.vivo.pay.sdk.model.app.AppTradeCreateModel;
import com.vivo.pay.sdk.model.app.AppTradeCreateModelBuilder;
import com.vivo.pay.sdk.model.app.ProductModel;

import java.util.Date;

/**
 * @description: App模式接口参数示例
 */
public class AppTradeCreateModelDemo {

    public static void main(String[] args) {
        AppTradeCreateModelBuilder builder = new AppTradeCreateModelBuilder();
        builder.appId("YOUR_APP_ID");
        builder.expire(new Date());
        builder.extInfo("extInfo");
        builder.notifyUrl("http://xxx/notify");
        builder.order("20201222");
        builder.partnerOpenid("openid123");
        ProductModel product = new ProductModel("100", "test demo");
        builder.product(product);
        builder.sign("RSA", System.getProperty("appPrivateKey", "YOUR_APP_PRIVATE_KEY"));
        AppTradeCreateModel model = builder.build();
        System.out.println(JSON.toJSONString(model));
    }

}
