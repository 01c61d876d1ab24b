/*
 * Plays an animated GIF by decoding one frame at a time and delivering each frame on the main
 * thread. loadNextFrame advances the frame source and starts a bitmap request, and its FrameTarget
 * posts message 1 at the frame's due time. The handler then calls onFrameReady, which makes the
 * frame current, notifies listeners, queues the old frame for release as message 2 and loads the
 * next one. isRunning, isLoadPending and isCleared decide whether a ready frame is shown, parked
 * or released.
 */
package app.quiz;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GifFrameLoader {
    public final BitmapPool bitmapPool;

    public Bitmap firstFrame;

    public final List<FrameListener> frameListeners;

    public final FrameSource frameReader;

    public final Handler handler;

    public boolean isCleared;

    public boolean isLoadPending;

    public boolean isRunning;

    public RequestBuilder<Bitmap> requestBuilder;

    public final RequestManager requestManager;

    public Transformation<Bitmap> transformation;

    public int bitmapSize;

    public FrameTarget currentFrame;

    public FrameTarget nextFrame;

    public int frameWidth;

    public int frameHeight;

    public FrameTarget pendingFrame;

    /**
     * One request manager is kept for clearing frames, and a second from the same context builds
     * the bitmap request. That request skips the memory and disk caches, uses the animation pool
     * and decodes at width by height.
     */
    public GifFrameLoader(ActionRequest actionRequest, FrameSource frameReader, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool pool = actionRequest.bitmapPool;
        RequestManager requestManager = ActionRequest.getRequestManager(actionRequest.glideContext.getBaseContext());
        RequestManager builderManager = ActionRequest.getRequestManager(actionRequest.glideContext.getBaseContext());
        Objects.requireNonNull(builderManager);
        RequestBuilder<Bitmap> bitmapBuilder = new RequestBuilder<>(builderManager.glide, builderManager, Bitmap.class, builderManager.context).apply(RequestManager.DECODE_TYPE_BITMAP);
        RequestBuilder<Bitmap> requestBuilder = bitmapBuilder.apply(new SelfTypedBuilder().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        frameListeners = new ArrayList<FrameListener>();
        this.requestManager = requestManager;
        // The main looper means onFrameReady and frame clearing always run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameMessageCallback());
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameReader = frameReader;
        setTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Only one load is in flight at a time, and a frame parked while stopped is delivered
        // before any new decode starts.
        if (isRunning && !isLoadPending) {
            if (pendingFrame != null) {
                FrameTarget pending = pendingFrame;
                pendingFrame = null;
                onFrameReady(pending);
            } else {
                isLoadPending = true;
                int delay = frameReader.getNextDelay();
                // The due time is fixed before advance and the request start, so it counts the
                // delay from now rather than from when decoding finishes.
                long targetTime = SystemClock.uptimeMillis() + delay;
                frameReader.advance();
                nextFrame = new FrameTarget(handler, frameReader.getCurrentFrameIndex(), targetTime);
                // A random signature keeps every frame request distinct.
                RequestBuilder<Bitmap> frameRequest = requestBuilder.apply(new SelfTypedBuilder().signature(new ObjectKey(Math.random())));
                frameRequest.model = frameReader;
                frameRequest.isModelSet = true;
                frameRequest.into(nextFrame, null, frameRequest, Executors.directExecutor());
            }
        }
    }

    public void onFrameReady(FrameTarget frame) {
        isLoadPending = false;
        if (isCleared) {
            // Once cleared, a late frame is never shown; message 2 releases it through the request
            // manager.
            handler.obtainMessage(2, frame).sendToTarget();
        } else if (!isRunning) {
            // While stopped, the frame is parked and the next loadNextFrame delivers it instead of
            // decoding again.
            pendingFrame = frame;
        } else {
            // A null resource means the load was cleared; the current frame stays, but the next
            // load still starts.
            if (frame.resource != null) {
                if (firstFrame != null) {
                    bitmapPool.put(firstFrame);
                    firstFrame = null;
                }

                Object previousFrame = currentFrame;
                currentFrame = frame;
                int j = frameListeners.size();

                // Listeners are called last to first: with three listeners, j runs 2, 1, 0 and the
                // loop stops at -1.
                do {
                    if (--j < 0) {
                        break;
                    }
                    frameListeners.get(j).onFrameAvailable();
                } while (true);

                if (previousFrame != null) {
                    handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    public void setTransformation(Transformation<Bitmap> transformation, Bitmap bitmap) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.transformation = transformation;
        Objects.requireNonNull(bitmap, "Argument must not be null");
        firstFrame = bitmap;
        // The builder is replaced, so every later frame request carries this transformation.
        requestBuilder = requestBuilder.apply(new SelfTypedBuilder().transform(transformation, true));
        bitmapSize = Util.getBitmapByteSize(bitmap);
        frameWidth = bitmap.getWidth();
        frameHeight = bitmap.getHeight();
    }

    /**
     * Holds one decoded frame and posts itself as message 1 for targetTime, so the frame reaches
     * onFrameReady on the main thread no earlier than its due time.
     */
    public static class FrameTarget extends ResourceTarget {

        public final Handler handler;

        public final int frameIndex;

        public Bitmap resource;

        public final long targetTime;

        public FrameTarget(Handler handler, int frameIndex, long targetTime)
        {
            this.handler = handler;
            this.frameIndex = frameIndex;
            this.targetTime = targetTime;
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
            // Dropping the bitmap makes onFrameReady see a null resource for a cleared load.
            resource = null;
        }

        @Override
        public void onResourceReady(Object resource, Resultable transition) {
            this.resource = (Bitmap) resource;
            Message message = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(message, targetTime);
        }
    }

    /**
     * Message 1 delivers a ready frame, and message 2 clears a frame target but still returns
     * false; any other code is ignored.
     */
    public class FrameMessageCallback implements Handler.Callback
    {

        @Override
        public boolean handleMessage(Message msg)
        {
            if(msg.what == 1)
            {
                onFrameReady((FrameTarget) msg.obj);
                return true;
            }
            if(msg.what == 2)
            {
                requestManager.clear((FrameTarget) msg.obj);
                return false;
            }
            else
            {
                return false;
            }
        }


    }

    public interface FrameListener
    {
         void onFrameAvailable();

    }

}
