package app.quiz

/**
 * The N3 mock test's scoring (level "30").
 */
object DataLoader30
