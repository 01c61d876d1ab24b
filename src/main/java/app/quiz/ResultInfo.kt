/*
 * Holds one scored record for a user: three point fields, a total and descriptive strings, all
 * mutable with empty or zero defaults.
 */
package app.quiz

data class ResultInfo(var Uid : String = "",
var DisplayName:String = "",
var VocabularyPoint:Int = 0,
var ReadingPoint:Int = 0,
var ListeningPoint:Int = 0,
var TotalPoint:Int = 0,
var LevelID:String = "",
var LanguageID:String = "",
var ExamDate:String = "",
var TotalExamTime:String = "",
var PhotoURL:String= ""
) {
/**
 * Keys in the returned map match the property names exactly.
 */
fun toMap(): Map<Any, Any?> {
return HashMap<Any, Any?>().apply {
put("Uid", Uid)
put("DisplayName", DisplayName)
put("VocabularyPoint", VocabularyPoint)
put("ReadingPoint", ReadingPoint)
put("ListeningPoint", ListeningPoint)
put("TotalPoint", TotalPoint)
put("LevelID", LevelID)
put("LanguageID", LanguageID)
put("ExamDate", ExamDate)
put("TotalExamTime", TotalExamTime)
put("PhotoURL", PhotoURL)
}
}
}
