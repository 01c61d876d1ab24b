/*
 * Holds a user profile record as mutable fields that default to empty strings or zero, so an
 * instance can be built without arguments and filled in afterward.
 */
package app.quiz

data class UserInfo(var UserMail : String = "",
                    var DisplayName:String = "",
                    var Birthday:String = "",
                    var PhotoURL:String= "",
                    var LanguageID:String = "",
                    var RegisterDate:String = "",
                    var LastActiveDate:String = "",
                    var CountOfDiamond:Int = 0,
                    var DiamondRecieveDate:String = "",
                    var LicenceStart:String = "",
                    var LicenceEnd:String = ""
) {
    /**
     * Builds a new HashMap on each call, with one entry per property keyed by its name as spelled
     * here; later changes to the fields do not alter a map already returned.
     */
    fun toMap(): Map<Any, Any?> {
        return HashMap<Any, Any?>().apply {
            put("UserMail", UserMail)
            put("DisplayName", DisplayName)
            put("Birthday", Birthday)
            put("PhotoURL", PhotoURL)
            put("LanguageID", LanguageID)
            put("RegisterDate", RegisterDate)
            put("LastActiveDate", LastActiveDate)
            put("CountOfDiamond", CountOfDiamond)
            put("DiamondRecieveDate", DiamondRecieveDate)
            put("LicenceStart", LicenceStart)
            put("LicenceEnd", LicenceEnd)
        }
    }
}
