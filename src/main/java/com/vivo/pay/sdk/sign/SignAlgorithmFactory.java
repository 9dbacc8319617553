/*
 * Maps a sign type name to one shared SignAlgorithm instance, so the same object serves every
 * builder call.
 */
package com.vivo.pay.sdk.sign;

import java.util.HashMap;
import java.util.Map;

public class SignAlgorithmFactory {

    /**
     * Filled once in the static block and only read afterwards; a capacity of 2 with load factor 1
     * holds both entries without resizing.
     */
    private static final Map<String, SignAlgorithm> ALGORITHMS = new HashMap<>(2, 1f);

    static {
        ALGORITHMS.put(Algorithms.MD5, new MD5SignAlgorithm());
        ALGORITHMS.put(Algorithms.RSA, new RSASignAlgorithm());
    }

    public static SignAlgorithm create(String signType) {
        SignAlgorithm signAlgorithm = null;
        // Blank or null types skip the lookup and throw. The lookup is exact, so "md5" is also
        // unsupported.
        if (signType != null && !signType.trim().isEmpty()) {
            signAlgorithm = ALGORITHMS.get(signType);
        }
        if (signAlgorithm == null) {
            throw new RuntimeException("不支持的签名算法:" + signType);
        }
        return signAlgorithm;
    }
}
