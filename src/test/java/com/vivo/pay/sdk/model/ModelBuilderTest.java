/*
 * Builds each request model with its builder and checks both the field mapping and the sign. The
 * sign is checked by running MD5 checkSign with SECRET over BeanUtils.toSimpleMap of the finished
 * model. Because SignAlgorithm leaves out sign and signType, the model can be checked whole, its
 * own sign included. The builders are expected to throw IllegalArgumentException from build when a
 * required part is missing.
 */
package com.vivo.pay.sdk.model;

import com.alibaba.fastjson.JSON;
import com.vivo.pay.sdk.model.app.AppTradeCreateModel;
import com.vivo.pay.sdk.model.app.AppTradeCreateModelBuilder;
import com.vivo.pay.sdk.model.app.AppTradeQueryModel;
import com.vivo.pay.sdk.model.app.AppTradeQueryModelBuilder;
import com.vivo.pay.sdk.model.app.ProductModel;
import com.vivo.pay.sdk.model.gateway.GatewayModel;
import com.vivo.pay.sdk.model.gateway.GatewayModelBuilder;
import com.vivo.pay.sdk.model.web.WebTradeCreateBizModel;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;
import com.vivo.pay.sdk.util.BeanUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModelBuilderTest {

    private static final String SECRET = "secret";

    @Test
    void appTradeCreateTakesAProductByPriceOrById() {
        // A price-and-description product fills productPrice and productName ("100" and "demo"
        // here), while an id-only product fills productId.
        AppTradeCreateModel byPrice = appTradeCreate(new ProductModel("100", "demo"), "http://merchant/notify").build();
        assertEquals("100", byPrice.getProductPrice());
        assertEquals("demo", byPrice.getProductName());
        assertSigned(byPrice, byPrice.getSign());

        AppTradeCreateModel byId = appTradeCreate(new ProductModel("p1"), "http://merchant/notify").build();
        assertEquals("p1", byId.getProductId());
        assertSigned(byId, byId.getSign());
    }

    @Test
    void appTradeCreateRejectsAnInvalidProductOrMissingNotifyUrl() {
        // The constructors can't make a product with both an id and a price, so an anonymous
        // subclass overrides getPrice to get one.
        ProductModel idAndPrice = new ProductModel("p1") {
            @Override
            public String getPrice() {
                return "100";
            }
        };
        // The method reference evaluates appTradeCreate(...) before assertThrows runs, so the
        // setup calls must succeed and only build is expected to throw.
        assertThrows(IllegalArgumentException.class, appTradeCreate(idAndPrice, "http://merchant/notify")::build);
        assertThrows(IllegalArgumentException.class, appTradeCreate(new ProductModel("p1"), null)::build);
    }

    @Test
    void appTradeQueryNeedsAnOrderNumber() {
        AppTradeQueryModelBuilder builder = new AppTradeQueryModelBuilder();
        builder.appId("app1");
        builder.sign("MD5", SECRET);
        assertThrows(IllegalArgumentException.class, builder::build);

        // The same builder is reused after the failed build, so a rejected build must leave its
        // state usable.
        builder.order("order1");
        AppTradeQueryModel model = builder.build();
        assertEquals("order1", model.getPartnerOrderId());
        assertSigned(model, model.getSign());
    }

    @Test
    void gatewayModelCarriesTheBizModelAsJson() {
        WebTradeCreateBizModel bizModel = new WebTradeCreateBizModel();
        bizModel.setPartnerOrderId("order1");
        bizModel.setProductPrice("100");
        GatewayModelBuilder builder = GatewayModelBuilder.getInstance();
        builder.version("1.0.0");
        builder.appId("app1");
        builder.bizModel(bizModel);
        builder.sign("MD5", SECRET);
        // sign(...) is called before method(...) here, so assertSigned below can only pass if the
        // sign covers the fields as they stand at build time.
        assertThrows(IllegalArgumentException.class, builder::build);

        builder.method("exvivopay.web.trade.create");
        GatewayModel model = builder.build();
        assertEquals("order1", JSON.parseObject(model.getBizContent()).getString("partnerOrderId"));
        assertSigned(model, model.getSign());
    }

    private static AppTradeCreateModelBuilder appTradeCreate(ProductModel product, String notifyUrl) {
        AppTradeCreateModelBuilder builder = new AppTradeCreateModelBuilder();
        builder.appId("app1");
        builder.order("order1");
        builder.product(product);
        builder.notifyUrl(notifyUrl);
        builder.sign("MD5", SECRET);
        return builder;
    }

    private static void assertSigned(Object model, String sign) {
        assertTrue(SignAlgorithmFactory.create("MD5").checkSign(BeanUtils.toSimpleMap(model), sign, SECRET));
    }
}
