// Stand-in for the LiquidRadioButton library view (not served here): a plain radio button; the
// library's animated drawing is left out.
package me.omidh.liquidradiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class LiquidRadioButton extends AppCompatRadioButton {
    public LiquidRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
