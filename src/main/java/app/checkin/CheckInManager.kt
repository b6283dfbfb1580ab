/*
 * Checks and submits the daily check-in through CheckInApi and reports a Boolean to a callback.
 * checkSignStatus fetches the sign list, then processCheckIn reports true when some entry has
 * signStatus 1. If asked, it also routes to the check-in dialog at most once per calendar day per
 * member, recording the time in fallbackStorage. fetchSignStatus instead submits a check-in and
 * reports whether that request succeeded.
 */
package app.checkin

import android.text.format.DateUtils
import app.auth5.AuthManager
import app.checkin.api.CheckInApi
import app.client.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.api.enqueueResponse
import com.velneto.check_in.bean.DailyCheckInBean
import com.velneto.check_in.bean.DailyCheckInResponseBean
import format.DataFormat

/**
 * 每日签到
 *
 */
object CheckInManager {

    /**
     * cb fires with false when the info request errors or fails, because requestCheckInInfo passes
     * null.
     */
    fun checkSignStatus(showSignDialogIfCanSign: Boolean, cb: (Boolean) -> Unit) {
        requestCheckInInfo {
            processCheckIn(showSignDialogIfCanSign, it, cb)
        }
    }

    /**
     * Submits the daily check-in; true only on onSuccess, false on both onError and onFailure, and
     * the response data is ignored.
     */
    fun fetchSignStatus(cb: (Boolean) -> Unit) {
        NetworkManager.createService(CheckInApi::class.java).submitDailyCheckIn().enqueueResponse(false) {
            onSuccess = { _, _ ->
                cb(true)
            }
            onError = { _, _ ->
                cb(false)
            }
            onFailure = { _, _ ->
                cb(false)
            }
        }
    }

    private fun processCheckIn(showSignDialogIfCanSign: Boolean, bean: DailyCheckInResponseBean?, cb: (Boolean) -> Unit) {
        // A null response or a null signList both report false without reading or writing storage.
        val signList = bean?.signList
        if (signList == null) {
            cb(false)
        } else {
            var first: DailyCheckInBean? = null
            // Only whether a matching entry exists matters; the found entry itself is not used
            // beyond the null check.
            for (dayCheckInBean in signList) {
                if (dayCheckInBean.signStatus == 1) {
                    first = dayCheckInBean
                    break
                }
            }
            if (first != null) {
                if (showSignDialogIfCanSign) {
                    //判断是否一天只弹一次
                    val memberId = AuthManager.memberManager.member.member_id
                    // Prefixing the member id gives each member a separate daily record, e.g.
                    // member 7 reads and writes "7key_show_daily_check_in_ts".
                    val dailyKey = "${memberId}key_show_daily_check_in_ts"
                    val ts = StorageManager.fallbackStorage.getLong(dailyKey)
                    if (!DateUtils.isToday(ts)) {
                        Router.route("/dialog/daily/check_in").withParam("check_in_info", bean, DataFormat.JSON).open()
                        // Stored right after opening the dialog, so a second call on the same day
                        // skips it; cb(true) fires whether or not the dialog opened.
                        StorageManager.fallbackStorage.putLong(dailyKey, System.currentTimeMillis())
                    }
                }
                cb(true)
            } else {
                cb(false)
            }
        }
    }

    private fun requestCheckInInfo(cb: (DailyCheckInResponseBean?) -> Unit) {
        NetworkManager.createService(CheckInApi::class.java).fetchDailyCheckIn().enqueueResponse(false) {
            // Failures and errors invoke cb with null.
            onFailure = { _, _ -> cb(null) }
            onError = { _, _ -> cb(null) }
            onSuccess = { _, data -> cb(data) }
        }
    }

    fun release() {

    }
}
