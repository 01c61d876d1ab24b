package app.quiz;

/**
 * Common super-type of service callback interfaces; it declares nothing itself.
 */
public interface BaseCallback {
}
