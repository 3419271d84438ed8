// Backend stand-in (the app's server cannot be had): server side of the body crypto protocol.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypt-key header carries a one-off body key: the client RSA-encrypts it with the server's
 * public key, the server opens it with its private key; for replies the server encrypts a fresh key
 * with the private key. Bodies are Base64(iv || AES-256/CBC), the AES key being SHA-256 of the key text.
 */
final class Crypto {

    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCaWjteJClPE4FWQrKtMLjbxY/P6i/vd+PNdUvFFQL/MEDVYdknh+PEbIN1uhKIIYMlxR5sJ6qUxUnG9pwS2FrvQ5+1npIic5zQWAexxpaWCg21Y5vOVJ8rdyT6B77FKLerCKHJ3KaATcU1hp7KuyAZrwFTgALJzSg+olvIvqfdZW0JJ2esJ4lbDlqfrw8rKcFsB4F+puZXsRV01s/8OLx5n4z1f5na4cwPl9OaJY+2qofsMdSIK7j+g01z45A5FS/kwm4gLMkpKIS4++fBDrUlyE9DVl0TvtDNJjwAxm+4tBDJLuxAxfX3dhrzY3I53HNNGI1lOeC5vfJlX2LMZ5FNAgMBAAECggEACYsSqJtrwmveT0sIaRTeGRh578z28cNj3kwmRyUpbkW5fHf0STFpr7dV2W2Lv8byqN8rJly9ez1HdnnA5Jlj5e80bLJFLsQfKfKHZ0J0BQrSFij2dSdeP/2514urC92cnYKHHkf6M2ybiNet8bLoJS5g0pzTj06T8mtvaVYAYvvN0IVBphbsfXJXgIetIkosEYu5HRi7hMTWp4KLNgHbd0ebJtMix2PsS/7XI8BkUxs8JtOXUPiDlu5OTELPiPNmbL5stKMo81Uxfbml8shu4j4JljV12L0N3+HRPmf71sPWb92wXscU8OQ5GGmDoXtKCpYclRh/CUFnLLbhmy9ZAQKBgQDKA5c5A9dLsDVEd80TCvcWUnkFYi+1JqYnJgMIglZC6wXgc2K1tLHrYhy3OLCL8525JATUnkm1BDBQcQ7ao8VbOqP2k1JUSCSK/7nfKnpcp+Sltxu/dfXOGTgXv+6BmnKAR+lcu/Iwq/9QpLALcILwQb88CbigxHHSSmTNTZ/W3QKBgQDDmfcnHgrVhofnukGomw+lDXB/F4wg7Egf0Weyt/wondJhjRZ41qn1Z8lBHQBBdLx9yHHa+1S2bfKgWvVSiL5OdsOmnUnNrVOHT+4nI7JQPGDEUel9oqf+GEcGq+q97cFct5jxCYl9hoaV9JHJqVK3/vTKNITHjil58CPh7++lMQKBgQCrE1dhRUtyIYs6rGnTEpolITqzwG6+bjiPNrWi4x3CFd4oMg8J6jgyKig/UZbRLkIHo+UjWdj5ns57kQMPTVm45HQuQJycG2w2+lGiGAr/pH8Rh3vMLE05eEn0cum8f9svn7aUfeWgKkhRNuaPCX0ZkdQtN95O542slKvA4VfXUQKBgGMFGYpS+hcYUMqtjrmlLelXgWDFcenk06pP3xgpbdy98JfzzbGEsmuKi+aLoOqCBz4B8Cl0XHEx/cbR5SlQEk80bl11eLxHh2aTvzNPLeDSgAZClVpFspe+gI5PD7nwl5exVhqHwnOqW42kTv1w23BMAG4w4hsHy9VwDSo+xemxAoGAOK3XoAsL8bXYct8hC7DIzb7iIppBfKMQIfRcem9yHdtbxiLW4aDiPFa3N5cIg1NuBILeGyI6TmsHgdfrEKEVx86ULa/5JRh3i63GfLwxTiEqbv2eRL0BjkgTZIgiOH4ZHD/aR7DYW69vRuuNYemfPX0OUjvPFGCN+C3ga1zo4RM=";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static PrivateKey privateKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
    }

    static String openKey(String header) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey());
        return new String(cipher.doFinal(Base64.getDecoder().decode(header.trim())), StandardCharsets.UTF_8);
    }

    static String sealKey(String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey());
        return Base64.getEncoder().encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)));
    }

    static String newKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static SecretKeySpec aes(String key) throws GeneralSecurityException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    static String encrypt(String plain, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aes(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + body.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String text, String key) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(text.trim());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aes(key), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
