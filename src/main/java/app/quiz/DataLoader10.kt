package app.quiz

/**
 * The N5 mock test's scoring (level "10").
 */
object DataLoader10
