/*
 * Interface for anything that can supply a text label on demand.
 */
package app.quiz;

public interface LabelProvider {
    public String getLabel();
}
