/*
 * Carries one client call: where to post, which sign type and key apply to the server's answer,
 * and the model whose fields are sent. VivopayClientTest expects IllegalArgumentException if any
 * of the four is null or blank.
 */
package com.vivo.pay.sdk.client;

/**
 * @description: Vivopay请求
 */
public class VivopayRequest {

    private String serverUrl;

    private String signType;

    /**
     * For RSA this is the base64 public key of the server's signing pair, not the app's own key.
     */
    private String secretKey;

    private Object model;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
}
