/*
 * Drives one runtime-permission request through a PermissionView. requestPermissions drops
 * permissions that are already granted or that the PermissionPolicy declines, asks the view to
 * request the rest, and later shows their descriptions. onRequestPermissionsResult then reports
 * the outcome to the stored callback. deniedPermissions is shared state that both entry points
 * rebuild, so the delayed description refresh reads whichever list is current at that moment.
 */
package app.permission5

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.common2.AppState
import app.permission3.PermissionLogger
import app.permission3.PermissionManager
import app.permission4.PermissionCallback
import app.permission4.PermissionPolicy
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import permission.PermissionConfig

class PermissionRequester(private val view: PermissionView, private val strategy: PermissionPolicy) {
    /**
     * Null until the first request. It holds the permissions still to ask for, and after a result,
     * the ones the user refused.
     */
    private var deniedPermissions: MutableList<String>? = null
    private var callback: PermissionCallback? = null

    fun requestPermissions(permissions: Array<String>?, listener: PermissionCallback?) {
        PermissionLogger.logger.info(TAG, "requestPermissions:: permissions=" + JsonUtils.toJson(permissions))
        this.callback = listener
        // Null or empty input closes the view without calling the listener.
        if (permissions.isNullOrEmpty()) {
            view.close()
            return
        }
        deniedPermissions = ArrayList<String>()
        for (permission in permissions) {
            // A permission is kept only if it is not yet granted and the policy agrees to ask for
            // it.
            if (ContextCompat.checkSelfPermission(AppState.getContext(), permission) != PackageManager.PERMISSION_GRANTED &&
                strategy.isRequestPermission(permission)
            ) {
                deniedPermissions!!.add(permission)
            }
        }
        PermissionLogger.logger.info(TAG, "requestPermissions:: deniedPermissions = $deniedPermissions")
        // Nothing is left to ask, so onGranted receives the full input, including permissions the
        // policy chose not to request.
        if (deniedPermissions.isNullOrEmpty()) {
            view.close()
            listener?.onGranted(permissions.toList())
            return
        }

        // remains 始终为空，下面的拒绝分支不会进入
        val remains = ArrayList<String>()

        if (remains.isNotEmpty()) {
            PermissionLogger.logger.warn(
                TAG, "requestPermissions:: all permissions can't request, " +
                        "permissions = " + remains + ", treat as denied"
            )
            view.close()
            listener?.onDenied(remains)
            return
        }

        PermissionLogger.logger.info(
            TAG, "requestPermissions:: following permissions can request, " +
                    "start request for permissions = " + remains
        )
        // Runs 500 ms later on the main thread, after requestPermissionsCompat below has been
        // called. If a result arrives first, it shows descriptions for the refused list instead.
        ThreadUtils.runOnMainDelayed(500) {
            updateDeniedView()
        }
        // Either location permission stores the current time under
        // perf_permission_location_last_request_time.
        if (deniedPermissions != null && (deniedPermissions!!.contains(Manifest.permission.ACCESS_FINE_LOCATION) || deniedPermissions!!.contains(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            PermissionLogger.logger.info(TAG, "requestPermissions :: record request location permission time")
            StorageManager.getFallbackStorage()
                .put("perf_permission_location_last_request_time", System.currentTimeMillis())
        }
        view.requestPermissionsCompat(deniedPermissions?.toTypedArray<String?>())
    }

    private fun updateDeniedView() {
        if (deniedPermissions == null) {
            view.showDesc(null)
            return
        }
        val configs: MutableList<PermissionConfig?> = ArrayList<PermissionConfig?>()
        for (permission in deniedPermissions!!) {
            if (strategy.isPermissionAllowed(permission)) {
                configs.add(PermissionManager.findPermission(permission))
            }
        }
        // Example: configs with priorities 2, 1 and a null config sort as null, 1, 2. The title
        // set then keeps the first config for each title, so two permissions sharing a title are
        // shown once.
        configs.sortWith(PriorityComparator())
        val set: MutableSet<String?> = HashSet<String?>()
        val tmpList: MutableList<PermissionConfig?> = ArrayList()
        for (config in configs) {
            if (set.add(config?.title)) {
                tmpList.add(config)
            }
        }
        view.showDesc(tmpList)
    }

    fun onRequestPermissionsResult(permissions: Array<String?>, grantResults: IntArray) {
        PermissionLogger.logger.info(
            TAG,
            "onRequestPermissionsResult:: permissions=" + JsonUtils.toJson(permissions) + ", grantResults=" + JsonUtils.toJson(
                grantResults
            )
        )
        // Rebuilt from the result, so onDenied and any later description refresh see only the
        // refused permissions.
        deniedPermissions = ArrayList<String>()
        permissions.filterNotNull().forEachIndexed { i, permission ->
            val grant = grantResults[i] == PackageManager.PERMISSION_GRANTED
            // Writes the key permission name plus _refuse as true into the fallback storage, once
            // for each non-null entry.
            recordRefuse(permission)
            if (!grant) {
                deniedPermissions!!.add(permission)
            }
        }

        // When every returned permission is granted, onGranted gets the non-null names; otherwise
        // onDenied gets the refused subset. The view closes in both cases.
        if (deniedPermissions!!.isEmpty()) {
            callback?.onGranted(permissions.filterNotNull())
        } else {
            PermissionLogger.logger.info(
                TAG,
                "onRequestPermissionsResult:: deniedPermissions =" + JsonUtils.toJson(deniedPermissions)
            )
            callback?.onDenied(deniedPermissions)
        }
        view.close()
    }

    private fun recordRefuse(permission: String?) {
        StorageManager.getFallbackStorage().put("${permission}_refuse", true)
    }

    class PriorityComparator : Comparator<PermissionConfig?> {
        override fun compare(o1: PermissionConfig?, o2: PermissionConfig?): Int {
            // Null configs and null priorities compare lowest, so they come first; equal
            // priorities keep their order because sortWith is stable.
            return compareValues(o1?.priority, o2?.priority)
        }
    }

    private val TAG = PermissionRequester::class.java.simpleName
}
