/*
 * Holds the storage check switch and three size thresholds parsed from JSON. The dialogTipSize
 * default is 200 * 1024 * 1024 = 209,715,200, which applies when the key is missing; the other two
 * sizes default to 0.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class StorageCheckBean : JsonBean() {

    /**
     * Defaults to false, so checks stay off unless the JSON turns them on.
     */
    @SerializedName("check_switch")
    var check_switch: Boolean = false

    @SerializedName("downloadGiftMinStorageSize")
    var downloadGiftMinStorageSize: Long = 0

    @SerializedName("pullMsgMinStorageSize")
    var pullMsgMinStorageSize: Long = 0

    /**
     * 满足存储空间小于剩余消息会出现存储空间不足的dialog
     */
    @SerializedName("dialogTipSize")
    var dialogTipSize: Long = 200 * 1024 * 1024
}
