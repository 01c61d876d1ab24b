package app.quiz

/**
 * The N1 mock test's scoring (level "50").
 */
object DataLoader50
