/*
 * Adapts a GIF decoder that works on ByteBuffers so it can take InputStream sources. handles()
 * accepts a stream only when animation is not disabled and the header parsers identify it as a
 * GIF. decode() reads the whole stream into memory, wraps the bytes and passes them to the wrapped
 * decoder with the same size and options. If reading the stream fails, decode() returns null.
 */
package app.quiz;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes GIF drawables from input streams. */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawableData> {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawableData> gifDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawableData> wrapped,
      ArrayPool byteArrayPool) {
    this.parsers = parsers;
    this.gifDecoder = wrapped;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException {
    // The option check comes first, so the stream header is not read when animation is disabled.
    return !options.get(GifOptions.DISABLE_ANIMATION_OPTION).booleanValue()
        && ImageTypeParser.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawableData> decode(
      InputStream source, int width, int height, Options options)
      throws IOException {
    // The whole stream is held in memory, so memory use grows with the GIF's size.
    byte[] data = inputStreamToBytes(source);
    // Null here means the read failed; the wrapped decoder is not called.
    if (data == null) {
      return null;
    }
    // ByteBuffer.wrap shares the array without copying it.
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  private byte[] inputStreamToBytes(InputStream is) {
    // Reads in 16 KiB chunks; the output buffer grows as needed beyond this initial size.
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int nRead;
      byte[] data = new byte[bufferSize];
      // Only nRead bytes are written, because read may fill just part of the chunk; -1 marks the
      // end of the stream.
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      // The exception is logged only when WARN is loggable for this tag, and any bytes already
      // read are discarded.
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }
}
