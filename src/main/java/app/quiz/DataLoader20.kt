package app.quiz

/**
 * The N4 mock test's scoring (level "20").
 */
object DataLoader20
