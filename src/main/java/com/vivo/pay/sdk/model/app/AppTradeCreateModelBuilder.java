/*
 * Collects the fields of an app payment order through void setter calls, then build checks them,
 * copies them into a new AppTradeCreateModel, signs that model and returns it. Signing looks up
 * the algorithm for signType in SignAlgorithmFactory and runs it with secretKey over
 * BeanUtils.toSimpleMap of the partly filled model. Every setter must be called before build
 * except expire, extInfo and partnerOpenid, which may stay null. build throws
 * IllegalArgumentException when validate fails.
 */
package com.vivo.pay.sdk.model.app;

import com.vivo.pay.sdk.sign.SignAlgorithm;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;
import com.vivo.pay.sdk.util.BeanUtils;
import com.vivo.pay.sdk.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppTradeCreateModelBuilder {

    private String appId;

    private String orderNo;

    /**
     * Read by build for its id, description and price; validate decides which of these may be set.
     */
    private ProductModel product;

    private Date expireTime;

    private String extInfo;

    private String partnerOpenid;

    private String notifyUrl;

    private String signType;

    private String secretKey;

    public void appId(String appId) {
        this.appId = appId;
    }

    public void order(String orderNo) {
        this.orderNo = orderNo;
    }

    public void product(ProductModel product) {
        this.product = product;
    }

    public void expire(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void extInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void partnerOpenid(String partnerOpenid) {
        this.partnerOpenid = partnerOpenid;
    }

    public void notifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void sign(String signType, String secretKey) {
        this.signType = signType;
        this.secretKey = secretKey;
    }

    public AppTradeCreateModel build() {
        if (!validate()) {
            throw new IllegalArgumentException();
        }
        AppTradeCreateModel appTradeCreateModel = new AppTradeCreateModel();
        appTradeCreateModel.setAppId(this.appId);
        appTradeCreateModel.setPartnerOrderId(this.orderNo);
        appTradeCreateModel.setProductId(this.product.getId());
        appTradeCreateModel.setProductName(this.product.getDes());
        appTradeCreateModel.setProductPrice(this.product.getPrice());
        appTradeCreateModel.setExtInfo(this.extInfo);
        appTradeCreateModel.setPartnerOpenid(this.partnerOpenid);
        // Expiry is optional and stays unset when null. When given, it is rendered in the JVM
        // default time zone as fourteen digits, so a time of 14:05:09 ends in 140509.
        if (expireTime != null) {
            appTradeCreateModel.setExpireTime(new SimpleDateFormat("yyyyMMddHHmmss").format(this.expireTime));
        }

        appTradeCreateModel.setNotifyUrl(this.notifyUrl);
        // The sign is computed before setSignType runs, so the map being signed holds neither sign
        // nor signType; moving the setSignType call above this one would change the signed
        // content.
        appTradeCreateModel.setSign(this.sign(appTradeCreateModel));
        appTradeCreateModel.setSignType(this.signType);
        return appTradeCreateModel;
    }

    private String sign(AppTradeCreateModel appTradeCreateModel) {
        SignAlgorithm signAlgorithm = SignAlgorithmFactory.create(this.signType);
        return signAlgorithm.sign(BeanUtils.toSimpleMap(appTradeCreateModel), this.secretKey);
    }

    /**
     * Returns true only when appId, orderNo, notifyUrl, signType and secretKey are all non-blank
     * and product is set.
     */
    private boolean validate() {
        if (!StringUtils.isNoneBlank(this.appId, this.orderNo, this.notifyUrl, this.signType, this.secretKey)) {
            return false;
        }
        if (this.product == null) {
            return false;
        }
        // The product rules are exclusive. With a blank id, price and description are both
        // required. With an id, both must be blank, so a product with an id and a price fails.
        if (StringUtils.isBlank(this.product.getId())) {
            return StringUtils.isNoneBlank(this.product.getPrice(), this.product.getDes());
        } else {
            return StringUtils.isAllBlank(this.product.getPrice(), this.product.getDes());
        }
    }
}
