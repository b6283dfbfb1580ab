/*
 * Maps a search member bean to the user-info type by position, so argument order must match that
 * constructor.
 */
package app.dranolor.model

import com.cydanix.dranolor.dranolor_api.bean.SearchHiUserInfo
import com.alrivio.core.common.data.zalvonor.SearchHiMemberBean

fun SearchHiMemberBean.toSearchHiUserInfo() = SearchHiUserInfo(
    memberId,
    id,
    nickname,
    avatarUrl,
    sex,
    age,
    isoCode
)
