/*
 * Business payload for a gateway trade query, carrying one merchant order number that is
 * serialized into bizContent.
 */
package com.vivo.pay.sdk.model.gateway;

public class GatewayTradeQueryBizModel extends BizModel {

    private String merchantOrderNo;

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }
}
