package com.garsaza.rm;

import com.brio.one.security.Key;
import com.brio.one.security.KeysStore;
import com.garsaza.des.DES;

/**
 * <p>
 * Title: Obfuscator
 * </p>
 *
 * <p>
 * Description: Thhis class provides basic obfuscation of strings passed into it.
 * </p>
 *
 */
public class Obfuscator
{
	/**
	 * space replacement character
	 */
	private static final char SPACE_REPLACE = '`';

	/**
	 * encrytption key
	 */
	private Key m_key;

	/**
	 * Constructor.
	 *
	 * @param argKey
	 *            , the key
	 */
	public Obfuscator(String argKey)
	{
		m_key = new Key(argKey);
	}

	/**
	 * Default Constructor.
	 *
	 */
	public Obfuscator()
	{
		m_key = KeysStore.getInstance().getKey(Key.ID.ObfuscatorDefaultKey);
	}

	/**
	 * Returns the encryption key as a String.
	 *
	 * @return the encryption key.
	 */
	protected final String getEncryptionKey()
	{
		return m_key.getValueAsString();
	}

	/**
	 * Encrypt a string value and return it.
	 *
	 * @param argInput
	 *            , the Input
	 * @return the encrypted String
	 */
	public String encrypt(String argInput)
	{
		String input = argInput.replace(' ', SPACE_REPLACE);
		String encrypted = DES.encrypt(input, m_key);
		return encrypted;
	}

	/**
	 * Decrypt a String and return the decrypred value.
	 *
	 * @param argToDecrypt
	 *            , the string to decrypt
	 * @return Descrtpted String.
	 */
	public String decrypt(String argToDecrypt)
	{
		String decrypted = DES.decrypt(argToDecrypt, m_key);
		String output = decrypted.replace(SPACE_REPLACE, ' ');
		return output;
	}
}
