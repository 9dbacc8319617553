/*
 * Checks the sign rules shared by every algorithm through one routine. A sign made with one key
 * checks with the other. Adding the sign fields or a blank field changes nothing, and changing a
 * signed value makes the check fail.
 */
package com.vivo.pay.sdk.sign;

import org.junit.jupiter.api.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignAlgorithmTest {

    @Test
    void md5SignChecksOverTheSignedFields() {
        // MD5 uses one shared secret, so the signing and checking keys are the same string.
        assertSignRule(Algorithms.MD5, "secret", "secret");
    }

    @Test
    void rsaSignChecksWithThePublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        // RSA signs with the base64 PKCS8 private key and checks with the base64 X509 public key
        // of the same pair.
        assertSignRule(Algorithms.RSA, Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()),
                Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
    }

    @Test
    void unsupportedSignTypeThrows() {
        assertThrows(RuntimeException.class, () -> SignAlgorithmFactory.create("SHA1"));
    }

    private void assertSignRule(String signType, String signKey, String checkKey) {
        SignAlgorithm algorithm = SignAlgorithmFactory.create(signType);
        Map<String, String> params = new HashMap<>();
        params.put("appId", "app1");
        params.put("partnerOrderId", "order1");
        String sign = algorithm.sign(params, signKey);
        assertTrue(algorithm.checkSign(params, sign, checkKey));

        params.put("sign", sign);
        params.put("signType", signType);
        params.put("extInfo", " ");
        // sign and signType are left out and the blank extInfo is dropped, so the sign data is
        // still "appId=app1&partnerOrderId=order1".
        assertTrue(algorithm.checkSign(params, sign, checkKey));

        params.put("partnerOrderId", "order2");
        assertFalse(algorithm.checkSign(params, sign, checkKey));
    }
}
