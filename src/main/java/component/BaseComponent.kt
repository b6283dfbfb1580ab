/*
 * Base for components that register themselves with a ComponentContext and receive view lifecycle
 * callbacks. attach stores the context and registers the component, and adds it under its tag if
 * one is already set. Setting a tag after attach registers it at once, so either order of tag and
 * attach works.
 */
package component

import componentcontext.ComponentContext
import app.exception.AppException
import ui.lifecycle.ViewLifecycleListener

abstract class BaseComponent : ViewLifecycleListener {
    open var tag: String? = null
        set(value) {
            // A tag may be changed but never cleared, because assigning null throws.
            if (value == null) throw AppException("tag不能为null")
            field = value
            // Before attach, the context is not yet set, so attach registers the tag later.
            if (this::componentContext.isInitialized) {
                componentContext.addTaggedComponent(value, this)
            }
        }

    lateinit var componentContext: ComponentContext

    open fun attach(componentContext: ComponentContext) {
        this.componentContext = componentContext
        componentContext.addComponent(this)
        tag?.also { componentContext.addTaggedComponent(it, this) }
    }

    open fun onCreate(componentContext: ComponentContext) {
        return
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }
}
