/*
 * Exercises single public calls of Material and AppCompat pieces under Robolectric: linear
 * interpolation, how the bottom-navigation view splits width among its children and lays them out,
 * group cancellation, the static delegate list and a rotation pre-draw listener. Each test builds
 * its subject directly, mostly on the themed context field, drives one call and checks the numbers
 * or state it leaves behind. The delegate test first clears the static activeDelegates list,
 * because that list is shared by the whole process and other code can fill it.
 */
package app.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationBarView;
import com.mibelor.testjlpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The public calls of the Material/AppCompat library pieces that do work as they stand.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialPiecesTest {
    /**
     * Views built on this wrapper resolve their styled attributes from the app theme rather than
     * from the bare application context.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void lerpExtrapolatesOutsideZeroToOne() {
        // lerp is a + (b - a) * t, so 10 + 10 * 0.25 = 12.5.
        assertEquals(12.5f, Interpolators.lerp(10f, 20f, 0.25f), 0f);
        // A t above 1 is not clamped: 10 + 10 * 1.5 = 25.
        assertEquals(25f, Interpolators.lerp(10f, 20f, 1.5f), 0f);
    }

    @Test
    public void bottomNavigationWidensTheSelectedItemOnlyInShiftingMode() {
        // Shifting: the selected item gets up to the active maximum, the rest share what is left
        // and the spare pixel goes to the first child.
        BottomNavigationMenuView shifting =
                menuView(4, NavigationBarView.LABEL_VISIBILITY_SELECTED);
        // A height spec of 0 is UNSPECIFIED with size 0, so only the width of 400 constrains the
        // split.
        shifting.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), 0);
        // childWidths has five slots and any slot past the item count stays 0; here 169 + 3 * 77 =
        // 400, so the widths fill the exact width.
        assertArrayEquals(new int[] {169, 77, 77, 77, 0}, shifting.childWidths);
        assertEquals(400, shifting.getMeasuredWidth());
        shifting.layout(0, 0, 400, shifting.getMeasuredHeight());
        // Children sit edge to edge in order, so child 1 starts where child 0's width of 169 ends.
        assertEquals(169, shifting.getChildAt(1).getLeft());
        // 169 + 77 + 77 + 77 = 400, so the last child ends on the right edge.
        assertEquals(400, shifting.getChildAt(3).getRight());

        // Labeled: equal widths, one spare pixel each to the first children.
        BottomNavigationMenuView equal = menuView(3, NavigationBarView.LABEL_VISIBILITY_LABELED);
        equal.measure(MeasureSpec.makeMeasureSpec(401, MeasureSpec.EXACTLY), 0);
        // 401 / 3 = 133 with 2 left over, so the first two children get 134 and the third 133.
        assertArrayEquals(new int[] {134, 134, 133, 0, 0}, equal.childWidths);
    }

    /**
     * Adds one menu item and one plain child view per index, so the child count matches the menu
     * size before initialize binds the menu.
     */
    private BottomNavigationMenuView menuView(int items, int labelVisibilityMode) {
        BottomNavigationMenuView view = new BottomNavigationMenuView(context);
        MenuBuilder menu = new MenuBuilder(context);
        for (int i = 0; i < items; i++) {
            menu.add("Item " + i);
            view.addView(new View(context));
        }
        view.initialize(menu);
        view.setLabelVisibilityMode(labelVisibilityMode);
        // Horizontal translation is switched on so that the selected-label mode takes the shifting
        // layout that the first case expects.
        view.setItemHorizontalTranslationEnabled(true);
        return view;
    }

    @Test
    public void cancelAllReachesEveryChildAndKeepsTheGroup() {
        List<String> cancelled = new ArrayList<>();
        // start is stubbed out, so the test exercises cancelAll alone.
        CancelGroup group = new CancelGroup(true) {
            @Override
            public void start() {
            }
        };
        group.children.add(() -> cancelled.add("a"));
        group.children.add(new Cancellable() {
            @Override
            public void cancel() {
                cancelled.add("b");
                // b removes itself from the live list while it is being cancelled.
                group.children.remove(this);
            }
        });
        group.children.add(() -> cancelled.add("c"));

        group.cancelAll();

        // c is still cancelled after b removed itself mid-pass, so cancelAll must not skip the
        // entry that follows a removed one.
        assertEquals(Arrays.asList("a", "b", "c"), cancelled);
        // b's removal sticks, leaving a and c.
        assertEquals(2, group.children.size());
        // cancelAll cancels the children but leaves the group's own active flag set.
        assertTrue(group.active);
    }

    @Test
    public void removeDelegateDropsEveryCopyAndCollectedReferences() {
        AppCompatDelegate gone = new Delegate();
        AppCompatDelegate kept = new Delegate();
        // The local kept holds a strong reference, so this weak reference cannot be cleared while
        // the test runs.
        WeakReference<AppCompatDelegate> keptRef = new WeakReference<>(kept);
        // The list is static and shared, so it is emptied first to make the size check exact.
        AppCompatDelegate.activeDelegates.clear();
        AppCompatDelegate.activeDelegates.addAll(Arrays.asList(new WeakReference<>(gone), keptRef,
                new WeakReference<>(null), new WeakReference<>(gone)));

        AppCompatDelegate.removeDelegate(gone);

        // Both copies of gone and the reference already pointing to null are removed, leaving only
        // keptRef.
        assertEquals(1, AppCompatDelegate.activeDelegates.size());
        assertSame(keptRef, AppCompatDelegate.activeDelegates.get(0));
    }

    @Test
    public void rotationListenerNotifiesOnlyOnChange() {
        View view = new View(context);
        int[] changes = {0};
        RotationPreDrawListener listener = new RotationPreDrawListener(new RotationHost(view) {
            @Override
            public void onRotationChanged() {
                changes[0]++;
            }
        });

        // onPreDraw returns true so the draw goes ahead; at this point the rotation is still 0 and
        // no change is reported.
        assertTrue(listener.onPreDraw());
        view.setRotation(30f);
        listener.onPreDraw();
        // The second call sees the same 30 degrees as the first, so it does not notify again.
        listener.onPreDraw();

        assertEquals(1, changes[0]);
        // The host stores the last rotation seen, which is what later calls compare against.
        assertEquals(30f, listener.host.rotation, 0f);
    }

    /** A delegate that does nothing, for the delegate list. */
    private static final class Delegate extends AppCompatDelegate {
        /**
         * Every abstract method is stubbed with an empty body or a null or false result; instances
         * serve only as referents for the weak references in the delegate list.
         */
        @Override public void onContentChanged() {}
        @Override public void onCreate(Bundle savedInstanceState) {}
        @Override public void setContentViewById(int id) {}
        @Override public void setContentView(View view) {}
        @Override public void setContentViewWithParams(View view, ViewGroup.LayoutParams params) {}
        @Override public void addContentView(View view, ViewGroup.LayoutParams params) {}
        @Override public void setTitle(CharSequence title) {}
        @Override public MenuInflater getMenuInflater() { return null; }
        @Override public void onPostCreate(Bundle savedInstanceState) {}
        @Override public ActionBar getSupportActionBar() { return null; }
        @Override public void setSupportActionBar(Toolbar toolbar) {}
        @Override public void onConfigurationChanged(Configuration newConfig) {}
        @Override public void onStart() {}
        @Override public void onStop() {}
        @Override public void onPostResume() {}
        @Override public <T extends View> T findViewById(int id) { return null; }
        @Override public void onSaveInstanceState(Bundle outState) {}
        @Override public void onDestroy() {}
        @Override public void invalidateOptionsMenu() {}
        @Override public boolean requestWindowFeature(int featureId) { return false; }
    }
}
