/*
 * Receives the server's answer to an order query; its property names match the keys PayServerStub
 * writes, so parsing that JSON fills them. respCode is "200" on success, and on a failed sign
 * check PayServerStub sends "400" with respMsg only. The order fields are echoed from the request,
 * and PayServerStub sets tradeStatus to UNPAID.
 */
package com.vivo.pay.sdk.model.app;

public class AppTradeQueryResponse {

    private String respCode;

    private String respMsg;

    private String appId;

    private String partnerOrderId;

    private String vivoOrderNum;

    private String tradeStatus;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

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

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
