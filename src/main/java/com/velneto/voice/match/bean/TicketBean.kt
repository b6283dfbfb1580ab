/*
 * Groups free and paid ticket details, and either part may be null if the JSON leaves it out.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class TicketBean(
    @SerializedName("free_ticket")
    var freeTicket: FreeTicketInfo? = null,
    @SerializedName("paid_ticket")
    var paidTicket: PaidTicketInfo? = null
) : JsonBean()
