/*
 * Wraps the feedback_option list of reason strings, which stays null until filled.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CAFeedbackReasonListWrapperBean : JsonBean() {
    @SerializedName("feedback_option")
    var feedbackOption: ArrayList<String>? = null
}
