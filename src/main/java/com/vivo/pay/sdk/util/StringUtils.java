/*
 * Small blank checks: a whitespace-only string counts as blank because trim strips it, and with no
 * arguments both isNoneBlank and isAllBlank return true.
 */
package com.vivo.pay.sdk.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNoneBlank(String... strs) {
        for (String str : strs) {
            if (isBlank(str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllBlank(String... strs) {
        for (String str : strs) {
            if (!isBlank(str)) {
                return false;
            }
        }
        return true;
    }
}
