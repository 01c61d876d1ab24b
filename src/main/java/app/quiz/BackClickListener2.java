package app.quiz;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toolbar up on the screens that go back with it.
 */
public final class BackClickListener2 implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
