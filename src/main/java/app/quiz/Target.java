package app.quiz;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * 加载得到的资源所交付的目标.
 * 主要包括请求的发出，完成和取消回调
 * @param <R> 目标消耗的资源类型，比如Bitmap和Drawable
 */
public interface Target<R> extends LifecycleListener {

  /**
   * 加载被清理时回调。
   * Callback for when the load is cleared.
   */
  void onLoadCleared(Drawable placeholder);

  /**
   * 开始加载资源后，在请求开始时回调。
   * Callback for when the load has started.
   */
  void onLoadStarted(Drawable placeholder);

  /**
   * The resource has loaded.
   *
   * @param resource  The loaded resource.
   * @param transition The transition for showing the loaded resource.
   */
  void onResourceReady(R resource, Resultable<? super R> transition);

  /**
   * The load has failed.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * 获取请求对象。
   * Gets the {@link Request} for this target.
   */
  Request getRequest();

  /**
   * 设置请求对象.
   * Sets the {@link Request} for this target.
   */
  void setRequest(Request request);

  /**
   * 获取尺寸.
   * @param cb 接收目标尺寸的回调
   */
  void getSize(SizeReadyCallback cb);

  /**
   * 移除回调对象.
   * @param cb 要移除的尺寸回调
   */
  void removeCallback(SizeReadyCallback cb);
}
