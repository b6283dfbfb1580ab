/*
 * Wraps the ticket object found under the JSON key ticket, null when absent.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class LorsaFenInfo(
    @SerializedName("ticket")
    var ticket: TicketBean? = null
) : JsonBean()
