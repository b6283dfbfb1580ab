/*
 * A nested item, filled by Gson from the id key, is all this class holds.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class RecommendRoomInfo : JsonBean() {

    class RecommendItem {
        @SerializedName("id")
        var itemId: Int = 0
            /**
             * Only reflection, as Gson uses, can set this from outside the class.
             */
            private set

        /**
         * Items compare by itemId alone, so duplicate ids collapse in sets.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendItem) return false
            return itemId == other.itemId
        }

        override fun hashCode(): Int {
            return itemId
        }

        override fun toString(): String {
            return "Item(id=$itemId)"
        }

    }
}
