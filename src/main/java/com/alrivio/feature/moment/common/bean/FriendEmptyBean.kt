/*
 * Carries one nullable flag telling whether the user has any friends.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class FriendEmptyBean : JsonBean() {
    /**
     * has_friends : true
     */

    var has_friends: Boolean? = null
}
