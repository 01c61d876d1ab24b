package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

/**
 * Logs the text copied on the listening screen (a script can be selected and copied).
 */
public final class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardManager clipboardManager;

    public ClipboardListener(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = this.clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            Log.d("ClipboardManager", "Copied: " + clip.getItemAt(0).getText());
        }
    }
}
