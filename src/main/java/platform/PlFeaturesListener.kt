package platform

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import org.json.JSONObject
import remote.IGuardCallback
import remote.IGuardService

/**
 * The binder the separate-process guard service hands out: asked for data, it answers through
 * the callback with the platform features it can read in its own process, as JSON.
 */
class PlFeaturesListener(private val context: Context) : IGuardService.Stub() {

    override fun getData(type: Int, callback: IGuardCallback?) {
        val info = context.applicationInfo
        val data = JSONObject().apply {
            put("type", type)
            put("package", context.packageName)
            put("pid", Process.myPid())
            put("uid", Process.myUid())
            put("debuggable", info != null && (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            put("sdk_int", Build.VERSION.SDK_INT)
        }
        callback?.onResult(data.toString())
    }
}
