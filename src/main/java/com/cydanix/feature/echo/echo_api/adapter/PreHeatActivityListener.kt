/*
 * Callback contract for pre-heat activity actions (enter, remind, share) and public room list
 * updates; every method takes a nullable bean, so implementers must handle null.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean

interface PreHeatActivityListener {

    fun onPreHeatEnter (preHeatActivityBean: PreHeatActivityBean?)

    fun onPreHeatRemind (preHeatActivityBean: PreHeatActivityBean?)

    fun onPreHeatShare (preHeatActivityBean: PreHeatActivityBean?)

    fun onPublicRoomDataChanged (publicRoomListData: PublicRoomListData?)
}
