/*
 * Callback interface that receives a single float value whenever it changes.
 */
package app.quiz;

public interface FloatValueListener {
    public void onValueChanged(float progress);
}
