/*
 * Receives a gateway answer: code and msg give the status ("200" on success from PayServerStub),
 * and bizContent is a JSON string that the caller parses a second time, as VivopayClientTest does.
 */
package com.vivo.pay.sdk.model.gateway;

public class GatewayResponse {

    private String code;

    private String msg;

    private String bizContent;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }
}
