/*
 * Holds the fields of an app order-creation request as plain strings, so BeanUtils.toSimpleMap
 * turns each non-null getter into a same-named string entry without conversion. In
 * ModelBuilderTest a builder fills it and sets sign. SignAlgorithm leaves out sign and signType,
 * so the whole model, its own sign included, can be checked as it stands.
 */
package com.vivo.pay.sdk.model.app;

public class AppTradeCreateModel {

    private String appId;

    private String partnerOrderId;

    /**
     * Set when the product is chosen by id; ModelBuilderTest expects the builder to reject a
     * product that has both an id and a price.
     */
    private String productId;

    private String productName;

    /**
     * Together with productName, set when the product is given by price and description, e.g.
     * "100" and "demo".
     */
    private String productPrice;

    private String extInfo;

    private String partnerOpenid;

    private String expireTime;

    private String notifyUrl;

    private String sign;

    private String signType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerOrderId() {
        return partnerOrderId;
    }

    public void setPartnerOrderId(String partnerOrderId) {
        this.partnerOrderId = partnerOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getPartnerOpenid() {
        return partnerOpenid;
    }

    public void setPartnerOpenid(String partnerOpenid) {
        this.partnerOpenid = partnerOpenid;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
