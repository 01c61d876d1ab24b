/*
 * Caches the three TextViews of a result row so callers can fill them without repeated lookups.
 * The item view must be non-null and must contain text_count, text_name and text_pass. Each lookup
 * is checked for null and cast to TextView, so a missing id fails while the holder is being built.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public TextView countView;
    @NotNull
    public TextView nameView;
    @NotNull
    public TextView passView;

    public ResultViewHolder(@Nullable View v) {

        super(v);
        Intrinsics.checkNotNull(v);
        View view = v.findViewById(R.id.text_count);
        Intrinsics.checkNotNullExpressionValue(view, "itemView!!.findViewById(R.id.text_count)");
        this.countView = ((TextView) view);
        view = v.findViewById(R.id.text_name);
        Intrinsics.checkNotNullExpressionValue(view, "itemView!!.findViewById(R.id.text_name)");
        this.nameView = ((TextView) view);
        view = v.findViewById(R.id.text_pass);
        Intrinsics.checkNotNullExpressionValue(view, "itemView!!.findViewById(R.id.text_pass)");
        this.passView = ((TextView) view);
    }
}
