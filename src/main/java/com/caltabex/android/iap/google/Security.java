/*
 * Checks purchase signatures for Payment, which calls verifyPurchase only after a billing result
 * of OK. The key sits in a static field, so every later purchase in the process uses it until
 * setPublicKey replaces it.
 */
package com.caltabex.android.iap.google;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase was signed by the store: its signed data and Base64 signature must verify
 * with SHA1withRSA against the Base64 X.509 RSA public key set at INIT.
 */
public class Security
{
	private static final String KEY_FACTORY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	
	private static String _publicKey = null;
	
	public static void setPublicKey(String publicKey)
	{
		_publicKey = publicKey;
	}
	
	/**
	 * False when the key, the data or the signature is missing, when the key or the signature is
	 * not valid Base64 of the right kind, or when the signature was not made with the key.
	 */
	public static boolean verifyPurchase(String signedData, String signature)
	{
		// A null key means setPublicKey was never called or was given null, so no purchase can
		// pass before then.
		if (_publicKey == null || signedData == null || signature == null || signature.length() == 0)
		{
			Log.i("toz", "[Security : key, data or signature missing]");
			return false;
		}
		
		try
		{
			byte[] keyBytes = Base64.decode(_publicKey, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
			
			Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
			verifier.initVerify(key);
			// The verified bytes are the UTF-8 encoding of the signed data, so that text must
			// arrive exactly as it was signed.
			verifier.update(signedData.getBytes("UTF-8"));
			
			if (!verifier.verify(Base64.decode(signature, Base64.DEFAULT)))
			{
				Log.i("toz", "[Security : signature does not match]");
				return false;
			}
			return true;
		}
		catch (Exception e)
		{
			Log.i("toz", "[Security Error : " + e.toString() + "]");
			return false;
		}
	}
}
