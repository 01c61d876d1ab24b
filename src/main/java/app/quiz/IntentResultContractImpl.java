package app.quiz;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity result contract whose input must already be an Intent, which is launched as is. The
 * result code and returned Intent come back unchanged in an ActivityResult.
 */
public final class IntentResultContractImpl extends ActivityResultContract<Object, ActivityResult> {
    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    @Override
    public Intent createIntent(Context context, Object obj) {
        return (Intent) obj;
    }
}
