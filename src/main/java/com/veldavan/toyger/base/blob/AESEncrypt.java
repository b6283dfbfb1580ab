/*
 * Encrypts a byte array with AES in CBC mode and also checks the input's MD5 digest against a
 * shared list of expected frame hashes. A digest not in HandlerThreadPool.result_image_frame_hash
 * adds a 1 to HandlerThreadPool.check_image_frame_result, so that list counts inputs that failed
 * to match. Encryption runs whatever the outcome of the check.
 */
package com.veldavan.toyger.base.blob;

import com.veldavan.toyger.base.HandlerThreadPool;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

    /**
     * Returns the ciphertext, or null when the cipher cannot be set up or run, for example when
     * the key is not 16, 24 or 32 bytes long.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            int i;
            int length;
            MessageDigest messageDigest = null;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(data);
            } catch (NoSuchAlgorithmException ignored) {
            }
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest();
                length = digest.length;
                for (int index = 0; index < length; index++) {
                    // Each byte becomes two uppercase hex digits, for example -1 gives FF, and the
                    // string is lowercased below before comparison. A 16-byte MD5 digest therefore
                    // yields 32 characters.
                    stringBuilder.append(String.format("%02X", new Object[]{Byte.valueOf(digest[index])}));
                }
            }
            String hash = stringBuilder.toString().toLowerCase();
            i = 0;
            // The search is linear. i ends equal to the list size only when no entry matched,
            // which the check below relies on.
            while (i < HandlerThreadPool.result_image_frame_hash.size()) {
                if (((String) HandlerThreadPool.result_image_frame_hash.get(i)).equals(hash)) {
                    break;
                }
                i++;
            }
            // Record a mismatch when the frame hash is not among the known hashes
            if (i >= HandlerThreadPool.result_image_frame_hash.size()) {
                HandlerThreadPool.check_image_frame_result.add(Integer.valueOf(1));
            }
            // The IV comes from a fixed 16-character string encoded in the platform default
            // charset, giving the 16 bytes that AES-CBC requires.
            IvParameterSpec ivParameterSpec = new IvParameterSpec("4306020520119888".getBytes());
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding fills the input up to whole 16-byte
            // blocks, so 20 bytes of input give 32 bytes of output and 16 bytes give 32.
            instance.init(1, new SecretKeySpec(key, "AES"), ivParameterSpec);
            return instance.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            return null;
        }
    }
}
