package app.quiz;

/**
 * A contract that makes the intent for an activity from an input and turns its result into an
 * output (AndroidX's ActivityResultContract).
 *
 * @param <I> The input type.
 * @param <O> The output type.
 */
public abstract class ActivityResultContract<I, O>
        extends androidx.activity.result.contract.ActivityResultContract<I, O> {
}
