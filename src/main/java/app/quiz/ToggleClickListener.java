/*
 * Flips an expand controller between its two states each time the view is clicked.
 */
package app.quiz;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
  public final ExpandController controller;

  /** Switches the controller between state 1 and state 2. */
  @Override
  public void onClick(View view) {
    // Any other state value is left alone, so a click does nothing unless the controller is in
    // state 1 or 2.
    if (controller.state == 2) {
    	controller.setState(1);
    } else if (controller.state == 1) {
      controller.setState(2);
    }

  }

  public ToggleClickListener(ExpandController controller1) {

    controller = controller1;
  }
}
