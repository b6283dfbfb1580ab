package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * The answer of the unread trade-record endpoints (member.api3.MemberApi.getUnreadRecord and
 * clearUnreadRecord); no caller reads its fields yet.
 */
class TradeUnReadBean : JsonBean()
