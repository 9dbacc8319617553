/*
 * Builds a signed GatewayModel envelope. Version, method, app id and a BizModel are gathered by
 * void setters. build validates them, stamps the current time, embeds the business payload as JSON
 * in bizContent and signs the envelope with the algorithm named by signType. getInstance returns a
 * fresh builder, and each build call yields a new model with its own timestamp.
 */
package com.vivo.pay.sdk.model.gateway;

import com.vivo.pay.sdk.sign.SignAlgorithm;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;
import com.vivo.pay.sdk.util.BeanUtils;
import com.vivo.pay.sdk.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GatewayModelBuilder {

    private String version;

    private String method;

    private String appId;

    private BizModel bizModel;

    private String signType;

    private String secretKey;

    public static GatewayModelBuilder getInstance() {
        return new GatewayModelBuilder();
    }

    public void version(String version) {
        this.version = version;
    }

    public void method(String method) {
        this.method = method;
    }

    public void appId(String appId) {
        this.appId = appId;
    }

    public void bizModel(BizModel bizModel) {
        this.bizModel = bizModel;
    }

    public void sign(String signType, String secretKey) {
        this.signType = signType;
        this.secretKey = secretKey;
    }

    public GatewayModel build() {
        if (!validate()) {
            throw new IllegalArgumentException();
        }
        GatewayModel gatewayModel = new GatewayModel();
        gatewayModel.setVersion(this.version);
        gatewayModel.setMethod(this.method);
        gatewayModel.setAppId(this.appId);
        // The timestamp is taken at build time in the JVM default time zone, so two builds from
        // one builder differ and sign differently.
        gatewayModel.setTimestamp(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        gatewayModel.setBizContent(this.bizModel.toJson());
        // bizContent and timestamp must be set before signing because both are part of the signed
        // map; signType is set afterwards, so it is not.
        gatewayModel.setSign(this.sign(gatewayModel));
        gatewayModel.setSignType(this.signType);
        return gatewayModel;
    }

    private String sign(GatewayModel gatewayModel) {
        SignAlgorithm signAlgorithm = SignAlgorithmFactory.create(this.signType);
        return signAlgorithm.sign(BeanUtils.toSimpleMap(gatewayModel), this.secretKey);
    }

    /**
     * All five string settings must be non-blank and bizModel must be non-null; the payload's own
     * fields are not checked here.
     */
    private boolean validate() {
        if (!StringUtils.isNoneBlank(this.version, this.method, this.appId, this.signType, this.secretKey)) {
            return false;
        }
        return this.bizModel != null;
    }
}
