/*
 * Starts a Fragment inside a container Activity chosen by a launch-mode number. launchRoute reads
 * the fragment class, request code, result receiver, mode and window styling from a Route2, then
 * packs the route parameters into a Bundle and the styling into ContainerOptions. It hands these
 * to startFragmentForResult or startActivity2, and both build their Intent through createIntent.
 * createIntent picks the Activity class from the mode and writes the fragment class name, styling
 * extras and arguments into the Intent.
 */
package app.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleUtils
import app.log2.LogFacade
import app.route.Route2
import app.router2.Router
import app.uikit.UiKitLogs
import com.alrivio.core.uikit.container.activity.AutoRotateContainerActivity
import com.alrivio.core.uikit.container.activity.SingleInstanceContainerActivity
import com.alrivio.core.uikit.container.activity.SingleTaskContainerActivity
import com.alrivio.core.uikit.container.activity.SingleTopContainerActivity
import com.alrivio.core.uikit.container.activity.StandardContainerActivity
import com.alrivio.core.uikit.container.activity.TranslucentContainerActivity

object ContainerLauncher {
    val TAG = ContainerLauncher::class.java.simpleName

    /**
     * 容器窗口模式的key
     */
    const val LAUNCH_MODE_KEY = "container_launch_mode"

    /**
     * 标准模式
     */
    const val STANDARD_MODE = 0

    /**
     * 自动旋转模式
     */
    const val AUTO_ROTATE_MODE = 0x10

    /**
     * 透明模式
     */
    const val TRANSLUCENT_MODE = 0x11

    /**
     * 单例且保持在栈底模式
     */
    const val SINGLE_TASK_MODE = 0x01

    /**
     * 单例且保持在栈顶模式
     */
    const val SINGLE_TOP_MODE = 0x02

    /**
     * 创建单独的启动栈
     */
    const val SINGLE_INSTANCE_MODE = 0x03

    /**
     * Starts the container with no result; nothing happens when context is null.
     */
    @JvmStatic
    fun startActivity2(
        context: Context?,
        fragmentClass: Class<out Fragment?>?,
        bundle: Bundle?,
        options: ContainerOptions?,
    ) {
        val intent = createIntent(context, fragmentClass, bundle, options)
        if (context is Activity) {
            context.startActivity(intent)
        } else if (context != null) {
            // A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because starting an activity
            // from outside an Activity requires a new task.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The intent is built from the fragment's own context, and the result returns to that
     * fragment's onActivityResult. Nothing starts if the fragment or the intent is null.
     */
    @JvmStatic
    fun startFragmentForResult(
        fragment: Fragment?,
        fragmentClass: Class<out Fragment>?,
        requestCode: Int,
        bundle: Bundle?,
        options: ContainerOptions?,
    ) {
        val context = fragment?.context
        val intent =
            createIntent(context, fragmentClass, bundle, options)
        if (intent != null && fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Always returns null, whether or not anything was launched.
     */
    @JvmStatic
    fun launchRoute(route: Route2): Any? {
        @Suppress("UNCHECKED_CAST")
        val fragmentClass: Class<out Fragment> = route.info?.getComponentClass() as? Class<out Fragment> ?: run {
            UiKitLogs.logger.error(TAG, "startFragment :: fragment class not found for route $route")
            return null
        }
        // A missing extra gives -1, which the requestCode > 0 test below treats as no result
        // wanted.
        val requestCode = route.extra?.requestCode ?: -1
        val resultReceiver = route.extra?.resultReceiver
        val launchMode = route.getInt(LAUNCH_MODE_KEY, STANDARD_MODE)
        val statusColor = route.getInt("container_status_color", -1)
        // These keys must hold real Boolean values; anything else, such as the string "true",
        // reads as false.
        val immersive = (route.getValue("container_immersive") as? Boolean) ?: false
        val lightStatus = (route.getValue("container_light_status") as? Boolean) ?: false
        val windowColor = route.getInt("container_window_color", -1)

        // Route parameters become the fragment arguments carried in the intent.
        val bundle = BundleUtils.putAll(Bundle(), route.parameters)
        val options = ContainerOptions(
            mode = launchMode,
            isImmersive = immersive,
            statusColor = statusColor,
            isLightStatus = lightStatus,
            windowColor = windowColor
        )
        // A result is requested only with a positive code and a Fragment receiver. For example,
        // code 0 or a non-Fragment receiver falls through to a plain launch.
        if (requestCode > 0 && resultReceiver is Fragment) {
            startFragmentForResult(resultReceiver, fragmentClass, requestCode, bundle, options)
        } else {
            // Unless Router.getAppContext() returns an Activity, startActivity2 adds
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity2(Router.getAppContext(), fragmentClass, bundle, options)
        }
        return null
    }

    /**
     * Logs an error and returns null when fragmentClass is null; otherwise it returns a new
     * Intent.
     */
    fun createIntent(
        context: Context?,
        fragmentClass: Class<out Fragment?>?,
        bundle: Bundle?,
        options: ContainerOptions?,
    ): Intent? {
        var intent: Intent? = null
        val className = fragmentClass?.name
        if (className != null) {
            LogFacade.info(TAG, "start :: launching fragment $className")
            val mode: Int? = options?.mode
            // Modes are matched as exact values, not bit flags, so 0x11 selects translucent rather
            // than combining 0x10 with 0x01. Null options or an unknown value such as 0x12 fall
            // back to StandardContainerActivity.
            val target: Class<out Activity?> = when (mode) {
                STANDARD_MODE -> StandardContainerActivity::class.java
                SINGLE_TASK_MODE -> SingleTaskContainerActivity::class.java
                SINGLE_TOP_MODE -> SingleTopContainerActivity::class.java
                SINGLE_INSTANCE_MODE -> SingleInstanceContainerActivity::class.java
                AUTO_ROTATE_MODE -> AutoRotateContainerActivity::class.java
                TRANSLUCENT_MODE -> TranslucentContainerActivity::class.java
                else -> StandardContainerActivity::class.java
            }

            intent = Intent(context, target).apply {
                putExtra("container_fragment_class", className)
                // Without options, the defaults -1 and false are written, the same defaults
                // launchRoute uses.
                putExtra("container_status_color", options?.statusColor ?: -1)
                putExtra("container_immersive", options?.isImmersive ?: false)
                putExtra("container_light_status", options?.isLightStatus ?: false)
                putExtra("container_window_color", options?.windowColor ?: -1)
                // When bundle is null, the arguments extra is left out rather than written empty.
                if (bundle != null) {
                    putExtra("container_fragment_arguments", bundle)
                }
            }
        } else {
            UiKitLogs.logger.error(TAG, "start :: fragmentClass is empty")
        }
        return intent
    }
}
