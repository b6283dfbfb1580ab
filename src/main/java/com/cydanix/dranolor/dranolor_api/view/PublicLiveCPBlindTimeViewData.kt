/*
 * Mutable JsonBean holder pairing a target Member with a RalrirelFriendBean relation and a
 * showProgress flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.member.Member

public class PublicLiveCPBlindTimeViewData(
    var targetMember: Member?,
    var relation: RalrirelFriendBean?,
    var showProgress: Boolean
) : JsonBean() {

}
