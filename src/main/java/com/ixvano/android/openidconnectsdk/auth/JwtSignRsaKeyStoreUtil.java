/*
 * Signs JWTs with RSA keys held in the Android KeyStore under a caller-chosen alias. getPublicKey
 * creates a new key pair under an alias and returns its public half. sign later loads the private
 * half under the same alias and builds the signed token. That token carries a fixed issuer, an
 * audience of the app package name, the given token value, and an expiry one day ahead. sign also
 * records that expiry in static state, which getExp returns.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.Payload;
import com.nimbusds.jwt.JWTClaimsSet;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Calendar;

/**
 * RSA KeyStore署名ユーティリティクラス
 *
 * Android KeyStoreで管理されたRSA鍵を利用し、
 * 引数で渡された値を保持したクレームでJWS（JSON Web Signature）で署名を生成する。
 */
class JwtSignRsaKeyStoreUtil {
	private static final String TAG = JwtSignRsaKeyStoreUtil.class.getSimpleName();

	/**
	 * Key generation and key lookup both use this provider name, so a pair made by createKeyPair
	 * is the entry getPrivateKey later finds.
	 */
	private static final String KEY_PROVIDER = "AndroidKeyStore";
	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
	private static final String JWT_PERIOD = ".";
	/**
	 * JWT署名に使用するキーストアのエイリアス1
	 */
	public static final String KEY_STORE_ALIAS_1 = "dac_jwt_rsa_key_alias";
	/**
	 * JWT署名に使用するキーストアのエイリアス2
	 */
	public static final String KEY_STORE_ALIAS_2 = "dac_jwt_rsa_key_alias_2";
	/**
	 * A 3072-bit modulus gives 384-byte signatures, which become 512 base64url characters with no
	 * padding (384 / 3 = 128 groups of 4).
	 */
	private static final int JWT_KEY_SIZE = 3072;
	/**
	 * This fixed key ID goes into every header, whichever alias did the signing.
	 */
	private static final String JWT_HEADER_KEY_ID = "1";

	private static final String JWT_PAYLOAD_ISSUER = "docomo.co.jp";
	private static final String KEY_JWT_PAYLOAD_REFRESH_TOKEN = "token";

	/**
	 * Holds the expiry of the last successful sign as Date.toString() text. It stays null until a
	 * sign succeeds, and each success overwrites it for every alias.
	 */
	private static String sExp;
	// Expクレームに適用する有効期限（日数）
	private static final int JWT_EXPIRATION_TIME = 1;

	public JwtSignRsaKeyStoreUtil() {}

