/*
 * MD5-based signing of a signData string. The sign is the lowercase hex MD5 of signData joined by
 * an ampersand to the hex MD5 of secretKey, and checkSign recomputes that value and compares it.
 */
package com.vivo.pay.sdk.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5SignAlgorithm extends SignAlgorithm {

    private static final String ALGORITHM = "MD5";

    /**
     * 参数拼接字符串
     */
    private static final String PARAM_SPLIT = "&";

    @Override
    public String sign(String signData, String secretKey) {
        return md5Hex(buildSignContent(signData, secretKey));
    }

    @Override
    public boolean checkSign(String signData, String sign, String secretKey) {
        if (sign == null) {
            return false;
        }
        String expected = md5Hex(buildSignContent(signData, secretKey));
        // The comparison takes the same time wherever the bytes differ. A sign in uppercase hex
        // fails, because the expected value is lowercase.
        return MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 拼接流程：要签名的数据 + "&" + 秘钥的md5值（32位md5结果字符串），再整体进行md5计算得到签名值
     */
    private String buildSignContent(String signData, String secretKey) {
        return signData  + PARAM_SPLIT + md5Hex(secretKey);
    }

    /**
     * Each byte becomes two hex digits. 0x0A gives "a", which is padded to "0a", and -1 masked
     * with 0xFF gives "ff", so 16 digest bytes make 32 characters.
     */
    private String byte2hex(byte[] b) {
        StringBuilder hs = new StringBuilder();
        for (int n = 0; n < b.length; n++) {
            String tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() == 1) {
                hs.append("0").append(tmp);
            } else {
                hs.append(tmp);
            }
        }
        return hs.toString().toLowerCase();
    }

    private String md5Hex(String src) {
        try {
            MessageDigest alg = MessageDigest.getInstance(ALGORITHM);
            byte[] bts = alg.digest(src.getBytes(StandardCharsets.UTF_8));
            return byte2hex(bts);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
