/*
 * Derives short hex identifiers from MD5: a random UUID, or any given string, is hashed and only
 * an eight-character slice of the hex digest is kept.
 */
package com.cydanix.dranolor.dranolor_api.game;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Md5Utils {

    public static String randomMd5Id() {
        UUID uuid = UUID.randomUUID();
        return md5Short(uuid.toString());
    }

    public static String md5Short(String string) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("md5");
            byte[] digest = md5.digest(string.getBytes());
            BigInteger bigInt = new BigInteger(1, digest);
            String hashText = bigInt.toString(16);

            // Zero pad to the full 32 hex chars.
            while (hashText.length() < 32) {
                hashText = String.format("0%s", hashText);
            }

            // Padding makes the text 32 characters, so this slice is always the 8 hex characters
            // at positions 8 to 15.
            return hashText.substring(8, 16);

        } catch (NoSuchAlgorithmException e) {
            return string;
        }
    }
}
