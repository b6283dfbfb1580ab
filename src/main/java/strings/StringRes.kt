package strings

import app.locale2.LocaleManager
import com.cydanix.R

/** String lookups in the app's language, and the ids that its callers read. */
object StringRes {
    const val unlock_price: Int = R.string.unlock_price

    fun getString(res: Int, vararg args: Any?): String =
        if (args.isEmpty()) LocaleManager.getString2(res) else LocaleManager.getFormattedString(res, *args)
}
