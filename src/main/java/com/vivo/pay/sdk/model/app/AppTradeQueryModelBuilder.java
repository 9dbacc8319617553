/*
 * Collects an app id, sign settings and one or both order identifiers. build then validates them,
 * fills a new AppTradeQueryModel, signs it through the algorithm that SignAlgorithmFactory returns
 * for signType and sets the sign type last. build throws IllegalArgumentException when validate
 * fails.
 */
package com.vivo.pay.sdk.model.app;

import com.vivo.pay.sdk.sign.SignAlgorithm;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;
import com.vivo.pay.sdk.util.BeanUtils;
import com.vivo.pay.sdk.util.StringUtils;

public class AppTradeQueryModelBuilder {

    private String appId;

    private String vivoOrderNum;

    private String partnerOrderId;

    private String signType;

    private String secretKey;

    public void appId(String appId) {
        this.appId = appId;
    }

    public void sign(String signType, String secretKey) {
        this.signType = signType;
        this.secretKey = secretKey;
    }

    public void vivoOrder(String vivoOrderNo) {
        this.vivoOrderNum = vivoOrderNo;
    }

    public void order(String orderNo) {
        this.partnerOrderId = orderNo;
    }

    public AppTradeQueryModel build() {
        if (!validate()) {
            throw new IllegalArgumentException();
        }
        AppTradeQueryModel appTradeQueryModel = new AppTradeQueryModel();
        appTradeQueryModel.setAppId(this.appId);
        appTradeQueryModel.setPartnerOrderId(this.partnerOrderId);
        appTradeQueryModel.setVivoOrderNum(vivoOrderNum);
        // Signing happens before setSignType, so signType is not part of the map being signed.
        appTradeQueryModel.setSign(this.sign(appTradeQueryModel));
        appTradeQueryModel.setSignType(this.signType);
        return appTradeQueryModel;
    }

    private String sign(AppTradeQueryModel appTradeQueryModel) {
        SignAlgorithm signAlgorithm = SignAlgorithmFactory.create(this.signType);
        return signAlgorithm.sign(BeanUtils.toSimpleMap(appTradeQueryModel), this.secretKey);
    }

    private boolean validate() {
        if (!StringUtils.isNoneBlank(this.appId, this.signType, this.secretKey)) {
            return false;
        }
        // At least one order identifier is needed: partnerOrderId alone, vivoOrderNum alone or
        // both pass, while both blank or null fails.
        return !StringUtils.isBlank(this.partnerOrderId) || !StringUtils.isBlank(this.vivoOrderNum);
    }
}
