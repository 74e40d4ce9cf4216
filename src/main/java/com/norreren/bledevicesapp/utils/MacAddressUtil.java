/*
 * This installation's authorization code: a MAC-style address made once from 6 random bytes,
 * kept through SPUtil, and handed out as its 12 uppercase hex digits.
 */
package com.norreren.bledevicesapp.utils;

import java.security.SecureRandom;

public class MacAddressUtil {
    private static final String KEY_MAC_ADDRESS = "mac_address";

    public static String getAuthCode() {
        String mac = SPUtil.getString(KEY_MAC_ADDRESS, "");
        if (mac.isEmpty()) {
            byte[] bytes = new byte[6];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            mac = sb.toString();
            SPUtil.putString(KEY_MAC_ADDRESS, mac);
        }
        return mac.replace(":", "");
    }
}
