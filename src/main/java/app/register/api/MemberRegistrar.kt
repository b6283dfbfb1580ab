/*
 * Callback-based contract for the registration steps: resources, user tags, member creation and
 * avatar upload. Each method reports its result through a lambda, not a return value.
 */
package app.register.api

import com.cydanix.feature.member.tags.bean.UserTag
import com.alrivio.core.common.data.member.Member
import com.velneto.register.RegResBean

interface MemberRegistrar {

    /**
     * The callback parameter is named success but holds the RegResBean itself, which may be null.
     */
    fun getRegResource(countryCode: String, cb: (success: RegResBean?) -> Unit)

    fun updateUserTags(tags: List<UserTag>, cb: (success: Boolean, code: Int, msg: String, data: Any?) -> Unit)

    /**
     * birthday is non-null here, and the callback is nullable, so a caller may pass no callback.
     */
    fun createMember(
        authId: String,
        countryCode: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        partition: String?,
        network: String?,
        campaign: String?,
        inviteCode: String?,
        cb: ((success: Boolean, msg: String?, member: Member?) -> Unit)?
    )

    /**
     * On success, the callback carries the resulting avatar URL.
     */
    fun uploadAvatarUrl(url: String?, source: Int, cb: (success: Boolean, url: String?) -> Unit)

    /**
     * This uploads a local file path, while uploadAvatarUrl sends a URL.
     */
    fun uploadAvatarFile(filePath: String, source: Int, cb: (success: Boolean, url: String?) -> Unit)

    fun uploadWxAvatar(wxAvatar: String, cb: (success: Boolean) -> Unit)

}
