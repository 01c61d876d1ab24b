/*
 * Callback given a view, its window insets and its relative padding; it returns insets.
 */
package app.quiz;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

public interface WindowInsetsListener {
    WindowInsets applyWindowInsets(View view, WindowInsets windowInsets, RelativePadding relativePadding);
}
