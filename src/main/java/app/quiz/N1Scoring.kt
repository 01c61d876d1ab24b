package app.quiz

/**
 * The N1 mock test's scoring (level "50").
 */
object N1Scoring {
    /** The points of the k-th question (2, 1, 2, 1, ...): 120 questions, all right, make 180. */
    @JvmField val points: List<Int> = List(120) { 2 - it % 2 }
}
