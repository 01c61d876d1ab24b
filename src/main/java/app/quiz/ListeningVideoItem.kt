package app.quiz

/**
 * A listening video in a mock-test list (view type 4); audiofile is its YouTube address
 * ("...?v=<id>").
 */
class ListeningVideoItem(var audiofile: String = "")
