/*
 * Starts the app as a launcher would: the launch intent opens the splash screen, and the activity
 * it starts is built as the main screen. Then it visits both pager pages and prints the visible
 * texts of every row.
 */
package app.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.MainActivity;
import com.mibelor.testjlpt.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher does, and prints what the main screen
 * shows (README: "Start the app"). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent stands in for a launcher tap.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advancing the main looper by one second lets the splash's delayed work run, so it has
        // started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + main.binding.toolbarTitle.getText() + "    level: " + AppConfig.levelId);
        // Page 0 lists menuList and page 1 lists templateList.
        for (int page = 0; page < 2; page++) {
            main.binding.viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = main.findViewById(page == 0 ? R.id.menuList : R.id.templateList);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
            System.out.println("Page " + page + " (" + main.binding.toolbarTitle.getText() + "):");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Holders are created and bound directly, not through layout, so every item is
                // printed, including those off screen.
                RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                System.out.println("  " + texts(row.itemView).trim());
            }
        }
    }

    /** The texts a row shows, in order. */
    private static String texts(View view) {
        // An invisible or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text is followed by two spaces; the trim at the caller drops the trailing ones.
            return ((TextView) view).getText() + "  ";
        }
        // Views that are neither text nor groups give an empty string.
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                out.append(texts(((ViewGroup) view).getChildAt(c)));
            }
        }
        return out.toString();
    }
}
