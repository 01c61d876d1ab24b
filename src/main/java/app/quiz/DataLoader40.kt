package app.quiz

/**
 * The N2 mock test's scoring (level "40").
 */
object DataLoader40
