/*
 * Holds the envelope of a gateway request: method names the operation, and bizContent carries that
 * operation's own model as a JSON string, as ModelBuilderTest checks by parsing it back. The sign
 * covers every non-blank field except sign and signType, so bizContent and method are included.
 */
package com.vivo.pay.sdk.model.gateway;

public class GatewayModel {

    private String version;

    /**
     * PayServerStub answers only "exvivopay.trade.query" and returns code "404" for any other
     * method.
     */
    private String method;

    private String appId;

    private String timestamp;

    private String bizContent;

    private String sign;

    private String signType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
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