	/**
	 * Generates the pair inside the KeyStore, so the private key never leaves it. Any failure,
	 * including a RuntimeException, is logged and yields null.
	 */
	private static KeyPair createKeyPair(@NonNull String keyStoreAlias) {
		final String METHOD_NAME = "createKeyPair";
		Logger.enter(TAG, METHOD_NAME, null);

		try {
			final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
					KeyProperties.KEY_ALGORITHM_RSA, KEY_PROVIDER);
			keyPairGenerator.initialize(createKeyPairGeneratorSpec(keyStoreAlias));
			final KeyPair keyPair = keyPairGenerator.generateKeyPair();

			Logger.exit(TAG, METHOD_NAME, null, keyPair);
			return keyPair;
		} catch (NoSuchAlgorithmException |
				NoSuchProviderException |
				InvalidAlgorithmParameterException |
				RuntimeException e) {
			Logger.error(TAG, METHOD_NAME, null, e);
		}
		Logger.exit(TAG, METHOD_NAME, null, null);
		return null;
	}

	/**
	 * Limits the key to signing with PKCS#1 v1.5 padding and SHA-256, the combination that
	 * SHA256withRSA in sign uses; the KeyStore enforces these authorizations when the key is used.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private static KeyGenParameterSpec createKeyPairGeneratorSpec(@NonNull String keyStoreAlias) {
		final String METHOD_NAME = "createKeyPairGeneratorSpec";
		Logger.enter(TAG, METHOD_NAME, null);

		// フレームワークにより自動管理可能な鍵生成パラメータ群の作成
		final KeyGenParameterSpec keyGenParameterSpec =
				new KeyGenParameterSpec.Builder(keyStoreAlias, KeyProperties.PURPOSE_SIGN)
						.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
						.setDigests(KeyProperties.DIGEST_SHA256)
						.setKeySize(JWT_KEY_SIZE)
						.build();

		Logger.exit(TAG, METHOD_NAME, null, keyGenParameterSpec);
		return keyGenParameterSpec;
	}

	/**
	 * 生成される署名情報の有効期限を返す。
	 * @return 有効期限
	 */
	public static String getExp() {
		final String METHOD_NAME = "getExp";
		Logger.enter(TAG, METHOD_NAME, null);
		Logger.exit(TAG, METHOD_NAME, null, sExp);
		return sExp;
	}

	/**
	 * Returns null both when the alias has no entry and when loading fails, so callers cannot tell
	 * the two cases apart.
	 */
	private static PrivateKey getPrivateKey(@NonNull String keyStoreAlias) {
		final String METHOD_NAME = "getPrivateKey";
		Logger.enter(TAG, METHOD_NAME, null);
		try {
			final KeyStore keyStore = KeyStore.getInstance(KEY_PROVIDER);
			// The KeyStore must be loaded before any entry is read; this provider takes no input
			// stream.
			keyStore.load(null);

			// Android KeyStore entries have no password, hence the null.
			final PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyStoreAlias, null);
			if (privateKey == null) {
				Logger.exit(TAG, METHOD_NAME, null, null);
				return null;
			}

			Logger.exit(TAG, METHOD_NAME, null, privateKey);
			return privateKey;
		} catch (GeneralSecurityException | IOException e) {
			Logger.error(TAG, METHOD_NAME, null, e);
		}
		Logger.exit(TAG, METHOD_NAME, null, null);
		return null;
	}

	/**
	 * JWT署名検証に利用される公開鍵を取得する。
	 * @param keyStoreAlias 鍵のエイリアス
	 * @return 公開鍵
     */
	public static PublicKey getPublicKey(@NonNull String keyStoreAlias) {
		final String METHOD_NAME = "getPublicKey";
		Logger.enter(TAG, METHOD_NAME, null);

		// Generates a fresh pair instead of reading the stored one, so this call is what places a
		// key under the alias for sign to use.
		final KeyPair keyPair = createKeyPair(keyStoreAlias);
		if (keyPair == null) {
			Logger.exit(TAG, METHOD_NAME, null, null);
			return null;
		}

		final PublicKey publicKey = keyPair.getPublic();

		Logger.exit(TAG, METHOD_NAME, null, publicKey);
		return publicKey;
	}

	/**
	 * JWS署名を行う。
	 * @param refreshToken JWT payload.tokenの値
	 * @param context Context
	 * @param keyStoreAlias 鍵のエイリアス
	 * @return JWS署名された文字列。処理に失敗した場合はnull
     */
	public static String sign(@NonNull String refreshToken, @NonNull Context context, @NonNull String keyStoreAlias) {
		final String METHOD_NAME = "sign";
		Logger.enter(TAG, METHOD_NAME, null, refreshToken, context);
        try {

            // A null or empty token returns null before any key or header work.
            if (TextUtils.isEmpty(refreshToken)) {
				Logger.exit(TAG, METHOD_NAME, null, null);
                return null;
            }

            // ヘッダー情報を生成
            final JWSHeader.Builder jwsHeaderBuilder = new JWSHeader.Builder(JWSAlgorithm.RS256);
            jwsHeaderBuilder.keyID(JWT_HEADER_KEY_ID);
            jwsHeaderBuilder.type(JOSEObjectType.JWT);
            final JWSHeader jwsHeader = jwsHeaderBuilder.build();

            // ペイロード情報を生成
            Calendar calendar = Calendar.getInstance();
            // Adds one calendar day in local time, so signing at 09:30 gives an expiry of 09:30
            // the next day.
            calendar.add(Calendar.DATE, JWT_EXPIRATION_TIME);
            // The audience is the calling app's package name, taken from the supplied Context.
            final JWTClaimsSet.Builder jwtClaimsSetBuilder = new JWTClaimsSet.Builder()
                    .issuer(JWT_PAYLOAD_ISSUER)
                    .expirationTime(calendar.getTime())
                    .claim(KEY_JWT_PAYLOAD_REFRESH_TOKEN, refreshToken)
                    .audience(context.getPackageName());
            final JWTClaimsSet jwtClaimsSet = jwtClaimsSetBuilder.build();

            final Payload payload = new Payload(jwtClaimsSet.toJSONObject());

			// The claims are built before the key is fetched; if the alias holds no key, nothing
			// is signed and null is returned.
			final PrivateKey privateKey = getPrivateKey(keyStoreAlias);
			if (privateKey == null) {
				Logger.exit(TAG, METHOD_NAME, null, null);
				return null;
			}

            final Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);

            // JWS compact form signs base64url(header) + "." + base64url(payload). URL_SAFE,
            // NO_PADDING and NO_WRAP give the unpadded, newline-free base64url that JWT parsers
            // require.
            final String unsignedToken =
                    Base64.encodeToString(jwsHeader.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP)
                    + JWT_PERIOD
                    + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP);

            final byte[] messageByte = unsignedToken.getBytes(StandardCharsets.UTF_8);

            // initSign throws a GeneralSecurityException if the key does not allow this algorithm;
            // the catch below turns that into null.
            signature.initSign(privateKey);
			signature.update(messageByte);

			byte[] signedBytes = signature.sign();
			// The result has three dot-separated parts, and the last part is 512 characters long
			// for the 3072-bit key.
			final String signedToken = unsignedToken + JWT_PERIOD
					+ Base64.encodeToString(signedBytes, Base64.URL_SAFE|Base64.NO_PADDING|Base64.NO_WRAP);

			// sExp is only updated here, after the signature exists, so a failed call leaves the
			// previous value unchanged.
			sExp = jwtClaimsSet.getExpirationTime().toString();

			Logger.exit(TAG, METHOD_NAME, null, signedToken);
            return signedToken;
        } catch (GeneralSecurityException e) {
			Logger.error(TAG, METHOD_NAME, null, e);
        }
		Logger.exit(TAG, METHOD_NAME, null, null);
        return null;
	}
}
