/*
 * Callback pair notified when a view of type T is attached and detached.
 */
package app.quiz;

import android.view.View;

public interface ViewAttachListener<T extends View> {

     void onAttach(T view);

     void onDetach(T view);

}
