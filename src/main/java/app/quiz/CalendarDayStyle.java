/*
 * Reads one day-cell style from the MaterialCalendarItem styleable once: text colour, fill and
 * stroke colours, stroke width, shape and four insets, with missing dimensions defaulting to 0.
 * styleItem then applies it to a TextView, building a new shape background on each call so that
 * cells do not share one drawable's state.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.InsetDrawable;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The look of one kind of day cell in the date picker's grid, read from a MaterialCalendarItem
 * style: text colour, fill, stroke, shape and insets.
 */
public final class CalendarDayStyle {
    private final ColorStateList textColor;
    private final ColorStateList fillColor;
    private final ColorStateList strokeColor;
    private final int strokeWidth;
    private final ShapeAppearanceModel shape;
    private final int insetLeft;
    private final int insetTop;
    private final int insetRight;
    private final int insetBottom;

    public CalendarDayStyle(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // Insets use getDimensionPixelOffset, which truncates, so 2.7 pixels gives 2.
        this.insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        this.insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        this.insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        this.insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        // A colour may be null when the style sets no such attribute.
        this.textColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor);
        this.fillColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        this.strokeColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds and keeps a non-zero width at least 1 pixel, so a hairline
        // stroke still draws.
        this.strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The overlay's values are laid over the base shape appearance.
        this.shape = ShapeAppearanceModel.builder(context,
                attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycled only after every read, since a recycled TypedArray must not be used again.
        attributes.recycle();
    }

    /** Gives the day cell this style's text colour and background. */
    public void styleItem(TextView item) {
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shape);
        background.setFillColor(this.fillColor);
        background.setStroke(this.strokeWidth, this.strokeColor);
        item.setTextColor(this.textColor);
        // The inset draws the background inside the cell's bounds; insets of 4 on each side of a
        // 48-pixel cell give a 40-pixel shape.
        ViewCompat.setBackground(item, new InsetDrawable(background, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom));
    }
}
