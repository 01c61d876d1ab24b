/*
 * Opens an SQLCipher database under a fixed name at schema version 1, and copies a bundled asset
 * with that same name into the directory held in AppConfig.dbPath. The create and upgrade hooks
 * only check their argument, so this helper adds no tables of its own and the content comes from
 * the copied file. A failed copy is logged and swallowed, so callers get no signal that the file
 * is missing or partial.
 */
package app.quiz;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDatabaseHelper extends SQLiteOpenHelper {
    @NotNull
    public final Context context;

    public AssetDatabaseHelper(@NotNull Context context) {
        // Uses the same name string as the asset that copyDatabase reads.
        super(context, "f678a4cef703a65597d8f57cf", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Copies the bundled database from the assets into the database directory.
     */
    public final void copyDatabase() {
        InputStream databaseInputStream = null;
        FileOutputStream databaseOutputStream = null;
        try {
            databaseInputStream = this.context.getAssets().open("f678a4cef703a65597d8f57cf");
            Intrinsics.checkNotNullExpressionValue(databaseInputStream, "context.assets.open(DB_NAME)");
            File f = new File(AppConfig.dbPath);
            // mkdir creates only the last directory level and its result is ignored; if the folder
            // still does not exist, opening the output stream throws and the catch logs it.
            if (!f.exists()) {
                f.mkdir();
            }
            StringBuilder s = new StringBuilder();
            s.append(AppConfig.dbPath);
            s.append("f678a4cef703a65597d8f57cf");
            // The name is appended with no separator, so dbPath has to end in one for the file to
            // land inside that directory; an existing file at that path is overwritten.
            databaseOutputStream = new FileOutputStream(s.toString());
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1 KB chunks: read returns -1 at the end of the asset, which ends the
                // loop, and only the bytes read each time are written.
                int length = databaseInputStream.read(buffer);
                if (length < 0) {
                    break;
                }
                databaseOutputStream.write(buffer, 0, length);
            }
            databaseOutputStream.flush();
            databaseOutputStream.close();
            databaseInputStream.close();
        } catch (Exception e) {
            // Failures are only logged, and copyDatabase returns normally either way. The streams
            // opened before the failure are closed here, any error in closing them added to e.
            KotlinUtilKt.closeSuppressed(databaseOutputStream, e);
            KotlinUtilKt.closeSuppressed(databaseInputStream, e);
            ViewUtils.logError(e, "copyDatabase");
        }
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public synchronized void close() {
        super.close();
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public void onCreate(@NotNull SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public void onUpgrade(@NotNull SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
    }
}
