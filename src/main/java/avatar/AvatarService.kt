/*
 * Asynchronous avatar operations whose results arrive through callbacks, not return values.
 */
package avatar

interface AvatarService {
    fun uploadAvatar(path: String, cb: (Boolean, String?) -> Unit)
    fun getSysAvatars(gender: Int, cb: (List<String>) -> Unit)
    fun uploadSysAvatar(url: String, cb: (Boolean, String?) -> Unit)
}
