/*
 * Builds a presenter context for a component tree and binds it to the tree. The kind of context
 * depends on whether a view, a model or both are supplied. The tree is initialized before the
 * context is attached and registered with the lifecycle after.
 */
package component.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alrivio.base.component.TreeNodeComponent
import com.alrivio.base.component.utils.ComponentLifecycleManager
import componentcontext.ComponentContext
import componentcontext.ModelComponent
import componentcontext.ViewComponent
import componentcontext.ViewModelComponent2

object ComponentBinder {

    /**
     * Both non-null gives ViewModelComponent2, only one gives ViewComponent or ModelComponent, and
     * neither gives a plain ComponentContext.
     */
    fun createPresenter(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        rootComponent: TreeNodeComponent,
        view: Any?,
        model: Any?
    ): ComponentContext {
        return if (view != null && model != null) {
            ViewModelComponent2(context, lifecycleOwner, rootComponent, view, model)
        } else if (view != null) {
            ViewComponent(context, lifecycleOwner, rootComponent, view)
        } else if (model != null) {
            ModelComponent(context, lifecycleOwner, rootComponent, model)
        } else {
            ComponentContext(context, lifecycleOwner, rootComponent)
        }
    }

    fun bind(
        rootComponent: TreeNodeComponent,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        view: Any? = null,
        model: Any? = null
    ) {
        // Initialization runs before attach, so the tree is ready when the presenter arrives;
        // lifecycle registration comes last.
        rootComponent.initAll()
        val presenter = createPresenter(context, lifecycleOwner, rootComponent, view, model)
        rootComponent.attach(presenter)
        ComponentLifecycleManager.register(lifecycleOwner.lifecycle, rootComponent)
    }
}
