/*
 * Carries out a resolved route according to its type: it starts an activity, creates a fragment
 * with the route parameters as its arguments, or creates a plain component. consume() wraps the
 * work in markExecution and markCleanup. It returns the created instance, null for activities, or
 * Unit for unsupported types. Failures inside the helpers, including exceptions from reflective
 * construction, are recorded on the task with setError code 2 instead of being thrown, and success
 * calls resetCode.
 */
package app.router3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bundle.BundleUtils
import route.RouteType
import app.route2.RoutingTask
import app.router2.LoggerProvider
import routing.CallConsumer

class NavigationConsumer(private val context: Context?) : CallConsumer() {
    private val tag: String = NavigationConsumer::class.java.simpleName

    /**
     * Priority 0, together with match() accepting every task, lets this consumer take any task not
     * claimed by a consumer sorted before it in Router's descending order.
     */
    override fun getPriority(): Int = 0

    override fun match(call: RoutingTask<*>): Boolean = true

    /**
     * Creates the component through a reflective no-arg constructor. The result is null when the
     * context is null, when the route info or its class is missing, or when construction throws;
     * in the last case the exception message is recorded as the error.
     */
    private fun RoutingTask<*>.getComponent2(): Any? {
        LoggerProvider.getLogger()?.i(tag, "getComponent(path = ${this.route?.path})")

        val route = requireRoute()

        // A null context fails the task before any instance is created.
        if (context == null) {
            LoggerProvider.getLogger()?.d(tag, "getComponent :: mContext is NULL!")
            setError(
                2,
                "getComponent failed, context shouldn't be null"
            )
            return null
        }

        var component: Any? = null
        try {
            component = route.info?.getComponentClass()?.newInstance()
            this.resetCode()
        } catch (e: Exception) {
            setError(
                2,
                "getComponent exception, ${e.message}"
            )
            LoggerProvider.getLogger()?.e(tag, "getComponent :: exp = ${e.message}")
            e.printStackTrace()
        }
        return component
    }

    /**
     * Same flow as getComponent2, but the instance must be a Fragment and receives the route
     * parameters as arguments.
     */
    private fun RoutingTask<*>.getFragment2(): Fragment? {
        LoggerProvider.getLogger()?.i(tag, "getFragment(path = ${this.route?.path})")

        val route = requireRoute()

        if (context == null) {
            LoggerProvider.getLogger()?.e(tag, "getFragment :: mContext is NULL!")
            setError(
                2,
                "getFragment failed, context shouldn't be null"
            )
            return null
        }

        var fragment: Fragment? = null
        try {
            // as? Fragment turns an instance of any other class into null, which leads to the
            // error branch below instead of throwing.
            fragment = route.info?.getComponentClass()?.newInstance() as? Fragment
            // apply parameters
            fragment?.arguments = BundleUtils.putParameters(Bundle(), route.parameters)
            if (null != fragment) {
                this.resetCode()
            } else {
                LoggerProvider.getLogger()?.e(tag, "getFragment :: unable to create fragment instance")
                setError(
                    2,
                    "getFragment failed, unable to create fragment instance"
                )
            }
        } catch (e: Exception) {
            setError(
                2,
                "getFragment exception, ${e.message}"
            )
            LoggerProvider.getLogger()?.e(tag, "getFragment :: exp = ${e.message}")
            e.printStackTrace()
        }
        return fragment
    }

    /**
     * Starts the route's activity, either directly or for a result. The outcome is recorded on the
     * task and nothing is returned.
     */
    private fun RoutingTask<*>.startActivity3() {
        val route = this.route
        LoggerProvider.getLogger()?.i(tag, "startActivity(path = ${route?.path}, extra = ${route?.extra})")

        val route2 = requireRoute()
        if (context == null) {
            LoggerProvider.getLogger()?.e(tag, "startActivity :: mContext is NULL!")
            setError(2, "context shouldn't be null")
            return
        }

        val activityClass = route2.info?.getComponentClass()
        if (activityClass != null) {
            val extra = route2.extra

            // 解析目标intent
            val intent = (extra?.intent as? Intent) ?: Intent()
            intent.setClass(context, activityClass)
            BundleUtils.putExtras(intent, route2.parameters)

            // A value of -1 means no result is wanted. The for-result path needs both a code other
            // than -1 and a receiver; for example, code 5 with no receiver still does a plain
            // start.
            val requestCode = extra?.requestCode ?: -1
            val resultReceiver = extra?.resultReceiver
            when {
                requestCode == -1 || resultReceiver == null -> {
                    LoggerProvider.getLogger()?.d(tag, "startActivity :: startActivity, flags = ${"0x%x".format(intent.flags)}")
                    // NEW_TASK lets a non-Activity context start the activity. It is added after
                    // the log line, so the log shows only the caller's flags.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    (context as? Context)?.startActivity(intent)

                    this.resetCode()
                }

                else -> {
                    LoggerProvider.getLogger()?.d(tag, "startActivity :: startActivityForResult, code = ${requestCode}")
                    // The result returns to the Activity or Fragment that launched the intent.
                    // Transitions are passed as options only when they are a Bundle.
                    when (resultReceiver) {
                        is Activity -> {
                            resultReceiver.startActivityForResult(intent, requestCode, extra?.transitions as? Bundle)
                            this.resetCode()
                        }

                        is Fragment -> {
                            resultReceiver.startActivityForResult(intent, requestCode, extra?.transitions as? Bundle)
                            this.resetCode()
                        }

                        else -> {
                            LoggerProvider.getLogger()?.e(tag, "startActivity :: startActivityForResult : resultReceiver is not set")
                            setError(
                                2,
                                "call startActivityForResult but not set result receiver in Extra"
                            )
                        }
                    }
                }
            }
        } else {
            // Without a component class, no Intent is built and the task fails.
            setError(2, "activity component not found")
        }
    }

    override fun consume(call: RoutingTask<*>): Any? {
        LoggerProvider.getLogger()?.i(tag, "consume : route = $call")

        val route = call.route
        call.markExecution()
        var result: Any? = null
        // The type comes from the RouteInfo that Router.dispatch stored; a null info falls to the
        // else branch.
        when (route?.info?.getType()) {
            RouteType.ACTIVITY -> {
                call.startActivity3()
            }
            RouteType.FRAGMENT -> {
                result = call.getFragment2()
            }
            RouteType.COMPONENT -> {
                result = call.getComponent2()
            }
            else -> {
                call.code = 2
                call.setError(2, "Route Info is null or type not support, info = ${route?.info}")
                // Unit separates an unsupported route from the null that activity starts and
                // failed creations return.
                result = Unit
            }
        }
        // Closes the execution that markExecution opened once the chosen branch has returned.
        call.markCleanup()
        return result
    }
}
