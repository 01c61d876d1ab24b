package app.quiz

/**
 * The N3 mock test's scoring (level "30").
 */
object DataLoader30 {
    /** The points of the k-th right answer (2, 1, 2, 1, ...): 120 right answers make 180. */
    @JvmField val points: List<Int> = List(120) { 2 - it % 2 }
}
