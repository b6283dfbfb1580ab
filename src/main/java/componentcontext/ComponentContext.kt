package componentcontext

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import view.refresh.ActivityHost
import app.exception.AppException
import app.viewmodel2.ViewModelHolder

/**
 * 组件上下文
 *
 */

open class ComponentContext(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val rootComponent: ActivityHost,
    var extend: ComponentExtend = ComponentExtend()
) {
    /**
     * 生命周期
     */
    val lifecycle = lifecycleOwner.lifecycle

    /**
     * 组件扩展属性
     */
    class ComponentExtend(
        map: MutableMap<String, Any> = mutableMapOf()
    )

    /**
     * 通过[addTaggedComponent]做的tag与component对应关系
     * K: Tag
     * V: Component
     */
    private val tagComponents: MutableMap<String, ActivityHost> = mutableMapOf()

    /**
     * 通过[addComponent]做的class与component对应关系
     * K: Component class name
     * V: Component
     */
    private val classComponents: MutableMap<String, ActivityHost> = mutableMapOf()


    /**
     * Components are keyed by canonical class name. Local and anonymous classes have none and are
     * rejected. A wrong COM type only fails at the caller's use site.
     */
    @Suppress("UNCHECKED_CAST")
    fun <COM : ActivityHost> getComponent(clazz: Class<COM>): COM? {
        val className = clazz.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        return classComponents[className] as COM?
    }

    /**
     * get an added component by tag
     *
     * @param tag tag of component
     * @param COM Component type
     */
    @Suppress("UNCHECKED_CAST")
    fun <COM : ActivityHost> getComponentByTag(tag: String?): COM? {
        // A null tag returns null instead of being looked up.
        if (tag == null) return null
        return tagComponents[tag] as COM?
    }

    /**
     * get root component cast to the requested type
     */
    @Suppress("UNCHECKED_CAST")
    fun <COM : ActivityHost> getRootComponent(): COM {
        // The cast is unchecked, so asking for the wrong type throws at the call site, not here.
        return rootComponent as COM
    }

    /**
     * get root component's view model
     */
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> getRootViewModel(): VM {
        // Throws if the root is not a ViewModelHolder or if its getViewModel returns null.
        return (rootComponent as? ViewModelHolder<*>)?.getViewModel() as VM?
            ?: throw AppException("rootComponent is not IRootViewModelComponent or RootMVVMComponent")
    }

    /**
     * add component keyed by its class name
     *
     * @param component not null
     */
    internal fun addComponent(component: ActivityHost) {
        // Adding a second component of the same class silently replaces the first, unlike tags.
        val className = component.javaClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        classComponents[className] = component
    }

    /**
     * add a tag component check if tag is unique
     *
     * @param tag tag of this component
     * @param component not null
     */
    internal fun addTaggedComponent(tag: String, component: ActivityHost) {
        // Tags must be unique. Nothing shown removes a tag, so one stays taken for this context's
        // lifetime.
        val exist = tagComponents[tag]
        if (exist != null) {
            throw AppException("repetitive tag error,tag: $tag is used by $exist")
        }
        tagComponents[tag] = component
    }
}
