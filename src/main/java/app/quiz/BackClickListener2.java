package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.mock.TryN2Activity;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {

    public final TryN2Activity activity;

    public BackClickListener2(TryN2Activity tryN2Activity) {
        this.activity = tryN2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TryN2Activity activity = this.activity;
        int marker = TryN2Activity.initMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
