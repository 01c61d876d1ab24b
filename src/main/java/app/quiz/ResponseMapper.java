package app.quiz;

/**
 * The last step of a {@link RequestRoute}, from its resource to the result type.
 */
public class ResponseMapper {
}
