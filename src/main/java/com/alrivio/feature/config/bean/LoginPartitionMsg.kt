/*
 * Message carrying a uid, a msgType and the all_partitions list of LoginPartition entries; the
 * block comment shows a sample whose msgType is all_partitions.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.login.LoginPartition
import com.google.gson.annotations.SerializedName

class LoginPartitionMsg : JsonBean() {
    /**
     * all_partitions : [{"partition_id":"ld-partition-test-iupmmw","partition_type":"new"}]
     * msgType : all_partitions
     */
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("msgType")
    var msgType: String? = null

    @SerializedName("all_partitions")
    var all_partitions: List<LoginPartition>? = null

}
