/*
 * Scales Android resources so a design measured in pt spans the full screen width, by overwriting
 * DisplayMetrics.xdpi. adaptResources works out the target xdpi and, unless the screen and design
 * widths are unchanged, passes it to applyXdpi. applyXdpi sets it on the given resources, the last
 * adapted Resources, the AppState context and, by reflection, every DisplayMetrics field found on
 * the Resources class chain. All state lives in the companion: cached widths and xdpi, the last
 * adapted Resources and the reflected field list, which is built once and then reused.
 */
package display.adapt

import android.content.res.Resources
import android.util.DisplayMetrics
import app.common2.AppState
import java.lang.reflect.Field

/**
 * 屏幕适配类
 *
 * 通过修改 xdpi，使以 pt 为单位的设计稿宽度正好铺满屏幕宽度
 */
class ScreenAdapter {
    companion object {
        private var screenWidth:Int = -1
        private var designWidth:Int = -1
        private var screenHeight:Int = -1
        private var designHeight:Int = -1
        private var xdpi:Float = -1f
        private var appResources: Resources? = null
        private var cachedFields: MutableList<Field>? = null

        /**
         * Example: a screen 1080 px wide with designWidth 375 gives 1080 * 72 / 375 = 207.36 as
         * the target xdpi.
         */
        fun adaptResources(resources:Resources, designWidth : Int, isApplication:Boolean = false):Resources{

            // 1pt = xdpi / 72 px，令 designWidth 个 pt 等于屏幕宽度
            var targetXdpi = (resources.displayMetrics.widthPixels * 72f / designWidth)
            // Fast path: the screen width and design width match the last run, so the cached xdpi
            // is reused without reflection. An xdpi above zero shows that an earlier run finished.
            if(resources.displayMetrics.widthPixels == screenWidth && designWidth == Companion.designWidth && xdpi > 0f){
                resources.displayMetrics.xdpi = xdpi
                return resources
            }

            Companion.screenWidth = resources.displayMetrics.widthPixels
            Companion.designWidth = designWidth
            applyXdpi(resources,targetXdpi,isApplication)

            // This is stored only after applyXdpi, so that call still updated the Resources
            // adapted last time.
            appResources = resources
            return resources
        }

        private fun applyXdpi(resources: Resources, newXdpi:Float, isApplication:Boolean = false) {
            resources.displayMetrics.xdpi = newXdpi
            xdpi = newXdpi
            appResources?.displayMetrics?.xdpi = newXdpi
            if(!isApplication){
                AppState.context.resources.displayMetrics.xdpi = newXdpi
            }

            applyXdpiToFields(resources,newXdpi)
        }

        /**
         * Reuses the fields found on the first Resources class. A field that cannot be read is
         * printed and skipped.
         */
        private fun applyXdpiToCachedFields(resources:Resources,newXdpi:Float){
            if(cachedFields == null)return
            for (f in cachedFields!!){
                try {
                    val metrics = f[resources] as DisplayMetrics
                    metrics.xdpi = newXdpi
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        // 首次调用时反射查找 Resources 及其父类中的 DisplayMetrics 字段并缓存
        private fun applyXdpiToFields(resources: Resources, newXdpi:Float){
            if (cachedFields==null) {
                cachedFields = ArrayList<Field>()
            } else {
                applyXdpiToCachedFields(resources,newXdpi)
                return
            }

            // Walks from the runtime class up through its superclasses. The walk ends at a class
            // that declares no fields or at the top of the chain.
            var superClass: Class<*> = resources.javaClass
            var rootElement: Array<Field>? = superClass.declaredFields

            while (rootElement != null && rootElement.size > 0) {
                for (f in rootElement) {
                    // This also matches fields typed as a supertype such as Object.
                    // readDisplayMetrics then drops any field whose value is null or is not a
                    // DisplayMetrics.
                    if (f.type.isAssignableFrom(DisplayMetrics::class.java)) {
                        f.isAccessible = true
                        val displayMetrics: DisplayMetrics? = readDisplayMetrics(resources, f)
                        if (displayMetrics != null) {
                            cachedFields?.add(f)
                            displayMetrics.xdpi = newXdpi
                        }
                    }
                }

                superClass = superClass.superclass ?: break
                rootElement = superClass.declaredFields

            }
        }

        /**
         * Clears the cached widths and xdpi so the next adaptResources recomputes. The reflected
         * fields and the stored Resources are kept.
         */
        fun reset(){
            screenWidth = -1
            designWidth = -1
            screenHeight = -1
            designHeight = -1
            xdpi = -1f
        }

        /**
         * Any exception, including a failed cast of a null value, yields null, so that field is
         * not cached.
         */
        private fun readDisplayMetrics(resources: Resources, field: Field): DisplayMetrics? {
            try {
                return field.get(resources) as DisplayMetrics
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Puts the system's own xdpi back on the system resources, the stored Resources and the
         * AppState context.
         */
        fun adaptToSystem(){
            val sysRes = Resources.getSystem()
            val targetXdpi = Resources.getSystem().displayMetrics.xdpi
            applyXdpi(sysRes,targetXdpi)
        }
    }
}
