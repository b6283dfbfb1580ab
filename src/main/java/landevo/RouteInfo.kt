/*
 * Describes one route by path, RouteType and component class, storing the class name so the class
 * can be reloaded by name when the cached reference is null.
 */
package landevo

import app.router2.LoggerAccessor
import route.RouteType

/**
 * 路由元数据
 */
class RouteInfo(
    /**
     * 路径
     */
    val path: String,
    /**
     * 组件类型
     */
    private val type: RouteType,
    /**
     * 组件类信息
     */
    componentClazz: Class<*>
) {
    /**
     * When Gson is built to honour Expose annotations, both flags false keep TAG out of
     * serialization and deserialization.
     */
    @field:com.google.gson.annotations.Expose(deserialize = false, serialize = false)
    private val TAG = RouteInfo::class.java.simpleName

    /**
     * 组件类名
     */
    val componentClassName = componentClazz.name

    private var componentClass: Class<*>? = componentClazz

    fun getComponentClass(): Class<*> {
        // Only the reload path logs, and only when LoggerAccessor returns a logger; Class.forName
        // throws if the name no longer resolves.
        if (componentClass == null) {
            LoggerAccessor.getLogger()?.let {
                it.v(TAG, "getComponentClass :: classname = $componentClassName")
            }
            componentClass = Class.forName(componentClassName)
        }
        return componentClass!!
    }

    fun getType(): RouteType {
        return type
    }

    override fun toString(): String {
        return "RouteInfo(path=$path, type=$type, " + "component=$componentClassName)"
    }
}
