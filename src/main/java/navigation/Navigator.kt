/*
 * Navigator turns a Route2 into navigation. When the route is not of the "route" schema and names
 * a Fragment class, it builds that fragment itself and then shows it as a dialog or pushes it.
 * Every other route goes to Router.consumeRoute. It picks a context-bound navigator from the
 * route's result receiver, or falls back to NavigationManager.
 */
package navigation

import app.bundle.BundleUtils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.log2.LogFacade
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router

/**
 * 导航器，可以解析 Route 路由，导航到目标地址
 */
object Navigator {

    /**
     * Inside an object, javaClass is the object's own class, so the tag is "Navigator".
     */
    private val TAG = javaClass.simpleName

    /**
     * 导航到路由地址
     *
     * @param route 路由地址
     */
    @JvmStatic
    fun navigate(route: Route2): Any? {
        LogFacade.info(TAG, "navigate :: route = $route")

        var navigatableObject: Any? = null

        val componentClass = route.info?.getComponentClass()
        val schema = route.schema
        // A route with schema "route", or a component that is not a Fragment subclass, skips
        // direct fragment creation.
        if (schema != "route" && componentClass != null && Fragment::class.java.isAssignableFrom(componentClass)) {
            // newInstance needs a public no-argument constructor, and its exceptions are thrown
            // outside the try below.
            val navigatableObject1 =
                componentClass.newInstance() as Fragment

            // clear_stack defaults to false.
            val clearStack = route.getBoolean("clear_stack", false)

            val bundle = Bundle()
            BundleUtils.putParameters(bundle, route.parameters)

            navigatableObject1.arguments = bundle

            val resultReceiver = route.extra?.resultReceiver
            // An Activity is used directly. A Fragment goes through requireContext, which throws
            // if the fragment is not attached.
            val context: Context? = when (resultReceiver) {
                is Activity -> resultReceiver
                is Fragment -> resultReceiver.requireContext()
                else -> null
            }

            val navigator = if (context != null) {
                NavigationManager.getNavigator2(context)
            } else {
                NavigationManager
            }

            try {
                // A dialog is shown through showDialog, so clearStack has no effect on it.
                if (navigatableObject1 is DialogFragment) {
                    navigator.showDialog(navigatableObject1)
                } else {
                    navigator.navigateTo(FragmentNavBuilder().apply {
                        fragment = navigatableObject1
                        this.clearStack = clearStack
                    })
                }
            } catch (error: Exception) {
                // The failure is logged and swallowed, so the caller still gets null.
                LogFacade.error(
                    TAG, "navigate :: error, unable to navigate Fragment"
                )
                error.printStackTrace()
            }
        } else {
            navigatableObject = Router.consumeRoute(route)
        }

        // The fragment branch never assigns this value, so only the router branch can return
        // non-null.
        return navigatableObject
    }
}
