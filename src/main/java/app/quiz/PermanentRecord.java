package app.quiz;

/** A record kept permanently; ClearPermanentTextAction only holds one. */
public class PermanentRecord {
}
