/*
 * Builds the text to be signed from a parameter map and hands it to a subclass's sign or
 * checkSign. Subclasses deal only with that text and the key, so signer and checker derive the
 * same text from the same fields.
 */
package com.vivo.pay.sdk.sign;

import com.vivo.pay.sdk.util.StringUtils;

import java.util.Map;
import java.util.TreeMap;

public abstract class SignAlgorithm {

    /**
     * 参数拼接字符串
     */
    private static final String PARAM_SPLIT = "&";

    public abstract String sign(String signData, String secretKey);

    public abstract boolean checkSign(String signData, String sign, String secretKey);

    public String sign(Map<String, String> params, String secretKey) {
        return sign(buildSignData(params), secretKey);
    }

    public boolean checkSign(Map<String, String> params, String sign, String secretKey) {
        return checkSign(buildSignData(params), sign, secretKey);
    }

    /**
     * 待签名字符串：除sign、signType及空值外的参数按key升序，以key=value形式用"&"拼接
     */
    private String buildSignData(Map<String, String> params) {
        StringBuilder signData = new StringBuilder();
        // TreeMap orders keys as Strings, so uppercase sorts before lowercase, and a null key
        // throws NullPointerException. Example: {partnerOrderId=order1, appId=app1, sign=x,
        // extInfo=" "} gives "appId=app1&partnerOrderId=order1"; an empty map gives an empty
        // string.
        new TreeMap<>(params).forEach((key, value) -> {
            if ("sign".equals(key) || "signType".equals(key) || StringUtils.isBlank(value)) {
                return;
            }
            if (signData.length() > 0) {
                signData.append(PARAM_SPLIT);
            }
            signData.append(key).append('=').append(value);
        });
        return signData.toString();
    }
}
