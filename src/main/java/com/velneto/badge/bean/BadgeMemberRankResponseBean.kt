/*
 * Holds the requesting member's own ranking entry. With no SerializedName, it is read from the
 * "self" key.
 */
package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean

class BadgeMemberRankResponseBean : JsonBean() {
    var self: BadgeMemberRankInfo? = null
}
