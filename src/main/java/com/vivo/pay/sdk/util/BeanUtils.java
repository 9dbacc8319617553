/*
 * Flattens a bean into string entries through fastjson's getter-based conversion. Null properties
 * are dropped, and non-string values become text through String.valueOf.
 */
package com.vivo.pay.sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BeanUtils {

    /**
     * bean的非空属性转为Map，既用于签名，也作为请求的表单参数
     */
    public static Map<String, String> toSimpleMap(Object bean) {
        Map<String, String> map = new HashMap<>();
        ((JSONObject) JSON.toJSON(bean)).forEach((key, value) -> {
            // Dropping nulls here, and blanks in SignAlgorithm, means an unset field and a blank
            // one give the same sign data.
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
        });
        return map;
    }
}
