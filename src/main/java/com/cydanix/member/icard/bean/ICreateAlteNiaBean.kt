/*
 * Pairs a nullable CardInfo with a nullable integer card type.
 */
package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

data class ICreateAlteNiaBean(
    var card_info: CardInfo?,
    var card_type: Int?
) : JsonBean()
