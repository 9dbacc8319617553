/*
 * Holds an order-status query, signed over every non-blank field except sign and signType.
 * ModelBuilderTest and VivopayClientTest show that either partnerOrderId or vivoOrderNum is
 * enough, and that a build with neither is rejected. PayServerStub echoes both numbers back.
 */
package com.vivo.pay.sdk.model.app;

public class AppTradeQueryModel {

    private String appId;

    private String partnerOrderId;

    private String vivoOrderNum;

    private String sign;

    /**
     * Left out of the sign data, so VivopayClientTest can change it to SHA1 after signing without
     * changing the sign.
     */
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

    public String getVivoOrderNum() {
        return vivoOrderNum;
    }

    public void setVivoOrderNum(String vivoOrderNum) {
        this.vivoOrderNum = vivoOrderNum;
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
