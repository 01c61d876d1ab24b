package app.quiz

/**
 * The N2 mock test's scoring (level "40").
 */
object N2Scoring {
    /** The points of the k-th question (2, 1, 2, 1, ...): 120 questions, all right, make 180. */
    @JvmField val points: List<Int> = List(120) { 2 - it % 2 }
}
