/*
 * Decodes a base64 data-URL image and inserts it into the device's MediaStore images, reporting
 * the outcome with localized toasts. When insertion throws on API 28 or lower, it asks for storage
 * permissions and retries the save once they are granted; on newer versions it reports failure
 * directly. It also builds routes to the moment detail and publish pages, each skipped when its
 * data is null or empty.
 */
package media.gallery

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import app.common2.AppState
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.permission3.PermissionManager
import app.router2.Router
import app.webview.WebViewStrings
import java.util.Calendar

/**
 * 图片保存工具类，主要用于保存 base64 编码的图片到相册。
 * 处理权限及相关的用户反馈。
 */
object GalleryImageSaver {

    private fun showFailureToast() {
        ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.saveFailed))
    }

    /**
     * 保存 base64 编码的图片到相册。
     * 如果 base64 图片为空则直接返回，解码失败时提示保存失败。
     *
     * @param base64Image base64 编码的图片字符串。
     */
    fun saveBase64Image(base64Image: String?) {
        // Null and empty input return silently, with no toast.
        if (TextUtils.isEmpty(base64Image)) {
            return
        }
        try {
            // Takes the second comma-separated piece, e.g. "data:image/png;base64,AAAA" gives
            // "AAAA"; any exception from decoding or saving ends in the failure toast.
            val pureBase64Encoded = base64Image?.split(",")?.getOrNull(1)
            val decodedString = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            val decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            saveBitmapToGallery(decodedBitmap)
        } catch (e: Exception) {
            showFailureToast()
        }
    }

    /**
     * 将 Bitmap 图片保存到设备的图片画廊中。
     * 授予读写 URI 权限并将 Bitmap 插入到媒体存储。
     * 图片标题使用当前时间。
     *
     * @param bitmap 包含要保存图片的 Bitmap 对象。
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val context = AppState.context
        try {
            context.grantUriPermission(context.packageName, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FLAG_GRANT_READ_URI_PERMISSION)
            context.grantUriPermission(context.packageName, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FLAG_GRANT_WRITE_URI_PERMISSION)
            // The title is "WP_IMG" followed by the current date's string form; a null result
            // means the insert failed without throwing.
            val savedUrl = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "WP_IMG" + Calendar.getInstance().time, null)
            if (savedUrl == null) {
                showFailureToast()
                return
            }
            ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.saveSuccess))
        } catch (throwable: Throwable) {
            // Runtime storage permissions are requested only on API 28 (P) and below; the empty
            // array built for newer versions is not used because that branch returns first.
            val needRequestPermission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
            val requestPermissions = if (needRequestPermission) {
                arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            } else {
                arrayOf()
            }
            if (!needRequestPermission) {
                showFailureToast()
                ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.permissionDenied))
                return
            }
            PermissionManager.getDefaultPermissionStore().requestPermission(context, requestPermissions) {
                onGranted {
                    // Retries the whole save; if it throws again, this catch block runs again and
                    // may request permission once more.
                    saveBitmapToGallery(bitmap)
                }
                onDenied {
                    showFailureToast()
                    ToastUtils.showTextToast(LocaleManager.getString2(WebViewStrings.permissionDenied))
                }
            }
        }
    }

    /**
     * 导航到动态详情页面以展示特定的动态。
     * 构建一个包含动态详细信息的路由，并为删除操作设置必要的参数。
     *
     * @param data 包含要展示的动态详细信息的字符串。
     */
    fun openMomentDetail(data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Passes the moment data with fixed page-source values and a localized delete-comment
        // label.
        Router.route("/moment/detail")
            .addParameter("string_moment", data)
            .addParameter("dot_page", "hot_topic")
            .addParameter("delete_comment_from_page", LocaleManager.getString2(WebViewStrings.deleteComment))
            .build()
    }

    /**
     * 导航到发布动态的页面。
     * 构建一个包含选定数据的路由，以供用户发布动态。
     *
     * @param data 包含用户要发布的数据的字符串。
     */

    fun openMomentPublish(data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Passes the selected data with a fixed referring-page value.
        Router.route("/moment/publish")
            .addParameter("string_select_data", data)
            .addParameter("creat_moment_refer_page", "topic")
            .build()
    }

    private val TAG: String = GalleryImageSaver::class.java.simpleName
}
