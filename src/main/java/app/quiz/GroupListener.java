package app.quiz;

/** Hears the clicks on the group rows of an expandable list (its holders keep the adapter as one). */
public interface GroupListener {
}
