package app.quiz;

/**
 * Metadata keys for the status of a call.
 */
public final class MetadataKeys {
    /**
     * Key for the status message text.
     */
    public static final ArgParser.ArgSpec<String> stringKey = Status.MESSAGE_KEY;

    /**
     * Key for the status itself.
     */
    public static final ArgParser.ArgSpec<Status> statusKey = Status.CODE_KEY;
}
