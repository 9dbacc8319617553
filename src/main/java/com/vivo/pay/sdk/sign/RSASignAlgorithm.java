/*
 * SHA256withRSA signing and checking over UTF-8 text. sign treats its key argument as a Base64
 * PKCS#8 private key and returns the signature in Base64. checkSign treats the same parameter as a
 * Base64 X.509 public key and verifies the Base64 sign against it. Parse and decode failures are
 * rethrown as RuntimeException instead of being returned as false.
 */
package com.vivo.pay.sdk.sign;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class RSASignAlgorithm extends SignAlgorithm {

    private static final String ALGORITHM = "SHA256WithRSA";

    @Override
    public String sign(String signData, String secretKey) {
        return rsa2Sign(signData, secretKey);
    }

    @Override
    public boolean checkSign(String signData, String sign, String secretKey) {
        return rsa2Check(signData, sign, secretKey);
    }

    /**
     * The key string's bytes are Base64-decoded before parsing, so the key must be bare Base64
     * text without PEM header lines or line breaks.
     */
    private String rsa2Sign(String content, String privateKey) {
        return rsa2Sign(content, privateKey.getBytes());
    }

    private static String rsa2Sign(String content, byte[] privateKey) {
        try {
            PrivateKey priKey = getPrivateKeyFromPKCS8(privateKey);
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();
            return new String(Base64.getEncoder().encode(signed));
        } catch (InvalidKeySpecException ie) {
            throw new RuntimeException("RSA2私钥格式不正确，请检查是否正确配置了PKCS8格式的私钥", ie);
        } catch (Exception e) {
            throw new RuntimeException("RSA content = " + content, e);
        }
    }

    private static PrivateKey getPrivateKeyFromPKCS8(byte[] encodedKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        encodedKey = Base64.getDecoder().decode(encodedKey);
        return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
    }

    private boolean rsa2Check(String content, String sign, String publicKey) {
        return rsa2Check(content, sign, publicKey.getBytes());
    }

    private boolean rsa2Check(String content, String sign, byte[] publicKey) {
        try {
            PublicKey pubKey = getPublicKeyFromX509(publicKey);
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(pubKey);
            signature.update(content.getBytes("UTF-8"));
            // A wrong but well-formed signature returns false, while a sign that is null or not
            // valid Base64 throws instead.
            return signature.verify(Base64.getDecoder().decode(sign.getBytes()));
        } catch (Exception e) {
            throw new RuntimeException("RSA content = " + content + ",sign=" + sign, e);
        }
    }

    private PublicKey getPublicKeyFromX509(byte[] encodedKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        encodedKey = Base64.getDecoder().decode(encodedKey);
        return keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
    }
}
