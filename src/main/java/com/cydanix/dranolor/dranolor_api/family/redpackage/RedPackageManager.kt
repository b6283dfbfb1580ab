/*
 * Holds shared red-packet helpers in one singleton: a listener list, a main-thread handler, a
 * two-digit number format, and a lookup of the current room's family assets. reset clears the list
 * and drops everything posted on the handler. fetchFamilyAssets resolves the current room id, asks
 * FamilyApi for the family info and passes the asset count to its callback only when the call
 * succeeds.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.os.Handler
import android.os.Looper
import app.common2.ToastUtils
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import family.FamilyApi
import java.text.DecimalFormat
import java.util.concurrent.CopyOnWriteArrayList

object RedPackageManager {

    @JvmField
    var listeners = CopyOnWriteArrayList<RedPackageListener>()

    /**
     * Bound to the main looper, so any work posted here runs on the UI thread.
     */
    @JvmField
    var handler = Handler(Looper.getMainLooper())

    /**
     * The pattern pads to at least two digits, for example 5 becomes "05" and 123 stays "123".
     */
    @JvmField
    var decimalFormat = DecimalFormat("00")

    fun addListener(listener: RedPackageListener) {
    }

    fun removeListener(listener: RedPackageListener) {
    }

    fun start() {

    }

    fun stop() {
    }

    /** Leaving the room: stops, drops the listeners and anything still posted on the handler. */
    fun reset() {
        stop()
        listeners.clear()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun fetchFamilyAssets(cb: (Long) -> Unit) {
        val room = DranoLorState.currentRoom
        val roomId = room?.id
        // Without a room id, a toast is shown and the callback is never invoked.
        if (roomId == null) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.roomIdMissingTip))
            return
        }
        FamilyApi.getService().getFamilyInfo(roomId) { success, data ->
            val assets = (data as? FamilyInfoBean)?.room?.ext?.family_assets ?: 0L
            // A successful call whose data is missing or is not a FamilyInfoBean still reports 0;
            // on failure only a toast appears and cb is not called.
            if (success) {
                cb(assets)
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.requestFailedTip))
            }
        }
    }
}
