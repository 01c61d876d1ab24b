package app.quiz;

/** The options of one image load; an option that was not set reads as its default value. */
public final class Options {
    public <T> T get(Option<T> option) {
        return option.getDefaultValue();
    }
}
