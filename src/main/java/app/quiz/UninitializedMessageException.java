package app.quiz;

/**
 * Thrown when a message is missing required fields.
 */
public class UninitializedMessageException extends RuntimeException {
  public UninitializedMessageException() {
    // The text is fixed because no field names are available here.
    super("Message was missing required fields.  (Lite runtime could not " +
              "determine which fields were missing).");
  }
}
