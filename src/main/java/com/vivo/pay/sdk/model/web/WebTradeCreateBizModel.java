/*
 * Business payload for creating a web trade, sent through GatewayModelBuilder, which turns it into
 * bizContent with BizModel.toJson. All fields are plain strings. Price and expiry formatting are
 * left to the caller, and fields that are never set stay null.
 */
package com.vivo.pay.sdk.model.web;

import com.vivo.pay.sdk.model.gateway.BizModel;

public class WebTradeCreateBizModel extends BizModel {

    private String partnerOrderId;

    private String productItems;

    private String productPrice;

    private String expiredTime;

    private String notifyUrl;

    private String extInfo;

    private String partnerRedirectUrl;

    private String serviceVersion;

    /**
     * fastjson finds the JSON keys through these getters, so renaming a getter renames its key in
     * bizContent and therefore in the signed content.
     */
    public String getPartnerOrderId() {
        return partnerOrderId;
    }

    public void setPartnerOrderId(String partnerOrderId) {
        this.partnerOrderId = partnerOrderId;
    }

    public String getProductItems() {
        return productItems;
    }

    public void setProductItems(String productItems) {
        this.productItems = productItems;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getPartnerRedirectUrl() {
        return partnerRedirectUrl;
    }

    public void setPartnerRedirectUrl(String partnerRedirectUrl) {
        this.partnerRedirectUrl = partnerRedirectUrl;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }
}
