package app.quiz;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Constant keys used for configuring the decoding of GIFs.
 */
public final class GifOptions {

  /**
   * Sets whether to disable animation.
   *
   * <p>This option defaults to {@link Boolean#FALSE}.
   */
  public static final Option<Boolean> DISABLE_ANIMATION_OPTION =
      Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
  /**
   * Sets the {@link DecodeFormat} to use for rendering each frame.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT_OPTION = Option.create(
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
      DecodeFormat.PREFER_ARGB_8888);
}
