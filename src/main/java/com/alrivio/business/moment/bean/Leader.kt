/*
 * Holds a leader's avatar, ids and nickname; every argument is required but nullable, and
 * member_id is an Int.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class Leader(var avatar_url: String?, var id: String?, var member_id: Int?, var nickname: String?): JsonBean()
