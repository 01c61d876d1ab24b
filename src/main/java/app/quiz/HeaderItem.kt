package app.quiz

/**
 * A section header in a test list (view type 0).
 */
class HeaderItem(var type: Int = 0, var content: String = "")
