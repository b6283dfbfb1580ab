package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.login.LoginPartition
import k9.c_2

/**
 * uid, msgType and all_partitions may each be null; check them before use.
 */
class LoginPartitionMsg : JsonBean() {
    /**
     * all_partitions : [{"partition_id":"ld-partition-test-iupmmw","partition_type":"new"}]
     * msgType : all_partitions
     */
    @c_2("uid")
    var uid: String? = null

    @c_2("msgType")
    var msgType: String? = null

    @c_2("all_partitions")
    var all_partitions: List<LoginPartition>? = null

}
