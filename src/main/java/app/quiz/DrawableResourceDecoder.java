/*
 * Wraps an existing drawable as a resource without decoding or resizing it. Width, height and
 * options are ignored.
 */
package app.quiz;

import android.graphics.drawable.Drawable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {

	@Override
	public boolean handles(Drawable source, Options options) {
		return true;
	}

	@Override
	public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
		// A null source gives a null resource.
		return (source != null) ? new NonOwnedDrawableResource(source) : null;
	}
}
