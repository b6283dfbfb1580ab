/*
 * Gson model of AI customer service settings; the AI counts as available only when function_open
 * is true and type equals 2.
 */
package config

import com.google.gson.annotations.SerializedName

data class AiCustomerServiceBean(@SerializedName("function_open") private val functionOpen: Boolean = false,
                                 @SerializedName("ai_customer_id") private val aiCustomerId: String? = null,
                                 @SerializedName("encrypt_ai_customer_id") val encryptAiCustomerId: String? = null,
                                 @SerializedName("type") private val type: Int = 0) {
    /**
     * Both conditions must hold, so type 2 with function_open false still reports unavailable.
     */
    val isAiAvailable: Boolean
        get() = functionOpen && type == 2
    val isTypeOne: Boolean
        get() = type == 1

    val isTypeOneState: Boolean
        get() = isTypeOne
}
