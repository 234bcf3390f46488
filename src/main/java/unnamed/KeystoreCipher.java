/*
 * Keeps a random 32-byte key wrapped by an AES-GCM key that lives in the Android Keystore under a
 * fixed alias. The wrapped bytes and the GCM IV are stored as Base64 strings in private shared
 * preferences. loadKey unwraps the stored key and calls generateAndStoreKey when either preference
 * is missing, the alias is absent or any step throws. generateAndStoreKey creates the Keystore key
 * on first use, wraps a new raw key, stores it and returns it unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class KeystoreCipher {

    private static final String KEY_ALIAS = "ck";
    private static final String PREFS_NAME = "db_security_prefs";
    private static final String KEY_PREF = "com.cyvabex.ck";
    private static final String IV_PREF = "iv";
    private static final String MODE = "AES/GCM/NoPadding";

    /**
     * Each call draws a new raw key and overwrites the stored copy, so a key returned by an
     * earlier call can no longer be loaded afterwards.
     */
    public static byte[] generateAndStoreKey(Context context) {
        try {
            byte[] rawKey = new byte[32];
            new SecureRandom().nextBytes(rawKey);


            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The Keystore key is created once under the alias and then reused; it allows only GCM
            // without padding.
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();

                keyGenerator.init(parameterSpec);
                keyGenerator.generateKey();
            }

            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // The IV is taken from the cipher after init, since the Keystore supplies it for GCM
            // encryption; decryption needs the same bytes, so it is stored beside the ciphertext.
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(rawKey);

            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_PREF, Base64.encodeToString(encrypted, Base64.DEFAULT));
            editor.putString(IV_PREF, Base64.encodeToString(iv, Base64.DEFAULT));
            editor.apply();

            return rawKey;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets a fresh random 32-byte key that is never stored, so a
            // later loadKey yields a different key.
            byte[] fallback = new byte[32];
            new SecureRandom().nextBytes(fallback);
            return fallback;
        }
    }

    public static byte[] loadKey(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String encodedKey = prefs.getString(KEY_PREF, null);
            String encodedIv = prefs.getString(IV_PREF, null);

            // Missing ciphertext or IV means nothing usable was stored, so a new key is generated
            // and saved.
            if (encodedKey == null || encodedIv == null) {
                return generateAndStoreKey(context);
            }

            byte[] encryptedKey = Base64.decode(encodedKey, Base64.DEFAULT);
            byte[] iv = Base64.decode(encodedIv, Base64.DEFAULT);

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            // Without the Keystore key the stored ciphertext can't be unwrapped, so a new key
            // replaces it.
            if (secretKey == null) {
                return generateAndStoreKey(context);
            }

            Cipher cipher = Cipher.getInstance(MODE);
            // The 128-bit tag length matches what encryption produced; a wrong IV, altered
            // ciphertext or changed Keystore key makes doFinal throw, and the catch then replaces
            // the stored key.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            return cipher.doFinal(encryptedKey);

        } catch (Exception e) {
            e.printStackTrace();
            return generateAndStoreKey(context); // fallback
        }
    }
}
