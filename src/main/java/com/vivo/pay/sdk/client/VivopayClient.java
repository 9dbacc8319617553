/*
 * Sends a signed request model to a payment server and turns the verified reply into a
 * caller-chosen response type. execute checks the request, then sendRequest posts the model as a
 * flat form map, checkSign verifies the reply's sign field with the request's sign type and key,
 * and only then is the reply parsed into responseClass. Any failed check throws, so a caller never
 * receives an object built from an unverified reply.
 */
package com.vivo.pay.sdk.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.vivo.pay.sdk.sign.SignAlgorithm;
import com.vivo.pay.sdk.sign.SignAlgorithmFactory;
import com.vivo.pay.sdk.util.BeanUtils;
import com.vivo.pay.sdk.util.OkHttpUtils;
import com.vivo.pay.sdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @description: Vivopay客户端
 */
public class VivopayClient<T> {

    /**
     * Target type for parsing the JSON reply, fixed per client, so one instance serves one
     * response shape.
     */
    private Class<T> responseClass;

    public VivopayClient(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * 请求服务端
     */
    public T execute(VivopayRequest request) {
        if (!validateRequest(request)) {
            throw new IllegalArgumentException();
        }
        return sendRequest(request);
    }

    private boolean validateRequest(VivopayRequest request) {
        if (null == request) {
            return false;
        }
        // If the StringUtils check on the URL, sign type or key fails, or the model is null,
        // execute throws IllegalArgumentException.
        if (!StringUtils.isNoneBlank(request.getServerUrl(), request.getSignType(), request.getSecretKey())) {
            return false;
        }
        return !Objects.isNull(request.getModel());
    }

    private T sendRequest(VivopayRequest request) {
        String response = OkHttpUtils.postForm(request.getServerUrl(), BeanUtils.toSimpleMap(request.getModel()));
        // Verification runs on the raw reply before parsing, so a reply that fails the check
        // throws RuntimeException instead of producing a T.
        checkSign(response, request);
        return JSON.parseObject(response, responseClass, Feature.OrderedField);
    }

    private void checkSign(String response, VivopayRequest request) {
        JSONObject json = JSONObject.parseObject(response, Feature.OrderedField);
        Map<String, String> map = new HashMap<>();
        // Null values are dropped and the rest turned to strings, so the map holds only the
        // reply's non-null fields, sign included.
        json.forEach((key, value) -> {
            if (Objects.isNull(value)) {
                return;
            }
            map.put(key, String.valueOf(value));
        });

        // A sign that StringUtils.isBlank rejects throws the same error as a mismatch.
        String sign = map.get("sign");
        if (StringUtils.isBlank(sign)) {
            throw new RuntimeException("sign verify fail");
        }

        SignAlgorithm signAlgorithm = SignAlgorithmFactory.create(request.getSignType());
        if (!signAlgorithm.checkSign(map, sign, request.getSecretKey())) {
            throw new RuntimeException("sign verify fail");
        }
    }

}
