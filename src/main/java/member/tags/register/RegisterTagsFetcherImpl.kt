/*
 * Adapts the enqueued tag-groups call into the four-argument callback of RegisterTagsFetcher, so
 * callers need no network types.
 */
package member.tags.register

import app.client.NetworkManager
import com.cydanix.feature.member.tags.bean.UserTagGroup

/** Fetches the registration tag groups through TagsApi.getRegisterTags. */
class RegisterTagsFetcherImpl : RegisterTagsFetcher {

    /**
     * Built on first use, then reused by every fetch.
     */
    private val tagApi by lazy {
        NetworkManager.createDefaultService(NetworkManager.ClientType.FULL_FAST, TagsApi::class.java)
    }

    override fun fetchRegisterTags(cb: (success: Boolean, code: Int, error: String, data: List<UserTagGroup>?) -> Unit) {
        tagApi.getRegisterTags().enqueue {
            setResponseCallback { isSuc, response ->
                cb(isSuc, response.statusCode, response.error.orEmpty(), response.data)
            }
            setFailureCallback {
                // On a transport failure the code is -1, the text is the exception message or
                // empty, and the data is null.
                cb(false, -1, it.message.orEmpty(), null)
            }
        }
    }
}
