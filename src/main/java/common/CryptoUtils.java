/*
 * Request side: encrypt(body, key) for the body and encodeKey(encryptKey(key)) for the header.
 * Response side: decodeKey(header) recovers the key string, then decrypt(body, key) opens the
 * body. On both sides the key string becomes the AES key through deriveKey, so its raw bytes are
 * never used as the key directly.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protocol crypto for request and response bodies. Each body is encrypted with AES-256/CBC under a
 * random per-message key; the key travels in the encrypt-key header, RSA-encrypted with the server's
 * public key on requests and RSA-signed (private-key encrypted) by the server on responses, so the
 * client opens it with the same public key. Ciphertext is Base64(iv || AES output).
 */
public class CryptoUtils {

    private static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmlo7XiQpTxOBVkKyrTC428WPz+ov73fjzXVLxRUC/zBA1WHZJ4fjxGyDdboSiCGDJcUebCeqlMVJxvacEtha70OftZ6SInOc0FgHscaWlgoNtWObzlSfK3ck+ge+xSi3qwihydymgE3FNYaeyrsgGa8BU4ACyc0oPqJbyL6n3WVtCSdnrCeJWw5an68PKynBbAeBfqbmV7EVdNbP/Di8eZ+M9X+Z2uHMD5fTmiWPtqqH7DHUiCu4/oNNc+OQORUv5MJuICzJKSiEuPvnwQ61JchPQ1ZdE77QzSY8AMZvuLQQyS7sQMX193Ya82NyOdxzTRiNZTngub3yZV9izGeRTQIDAQAB";

    private static PublicKey publicKey() throws GeneralSecurityException {
        // The key text is parsed as an X.509 SubjectPublicKeyInfo on every call; a malformed key
        // throws instead of returning.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(base64Decode(SERVER_PUBLIC_KEY)));
    }

    public static byte[] encryptKey(String key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            // PKCS#1 v1.5 padding limits the plaintext to the modulus length in bytes minus 11,
            // counted in the key string's UTF-8 bytes.
            return cipher.doFinal(key.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Checked crypto errors are wrapped as unchecked here and in encrypt, while the decode
            // and decrypt methods pass them on to the caller.
            throw new IllegalStateException(e);
        }
    }

    public static String encodeKey(byte[] encryptedKey) {
        return Base64.getEncoder().encodeToString(encryptedKey);
    }

    public static byte[] base64Decode(String text) {
        // Surrounding whitespace, such as a trailing newline in a header, is trimmed first; any
        // other invalid character makes the decoder throw IllegalArgumentException.
        return Base64.getDecoder().decode(text.trim());
    }

    public static String decodeKey(byte[] signedKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey());
        return new String(cipher.doFinal(signedKey), StandardCharsets.UTF_8);
    }

    public static String decodeKey(String header) throws GeneralSecurityException {
        return decodeKey(base64Decode(header));
    }

    public static SecretKey deriveKey(String key) throws GeneralSecurityException {
        // SHA-256 always gives 32 bytes, so a key string of any length becomes a 256-bit AES key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    public static String encrypt(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            // A new random 16-byte IV, one AES block, for each message makes equal plaintexts
            // encrypt differently; it is sent in front of the body.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Bytes 0–15 of out hold the IV and the padded body follows; for example, a 20-byte
            // plaintext pads to 32, so out is 48 bytes and its Base64 is 64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText, String key) throws GeneralSecurityException {
        return decrypt(cipherText, deriveKey(key));
    }

    public static String decrypt(String cipherText, SecretKey key) throws GeneralSecurityException {
        byte[] data = base64Decode(cipherText);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mirrors encrypt: the first 16 decoded bytes are the IV and the rest is ciphertext; input
        // shorter than 16 bytes makes the IV constructor throw, and a wrong key usually fails on
        // the padding.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
