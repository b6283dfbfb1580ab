/*
 * Gson model for a message that carries a msg_type and BFF task count data, both nullable.
 */
package superstar.task

import com.google.gson.annotations.SerializedName
import com.cydanix.dranolor.dranolor_api.superstar.bean.BffTaskInfo

data class BffTaskFinishMsgBean(
    @SerializedName("msg_type")
    val msgType: String? = null,

    @SerializedName("super_start_BFF_count_data")
    val data: BffTaskInfo? = null
)
