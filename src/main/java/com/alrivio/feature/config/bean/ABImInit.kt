/*
 * One nullable flag, use_work_thread, read by Gson; absent keys leave it null.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABImInit : JsonBean(){

    @SerializedName("use_work_thread")
    var use_work_thread : Boolean? = null

}
