package app.quiz

/**
 * One topic kind of a level in the topic-kind list: its level ("10".."50") and its name.
 */
class TopicKindItem(val level: String, val topicKind: String) : java.io.Serializable
