/*
 * Checks runtime permissions against the platform and requests only the ones not yet granted, by
 * launching PermissionActivity with a wrapping callback. A request first logs the caller's stack
 * trace, then filters out permissions already granted, and reports success at once when nothing is
 * missing. If a location permission is missing, LocationPermission is checked before any prompt
 * appears. Granted results are forwarded at once; denied results are forwarded after 100 ms on the
 * main looper. The config-based request delegates to the shared defaults in PermissionManager.
 */
package app.permission4

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission3.PermissionLogger
import app.util5.JsonUtils
import app.util5.PermissionUtils
import com.alrivio.core.permission.ui.PermissionActivity
import permission2.LocationPermission

class PermissionManagerImpl : PermissionManager {

    private val tag = PermissionManagerImpl::class.java.simpleName

    override fun hasPermission(activity: Activity, permissions: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permissions
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(
        context: Context,
        permissions: Array<String>?,
        callable: PermissionCallback?
    ) {
        // The stack trace string comes from a fresh Exception that is never thrown, so the log
        // records who started the request.
        PermissionLogger.logger.i(
            tag,
            "requestPermission :: permissions=${JsonUtils.toJson(permissions)}, callFrom = ${
                Log.getStackTraceString(Exception())
            }"
        )

        // A null array yields an empty list, so it is treated like a request where everything is
        // already granted. Example: asking for camera and microphone with camera already granted
        // leaves only microphone in this list.
        val permissionToRequestList =
            (permissions?.filter {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            } ?: emptyList()).toList()
        if (permissionToRequestList.isNotEmpty()) {

            PermissionLogger.logger.d(
                tag,
                "requestPermission :: performing request permissions = ${permissionToRequestList.joinToString()}"
            )

            // The gate triggers when either location permission is still missing, even if other
            // permissions are in the same batch.
            if (permissionToRequestList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissionToRequestList.contains(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // When this check returns false, nothing is prompted and the caller gets onDenied
                // with the full input array, including permissions that were already granted.
                if (!LocationPermission.isLocationPermissionLimited()) {
                    PermissionLogger.logger.w(
                        tag,
                        "requestPermission :: location permission can't request now"
                    )
                    callable?.onDenied(permissions?.toList() ?: emptyList())
                    return;
                } else {
                    PermissionLogger.logger.d(
                        tag,
                        "requestPermission :: location permission can be request"
                    )
                }
            }

            if (permissionToRequestList.isNotEmpty()) {
                PermissionActivity.launch(context, permissionToRequestList.toTypedArray(), object: PermissionCallback {

                    override fun onGranted(permissions: List<String>?): Boolean {
                        PermissionLogger.logger.i(
                            tag,
                            "requestPermission:: onGranted=${JsonUtils.toJson(permissions)}"
                        )
                        callable?.onGranted(permissions)
                        return false
                    }

                    override fun onDenied(permissions: List<String>?): Boolean {
                        PermissionLogger.logger.i(
                            tag,
                            "requestPermission:: onDenied=${JsonUtils.toJson(permissions)}"
                        )
                        // The denial reaches the caller 100 ms later through the main looper,
                        // while this callback itself returns immediately.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            callable?.onDenied(permissions)
                        }, 100)
                        return false
                    }
                })
            } else {
                PermissionLogger.logger.w(
                    tag,
                    "requestPermission :: not permission can be request now"
                )
                callable?.onGranted(permissions?.toList() ?: emptyList())
            }
        } else {
            PermissionLogger.logger.d(
                tag,
                "requestPermission :: all permission has been granted, no need to request}"
            )

            // Reports the full input list, or an empty list when the input was null.
            callable?.onGranted(permissions?.toList() ?: emptyList())
        }

    }

    override fun requestPermissionsWithConfig(
        context: Context,
        permissions: Array<String>?,
        init: PermissionResultConfig.() -> Unit
    ) {
        return PermissionManager.PermissionManagerDefaults.requestPermissionsWithConfig(
            this,
            context,
            permissions,
            init
        )
    }

    override fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean {
        // True only when the permission is currently denied and the system would not show a
        // rationale for it.
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        ) && ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_DENIED
    }

    override fun openAppSettings(context: Context) {
        PermissionLogger.logger.i(tag, "goPermissionSetting ::")

        // Opening the settings is handed entirely to PermissionUtils.runBackgroundTask.
        PermissionUtils.runBackgroundTask(context)
    }
}
