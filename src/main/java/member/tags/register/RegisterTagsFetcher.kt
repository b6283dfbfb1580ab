package member.tags.register

import com.cydanix.feature.member.tags.bean.UserTagGroup

/** Loads the interest tag groups of the registration tag page. */
interface RegisterTagsFetcher {
    /** [cb] gets success, the status code, the error text ("" when none) and the groups. */
    fun fetchRegisterTags(cb: (success: Boolean, code: Int, error: String, data: List<UserTagGroup>?) -> Unit)
}
