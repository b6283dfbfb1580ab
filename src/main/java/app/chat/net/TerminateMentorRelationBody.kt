/*
 * Gson request body that sends partnerId under the JSON key partner_id.
 */
package app.chat.net

import com.google.gson.annotations.SerializedName

data class TerminateMentorRelationBody(@SerializedName("partner_id") val partnerId: String)
