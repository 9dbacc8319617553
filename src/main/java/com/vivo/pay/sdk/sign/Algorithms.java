/*
 * Names accepted by SignAlgorithmFactory.create; a sign type must match one of them exactly,
 * including case.
 */
package com.vivo.pay.sdk.sign;

public class Algorithms {

    public static final String MD5 = "MD5";

    public static final String RSA = "RSA";
}
