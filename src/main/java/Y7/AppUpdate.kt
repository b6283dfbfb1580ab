// Short package name standing for Play app-update's com.google.android.play.core.appupdate types.
package Y7

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo

/** AppUpdateManagerFactory: a = create(context). */
object c_2 {
    @JvmStatic
    fun a(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)
}

/** AppUpdateOptions: d = newBuilder(appUpdateType). */
object d_2 {
    @JvmStatic
    fun d(appUpdateType: Int): AppUpdateOptions.Builder = AppUpdateOptions.newBuilder(appUpdateType)
}
