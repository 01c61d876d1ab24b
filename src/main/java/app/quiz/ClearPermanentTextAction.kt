/*
 * When invoked, finds the btnCheckPermanent layout in the activity and empties the text of its
 * txtBtnPermanent label, resetting the label's typeface to normal.
 */
package app.quiz

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mibelor.testjlpt.R

class ClearPermanentTextAction(val activity: AppDialog, val record: PermanentRecord) : () -> Unit {
    override fun invoke() {
        // The !! throws if this layout is not in the activity's current view hierarchy.
        val btn = activity.findViewById<LinearLayout>(R.id.btnCheckPermanent)!!
        val textView = btn.findViewById<View>(R.id.txtBtnPermanent) as TextView
        // Clears the label and sets the default typeface with normal style.
        textView.text = null
        textView.setTypeface(null, Typeface.NORMAL)
    }
}
