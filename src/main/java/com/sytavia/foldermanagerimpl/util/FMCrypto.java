package com.sytavia.foldermanagerimpl.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides some methods for encryption and decryption. 
 */
public class FMCrypto
{
	private FMCrypto()
	{
	}

	/**
	 * format of the byte array when converted into a string 
	 */
	private static final String UNICODE_FORMAT = "UTF8";
	private static final String ENCRYPTION_SCHEME = "DES";
	// the key the server shares, from the system property foldermanager.cryptokey
	private static final String ENCRYPTION_KEY = System.getProperty("foldermanager.cryptokey", "PLACEHOLDER_DES_KEY");

	// initialize this class only once
	private static Cipher cipher = null;				

	// cipher in decrypt mode, created together with the encrypt cipher
	private static Cipher decipher = null;

	private static final Log log = LogFactory.getLog(FMCrypto.class);

	private static synchronized void initCipherSub()
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeySpecException
	{

		// just do it if there is not one
		if (cipher != null)
			return;

		log.info("Start initCipher");

		
		// get byte array from string (encryption key)
		byte[] keyAsBytes = ENCRYPTION_KEY.getBytes(UNICODE_FORMAT);
		
		// creates an interface for the DES key specification
		DESKeySpec keySpec = new DESKeySpec(keyAsBytes);

		// returns a SecretKeyFactory object that converts secret keys
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ENCRYPTION_SCHEME);
								
		// creates a Cipher object for DES encryption
		Cipher mycipher = Cipher.getInstance(ENCRYPTION_SCHEME);

		// creates a secret key from the given Key specification
		SecretKey key = keyFactory.generateSecret(keySpec);
		
		// using the key to create a cipher in encrypt mode
		mycipher.init(Cipher.ENCRYPT_MODE, key);

		// and a second one in decrypt mode
		Cipher mydecipher = Cipher.getInstance(ENCRYPTION_SCHEME);
		mydecipher.init(Cipher.DECRYPT_MODE, key);

		log.info("Finish initCipher");
		
		decipher = mydecipher;
		cipher = mycipher;
	}

	private static void initCipher()
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeySpecException
	{
		// initialize the synchronized cipher instance
		if (cipher == null)
		{
			initCipherSub();
		}

	}

	/**
	 * Encrypts a string and converts the cipher result into a string object; null if that fails
	 */
	public static synchronized String encrypt(String str)
	{

		String strEncoded = null;
		
		try
		{
			initCipher();
			byte[] cleartext = str.getBytes(UNICODE_FORMAT);
			
			// Encrypt
			byte[] ciphertext = cipher.doFinal(cleartext);
			strEncoded = new String(Base64.encodeBase64(ciphertext));
		}
		catch (Exception e)
		{
			log.error("FMCrypto.encrypt failed", e);			
		}	
			
		return strEncoded;
	}

	

	/**
	 * Decrypts a string; null if that fails
	 */
	public static synchronized String decrypt(String str) {

		String strDecoded = null;

		try {
			initCipher();

			byte[] cleartext = Base64.decodeBase64(str.getBytes(UNICODE_FORMAT));
	
			// decrypt this byte array ...
			byte[] ciphertext = decipher.doFinal(cleartext);

			// ... and get back the string
			strDecoded = bytes2String(ciphertext);
		
		} catch (Exception e) {
			log.error("FMCrypto.decrypt failed", e);			
		}
		
		return strDecoded;
	}
		
	
	public static String bytes2String(byte[] bytes)
	{
		String str = null;
		try
		{
			str = new String(bytes, "UTF8");
		}
		catch (Exception e)
		{
			log.error("FMCrypto.bytes2String failed", e);			
		}
			
		return str;
	}
	
}
