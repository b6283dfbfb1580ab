package app.gift6

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.log2.LogFacade
import app.log2.Logger

/**
 * Gift feature constants
 */
object GiftConstants {
    /** Default feature logger */
    val featureLogger: Logger = LogFacade.createLogger("feature:gift")

    /** Default Gson instance */
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
}
