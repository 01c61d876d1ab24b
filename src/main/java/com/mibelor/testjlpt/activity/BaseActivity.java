/*
 * Base for the app's activities: it applies a language stored in preferences to each activity's
 * resources, sets the window title from the activity's manifest label, and gives subclasses two
 * stateless helpers. attachBaseContext runs before onCreate, so layouts and strings that a
 * subclass loads already follow the stored locale.
 */
package com.mibelor.testjlpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import app.quiz.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Builds a context whose configuration carries the locale named by the stored language_key
     * value. Locale.setDefault also changes the process-wide default, so locale-sensitive calls
     * such as String.format follow it too.
     */
    @Override
    public void attachBaseContext(@NotNull Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "base");
        Intrinsics.checkNotNullParameter(newBase, "mContext");
        SharedPreferences mPreferences = PreferenceStore.getPreferences(newBase);
        String string = mPreferences.getString("language_key", "en-");
        Intrinsics.checkNotNull(string);
        Intrinsics.checkNotNullExpressionValue(string, "mPreferences.getString(LANGUAGE_KEY, ENGLISH)!!");
        Locale newLocale = new Locale(string);
        Locale.setDefault(newLocale);
        Resources res = newBase.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(newLocale);
        Context context = newBase.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurationContext(config)");
        super.attachBaseContext(context);
    }

    /**
     * labelRes is 0 when the manifest label is absent or is not a string resource, and the title
     * then stays as it is. A lookup failure is only printed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(activityInfo, "packageManager.getActivityInfo(componentName, GET_META_DATA)");
            int title = activityInfo.labelRes;
            if (title != 0) {
                setTitle(title);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the UTF-8 bytes of text with SHA-512 and returns 128 lowercase hex characters. %02x
     * formats a negative Byte as its unsigned value, so -1 becomes "ff" and 10 becomes "0a".
     */
    @NotNull
    public final String sha512Hex(@NotNull String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] digestValue = digest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digestValue, "bytes");
            String hexString = "";
            for (byte bte : digestValue) {
                String hexFormat = "%02x";
                Object[] objArr = {Byte.valueOf(bte)};
                String format = String.format(hexFormat, Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
                hexString = Intrinsics.stringPlus(hexString, format);
            }
            return hexString;
        } catch (Throwable throwable) {
            // sneakyThrow throws the caught exception itself, unchanged; this throw only lets the
            // method end without a return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hours wrap at 24 and whole days are dropped: 3725 s gives "1:02:05", and 90061 s (25 h 1 min
     * 1 s) gives "1:01:01".
     */
    @NotNull
    public final String formatDuration(long durationInSeconds) {
        long seconds = durationInSeconds % 60;
        long minutes = (durationInSeconds / 60) % 60;
        long hours = durationInSeconds / 3600;
        String format = "%d:%02d:%02d";
        Object[] objArr = {Long.valueOf(hours % ((long) 24)), Long.valueOf(minutes), Long.valueOf(seconds)};
        String format2 = String.format(format, Arrays.copyOf(objArr, 3));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        return format2;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
