package com.garsaza.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * Text encrypted with the default key decrypts to itself, spaces included.
 */
public class ObfuscatorTest
{
    @Test
    public void encryptThenDecryptGivesTheInput()
    {
        String secret = new Obfuscator().encrypt("my db password");
        assertNotEquals("my db password", secret);
        assertEquals("my db password", new Obfuscator().decrypt(secret));
    }
}
