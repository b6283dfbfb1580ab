/*
 * Carries the optional game card extension attached to a moment room.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

/**
 * 动态相关房间json
 */
class MomentLiveExtBean: JsonBean() {

    var game_card: PublicLiveCategoryBean? = null
}
