/*
 * Holds an optional list of Picture items; pictures stays null until assigned.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

open class FriendsCircle : JsonBean() {
    @JvmField
    var pictures: java.util.ArrayList<Picture>? = null
}
