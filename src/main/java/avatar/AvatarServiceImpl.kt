/*
 * Implements AvatarService on top of AvatarApi. Each method logs, enqueues one request and maps
 * the outcome onto the caller's callback. A server rejection passes result.error. A transport
 * failure passes null or an empty list and also shows the exception through ApiErrorHandler.
 */
package avatar

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.common.logger
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AvatarServiceImpl: AvatarService {
    val tag = AvatarServiceImpl::class.java.simpleName
    /**
     * Lazy, so the Retrofit service is only built on the first request.
     */
    private val api : AvatarApi by lazy {
        NetworkManager.createService(AvatarApi::class.java)
    }

    override fun uploadAvatar(path: String, cb: (Boolean, String?) -> Unit) {
        logger.info(tag, "uploadSysAvatar :: url = $path")

        // The part is labelled with the generic multipart/form-data type rather than the image's
        // own type.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), File(path))
        val body: ArrayList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        // The file goes up under form field "avatar" with its bare file name, so /tmp/a.jpg is
        // sent as a.jpg.
        body.add(MultipartBody.Part.createFormData("avatar", File(path).name, requestFile))

        api.uploadAvatar(body).enqueue {
            setResponseCallback { ok, result ->
                if (ok) {
                    cb(true, null)
                } else {
                    // The server answered but refused, and result.error may still be null.
                    cb(false, result.error)
                }
            }
            // In both upload methods the callback runs before the error is shown.
            setFailureCallback { e ->
                cb(false, null)
                ApiErrorHandler.showException(AppState.context, e)
                e.printStackTrace()
            }


        }
    }

    override fun getSysAvatars(gender: Int, cb: (List<String>) -> Unit) {
        logger.info(tag, "getSysAvatars :: gender = $gender")
        api.getRandomDefaultAvatars(gender).enqueue {
            setResponseCallback { ok, result ->
                if (ok) {
                    val data = result.data
                    // Flattens the groups in the order celebrity, comic, sprout, with missing
                    // groups treated as empty. For example, 2 celebrity, null comic and 3 sprout
                    // give 5 URLs.
                    val list = data?.run {
                        val celebrityList = celebrity ?: emptyList()
                        val comicList = comic ?: emptyList()
                        val sproutList = sprout ?: emptyList()
                        (celebrityList + comicList + sproutList).toList()
                    }
                    // Null data yields an empty list, so callers cannot tell "no avatars" from
                    // failure.
                    cb(list ?: emptyList())
                } else {
                    cb(emptyList())
                }


            }

            setFailureCallback {
                // Unlike the uploads, this method shows the error before calling back.
                ApiErrorHandler.showException(AppState.context, it)
                cb(emptyList())
                it.printStackTrace()
            }
        }
    }

    override fun uploadSysAvatar(url: String, cb: (Boolean, String?) -> Unit) {
        logger.info(tag, "uploadSysAvatar :: url = $url")
        // The source field is left at its default of 0.
        api.uploadSysAvatar(url).enqueue {
            setResponseCallback { ok, result ->
                if (ok) {
                    cb(true, null)
                } else {
                    cb(false, result.error)
                }
            }

            setFailureCallback {
                cb(false, null)
                ApiErrorHandler.showException(AppState.context, it)
                it.printStackTrace()
            }
        }
    }
}
