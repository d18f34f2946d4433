package com.garsaza.des;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the outside library type com.garsaza.des.DES,
 * which is not shipped with this project: only the members the project calls.
 * DES (ECB, PKCS5 padding) through javax.crypto; the 8 key bytes are the start of the SHA-256
 * digest of the key's text, and the cipher text is written as hex.
 */
public class DES
{
    /**
     * @throws IllegalArgumentException if the text is not hex cipher text made with this key
     */
    public static String decrypt(String arg0, com.brio.one.security.Key arg1)
    {
        try
        {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, arg1).doFinal(HexFormat.of().parseHex(arg0));
            return new String(plain, StandardCharsets.UTF_8);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalArgumentException("not encrypted with this key", e);
        }
    }

    public static String encrypt(String arg0, com.brio.one.security.Key arg1)
    {
        try
        {
            byte[] secret = cipher(Cipher.ENCRYPT_MODE, arg1).doFinal(arg0.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(secret);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, com.brio.one.security.Key key) throws GeneralSecurityException
    {
        byte[] digest = MessageDigest.getInstance("SHA-256")
            .digest(key.getValueAsString().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 8), "DES"));
        return cipher;
    }
}
