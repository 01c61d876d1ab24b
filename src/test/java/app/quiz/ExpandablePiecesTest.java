/*
 * Checks two expand-and-collapse mechanisms. ViewExpander switches a view's layout height between
 * MATCH_PARENT and WRAP_CONTENT and tells its listeners only when the state actually changes.
 * DebugAdapter's expand controller turns a click on a group row into inserted or removed child
 * rows. Positions count in a flat list where each expanded group's children follow their group
 * row.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.preference.model.PreferenceItem;
import com.preference.ui.debug.DebugAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandablePiecesTest {

    @Test
    public void viewExpanderResizesOnceAndTellsListeners() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        ViewExpander expander = new ViewExpander(view);
        List<String> heard = new ArrayList<>();
        expander.listeners.add(new ExpandListener() {
            @Override
            public void onExpanded() {
                heard.add("expanded");
            }

            @Override
            public void onCollapsed() {
                heard.add("collapsed");
            }
        });

        // Collapsing a view that was never expanded reports nothing. Expanding twice reports
        // "expanded" once.
        expander.collapse();
        expander.expand();
        expander.expand();
        // Expanding sets both width and height to MATCH_PARENT. Collapsing keeps the width at
        // MATCH_PARENT and sets the height to WRAP_CONTENT, so the first 100 by 50 size is not
        // restored.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        expander.collapse();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
        assertEquals(Arrays.asList("expanded", "collapsed"), heard);
    }

    @Test
    public void groupClickShowsAndHidesItsChildrenAtFlatPositions() {
        List<ExpandableGroup<PreferenceItem>> groups = Arrays.asList(
                new ExpandableGroup<>("Sound", Arrays.asList(
                        new PreferenceItem("On", true, 1), new PreferenceItem("Volume", 7, 0))),
                new ExpandableGroup<>("Level", Arrays.asList(new PreferenceItem("Id", "30", 0))));
        DebugAdapter adapter = new DebugAdapter(groups);
        // With both groups collapsed there is one row per group, and Level sits at position 1.
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(1));

        // Expanding Level first leaves Sound at 0. Expanding Sound then gives five rows: Sound,
        // On, Volume, Level and Id.
        assertTrue(adapter.expandController.handleClick(1));
        assertTrue(adapter.expandController.handleClick(0));
        assertEquals(5, adapter.getItemCount());
        int[] types = {2, 4, 3, 2, 3};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        // Flat position 4 maps back to group 1, child 0, which is the Id item of Level.
        FlatItem last = adapter.flatItemList.getFlatItem(4);
        assertEquals(1, last.groupIndex);
        assertEquals(0, last.childIndex);
        // A child row does not toggle anything.
        assertFalse(adapter.expandController.handleClick(2));

        // Clicking Sound again removes its two children, leaving Sound, Level and Id.
        assertTrue(adapter.expandController.handleClick(0));
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2));
    }
}
