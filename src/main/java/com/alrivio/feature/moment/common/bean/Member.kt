/*
 * A small data class for a member's id, avatar and nickname, marked @Keep so code shrinking does
 * not remove it.
 */
package com.alrivio.feature.moment.common.bean

import androidx.annotation.Keep

@Keep
data class Member(var id: String?, var avatar_url: String?, var nickname: String?)
