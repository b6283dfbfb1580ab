// Stand-in for the customer-service chat SDK (com.zallador mixdesk): turns a digest into lower-case hex.
package com.zallador.core;

public class Md5Util {
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
