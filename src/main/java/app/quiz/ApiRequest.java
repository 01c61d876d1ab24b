package app.quiz;

/**
 * The request a {@link RequestHandler} is cached under in DefaultHolder.
 */
public class ApiRequest {
}
