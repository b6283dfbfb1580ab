package rank

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2

/**
 * Room-member helpers that rank rows share (Monopoly rank list): [helper] shows how long ago a
 * member was active.
 */
object DranoLorPresenter {
    val helper = OnlineTimeHelper()

    class OnlineTimeHelper {
        /**
         * [seconds] since the member was last active: under 30 minutes counts as online (the dot
         * shows, text in green), later ones give minutes/hours/days/months ago in grey, as the
         * family member list words them; negative or 180 days and more read "long ago".
         */
        fun showOnlineTime(seconds: Int, dot: View?, text: TextView?) {
            val online = seconds in 0 until 1800
            dot?.visibility = if (online) View.VISIBLE else View.GONE
            text?.setTextColor(Color.parseColor(if (online) "#50E3C2" else "#BDBDBD"))
            text?.text = when {
                seconds in 0 until 300 -> LocaleManager.getString(StringRes2.active_now)
                seconds in 300 until 1800 -> LocaleManager.getString(StringRes2.active_recently)
                seconds in 1800 until 3600 -> LocaleManager.getFormattedString(StringRes2.active_minutes_ago, seconds / 60)
                seconds in 3600 until 86400 -> LocaleManager.getFormattedString(StringRes2.active_hours_ago, seconds / 3600)
                seconds in 86400 until 86400 * 30 -> LocaleManager.getFormattedString(StringRes2.active_days_ago, seconds / 86400)
                seconds in 86400 * 30 until 86400 * 180 ->
                    LocaleManager.getFormattedString(StringRes2.active_months_ago, seconds / (86400 * 30))
                else -> LocaleManager.getString(StringRes2.active_long_ago)
            }
        }
    }
}
