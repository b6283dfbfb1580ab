/*
 * Stateless click handler whose onClick ignores the clicked view and shows the room-level heat
 * help text as a toast.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.R
import app.common2.ToastUtils
import resource.ResourceHelper as ResUtils

object ShowToastClickListener {
    fun onClick(v: View){
        ToastUtils.showTextToast(ResUtils.getString(R.string.room_level_heat_help))
    }
}
