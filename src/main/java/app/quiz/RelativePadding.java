package app.quiz;

import com.google.android.material.internal.ViewUtils;

/**
 * A view's padding by start, top, end and bottom (material's ViewUtils.RelativePadding).
 */
public class RelativePadding extends ViewUtils.RelativePadding {
    public RelativePadding(int start, int top, int end, int bottom) {
        super(start, top, end, bottom);
    }
}
