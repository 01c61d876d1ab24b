/*
 * Two-button segmented control that switches between a single mode (position 1) and a multiple
 * mode (position 2). The constructor inflates both buttons and sends their clicks to onClick,
 * which resets both to an unselected look and passes the tapped one to applyModeToButton. setMode
 * calls the same method from code. applyModeToButton styles the chosen button and reports its
 * position through modePositionChangeListener.
 */
package com.mibelor.testjlpt.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.mibelor.testjlpt.R

class TestModeSegement: LinearLayout, View.OnClickListener {
    private var singleButton: AppCompatButton? = null
    private var multipleButton: AppCompatButton? = null
    var modePositionChangeListener: ModePositionChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.custom_segement, this)
        orientation = HORIZONTAL
        background = context.getDrawable(R.drawable.rounded_border)
        singleButton = findViewById(R.id.single)
        multipleButton = findViewById(R.id.multiple)
        singleButton?.setOnClickListener(this)
        multipleButton?.setOnClickListener(this)
    }

    /**
     * Both buttons are reset first so that only the tapped one ends up selected. Turning clicks
     * back on undoes the lock that applyModeToButton put on the earlier choice.
     */
    override fun onClick(v: View?) {
        singleButton?.setBackgroundColor(Color.TRANSPARENT)
        multipleButton?.setBackgroundColor(Color.TRANSPARENT)
        singleButton?.setTextColor(ContextCompat.getColor(context, R.color.background))
        multipleButton?.setTextColor(ContextCompat.getColor(context, R.color.background))
        singleButton?.isClickable = true
        multipleButton?.isClickable = true

        when(v?.id) {
            R.id.single -> {
                applyModeToButton(position = 1, button = v as AppCompatButton)
            }
            R.id.multiple -> {
                applyModeToButton(position = 2, button = v as AppCompatButton)
            }
        }
    }

    /**
     * The selected button is made unclickable, so tapping it again fires no repeat event. A
     * position other than 1 or 2 still locks the button, turns its text white and reaches the
     * listener; only the background change is skipped.
     */
    fun applyModeToButton(position: Int, button: AppCompatButton) {
        button.isClickable = false
        button.setTextColor(Color.WHITE)
        modePositionChangeListener?.onModeSelected(position)
        val drawableRes = when (position) {
            1 -> R.drawable.rounded_border_btn_left
            2 -> R.drawable.rounded_border_btn_right
            else -> return
        }
        button.setBackgroundResource(drawableRes)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the width from the normal measure pass but forces the height to a fixed dimension,
        // whatever the spec allowed.
        setMeasuredDimension(measuredWidth, resources.getDimensionPixelSize(R.dimen.custom_segement_height))
    }

    /**
     * Any position other than 1 or 2 returns with no change. The !! throws if the matching button
     * was not found in the inflated layout.
     */
    fun setMode(position: Int) {
        applyModeToButton(position, button = when(position) {
            1 -> singleButton
            2 -> multipleButton
            else -> return
        }!!)
    }

    interface ModePositionChangeListener {
        fun onModeSelected(position: Int)
    }
}
