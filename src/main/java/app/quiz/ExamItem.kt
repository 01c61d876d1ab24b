package app.quiz

/**
 * One page of a level's mock test, from a J_Template row: testType 0 summary, 1 language part,
 * 2 listening part, 3 the home page; SQL_Text loads the part.
 */
class ExamItem : java.io.Serializable {
    var levelID = ""
    var testType = 0
    var mondai = 0
    var topicKindID = ""
    var examTypeID = ""
    var SQL_Text = ""
    var examTypeTitle = ""
    var note1 = ""
    var note2 = ""
}
