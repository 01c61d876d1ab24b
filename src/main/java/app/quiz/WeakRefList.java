package app.quiz;

import java.util.ArrayList;

/**
 * A list with a starting capacity, as AppCompatDelegate keeps its weak delegate references in.
 *
 * @param <E> The type of the entries.
 */
public class WeakRefList<E> extends ArrayList<E> {
    public WeakRefList(int initialCapacity) {
        super(initialCapacity);
    }
}
