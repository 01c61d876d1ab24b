/*
 * Dialog click handler for the settings screen that writes the history file under AppConfig.dbPath
 * and then dismisses the dialog. The text is built from a fresh, empty list, so the dash-joined
 * result is empty and an existing history file is overwritten with nothing. The data directory is
 * created if missing, but the history file itself is never created.
 */
package app.quiz;

import android.content.DialogInterface;

import com.mibelor.testjlpt.activity.SettingsActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryWriteListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public HistoryWriteListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList<String> contents = new ArrayList<>();

        Intrinsics.checkNotNullParameter(contents, "contents");
        String dataDir = AppConfig.dbPath;
        File dataRoot = new File(dataDir);
        File historyFile;

        // If mkdir fails, the exists check on the history file below is false and nothing is
        // written.
        if (!dataRoot.exists()) {
            dataRoot.mkdir();
        }

        try {
            contents.remove("");
            StringBuilder sb = new StringBuilder();
            for (String content : contents) {
                if (!Intrinsics.areEqual("", content)) {
                    sb.append(content);
                    sb.append("-");
                }
            }

            String historyFileName = AppConfig.historyFileName;
            historyFile = new File(dataRoot, historyFileName);

            if (historyFile.exists()) {
                // FileWriter without the append flag truncates the file, so append() here writes
                // from the start.
                FileWriter fileWriter = new FileWriter(historyFile);
                fileWriter.append(sb.toString());
                fileWriter.flush();
                fileWriter.close();
            }
        } catch (Exception exception) {
            // Write failures are only printed; the dialog is still dismissed below.
            exception.printStackTrace();
        }
        dialogInterface.dismiss();

    }
}
