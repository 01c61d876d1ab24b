/*
 * Holds the root coordinator layout, toolbar and title text of an activity screen in final fields,
 * so other code can reach these views through one object.
 */
package app.quiz;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class ActivityViewHolder
{
    public final TextView title;
    public final CoordinatorLayout layout;
    public final Toolbar toolbar;

    /**
     * The fields are set once here and cannot be reassigned.
     */
    public ActivityViewHolder(CoordinatorLayout layout, AdView adView, RelativeLayout relativeLayout, Toolbar toolbar, TextView title, RecyclerView recyclerView, ProgressBar progressBar)
    {
        this.layout = layout;
        this.toolbar = toolbar;
        this.title = title;
    }
}
