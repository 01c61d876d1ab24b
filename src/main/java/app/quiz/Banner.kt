/*
 * Shows one reusable message popup above or below an activity's content, with its look chosen by a
 * numeric type. make() fills a single shared Banner: it dismisses the banner that is showing,
 * picks a layout and message view for types 1 to 4, inflates the content, sets the message text,
 * hooks the cancel view to BannerClickListener and picks an animation by gravity. show() must come
 * after make(), because it reads the anchor view and content view that make() set; it builds a new
 * PopupWindow and posts PopupShowRunnable to the anchor view. dismiss() closes that window and
 * clears the showing and animating flags.
 */
package app.quiz

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import com.mibelor.testjlpt.R

class Banner {
    private val tag = Banner::class.java.name
    private var activity: Activity? = null
    /**
     * A new PopupWindow replaces this on every show(), so dismiss() only closes the most recent
     * one.
     */
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var anchorView: View? = null
    private var contentView: View? = null
    private var messageView: TextView? = null
    @JvmField var gravity = Gravity.TOP
    var duration = 0
    var type = 0
    var layoutResId = 0
    var animationStyle: Int? = null
    /**
     * Set by show() and cleared by dismiss(); make() reads it to close the previous banner before
     * reusing the shared instance.
     */
    var showing = false
    @JvmField var isAnimating = false
    var fullHeight = false

    private var cancelView: RelativeLayout?=null

    fun show() {
        // If make() was never called, activity is still null and show() does nothing.
        if (activity == null)
            return
        showing = true
        val height: Int
        if(fullHeight){
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        else{
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The width always fills the parent, and focusable is false, so the popup does not take
        // input focus.
        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, false)
        if (animationStyle != null) {
            popupWindow!!.animationStyle = animationStyle as Int
        }
        // PopupShowRunnable runs on the anchor's UI thread after the current work; anchorView must
        // have been set by make(), or the !! throws.
        anchorView!!.post(PopupShowRunnable(this))
        if (duration > 0) {
            // A Handler built with no looper posts to the looper of the calling thread.
            Handler().postDelayed(DismissRunnable(this), duration.toLong())
        }
    }

    fun dismiss() {
        // Any exception is logged and ignored, for example when show() never ran and popupWindow
        // is still null; in that case the flags keep their values.
        try {
            popupWindow!!.dismiss()
            showing = false
            isAnimating = false
        }catch (e: java.lang.Exception){
            Log.e(tag,e.toString())
        }

    }

    companion object {
        private var instance: Banner? = null

        @JvmStatic
        fun make(
            view: View,
            @NonNull activity: Activity,
            type: Int,
            @NonNull message: String,
            gravity: Int
        ): Banner {
            // Only one Banner exists; a second make() while a banner is visible closes the first
            // one before it is refilled.
            if (instance == null) {
                instance = Banner()
            } else if (instance!!.showing) {
                instance!!.dismiss()
            }
            instance!!.anchorView = view
            instance!!.activity = activity
            instance!!.type = type
            // Types 1 to 4 map to the success, info, warning and error layouts; any other type
            // gives a layout id of 0.
            when (type) {
                1 -> {
                    instance!!.layoutResId = R.layout.success
                }

                2 -> {
                    instance!!.layoutResId = R.layout.info
                }

                3 -> {
                    instance!!.layoutResId = R.layout.warning
                }

                4 -> {
                    instance!!.layoutResId = R.layout.error
                }

                else -> {
                    instance!!.layoutResId = 0
                }
            }
            if (instance!!.activity != null) {
                val inflater =
                    instance!!.activity!!.baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                instance!!.contentView = inflater.inflate(instance!!.layoutResId, null)
                // Each layout must contain rlCancel, because cancelView is later used with !!.
                instance!!.cancelView = instance!!.contentView!!.findViewById(R.id.rlCancel)
            }
            // The message id must belong to the same type's layout; for other types the message
            // text is not set.
            val msgViewId: Int? = when (type) {
                1 -> R.id.success_message
                2 -> R.id.info_message
                3 -> R.id.warning_message
                4 -> R.id.error_message
                else -> null
            }
            if (msgViewId != null) {
                instance!!.messageView = instance!!.contentView!!.findViewById(msgViewId)
                instance!!.messageView!!.text = message
            }
            // The banner always stays until it is closed by the user
            instance!!.duration = 0
            instance!!.gravity = gravity
            if (instance!!.duration > 0) {
                instance!!.cancelView!!.visibility = View.INVISIBLE
            } else {
                instance!!.cancelView!!.setOnClickListener(BannerClickListener(instance!!))
            }
            // A gravity other than TOP or BOTTOM leaves animationStyle unchanged, so it stays null
            // on the first call or keeps the previous banner's style.
            when (instance!!.gravity) {
                Gravity.TOP -> {
                    instance!!.animationStyle = R.style.topAnimation
                }

                Gravity.BOTTOM -> {
                    instance!!.animationStyle = R.style.bottomAnimation
                }
            }
            // The shared instance is reused, so these flags are reset on every make().
            instance!!.fullHeight = false
            instance!!.isAnimating = false
            return instance!!
        }
    }
}
