/*
 * Holds an apply record with a User; its numeric fields start at zero rather than null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class IntimacyFriendApplyBean() : JsonBean() {

    var id: Int? = 0
    var user: User? = null
    var intimacy_type: Int? = 0
    var status: Int? = 0
    var created_at: Long? = 0
    /**
     * Plain Boolean starting false, unlike the nullable fields above.
     */
    var showHighlight = false

}
