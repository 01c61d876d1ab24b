package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The main screen's end of the splash screen's hand-over: decrypts the database password that
 * SplashStartupTask passed in the intent, with the AES key and IV it stored in the preferences.
 */
public final class SecretLoader {
    public byte[] load(Context context, byte[] encrypted) throws Exception {
        SharedPreferences preferences = PreferenceStore.getPreferences(context);
        SecretKey key = (SecretKey) read(preferences.getString("secret_key", ""));
        byte[] iv = (byte[]) read(preferences.getString("initialization_vector", ""));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(encrypted);
    }

    /** An object that SplashStartupTask serialized and stored as Base64. */
    private static Object read(String stored) throws Exception {
        byte[] bytes = Base64.decode(stored.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }
}
