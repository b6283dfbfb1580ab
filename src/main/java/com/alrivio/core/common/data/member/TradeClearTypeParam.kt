package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * The body of member.api3.MemberApi.clearUnreadRecord; no caller builds one yet.
 */
class TradeClearTypeParam : JsonBean()
