/*
 * Holds a non-null Drawable as a Resource. get builds a fresh copy from the drawable's constant
 * state when one exists, so callers do not share mutable drawable state; a drawable without a
 * constant state is returned as the same instance.
 */
package app.quiz;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Initializable, Resource {
  public final T drawable;

  public DrawableResource(T drawable) {
    Objects.requireNonNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  @Override
  public Object get() {
    Drawable.ConstantState constantState = this.drawable.getConstantState();
    Drawable result;
    if (constantState == null) {
      result = this.drawable;
    } else {
      result = constantState.newDrawable();
    }

    return result;
  }

  @Override
  public void prepareToDraw() {
    T current = this.drawable;
    if (current instanceof BitmapDrawable) {
      ((BitmapDrawable)this.drawable).getBitmap().prepareToDraw();
    } else {
      // Only bitmap-backed and GifDrawableData drawables are prepared; any other drawable type is
      // left untouched.
      if (current instanceof GifDrawableData) {
        ((GifDrawableData)this.drawable).getBitmap().prepareToDraw();
      }
    }

  }
}
