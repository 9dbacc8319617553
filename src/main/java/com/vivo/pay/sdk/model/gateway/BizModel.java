/*
 * Base for gateway business payloads; toJson serializes the runtime subclass with fastjson into
 * bizContent.
 */
package com.vivo.pay.sdk.model.gateway;

import com.alibaba.fastjson.JSON;

public class BizModel {

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
