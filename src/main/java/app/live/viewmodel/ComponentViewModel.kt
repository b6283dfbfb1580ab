/*
 * Creates ViewModels lazily for a component and reads a store owner out of a Lazy.
 */
package app.live.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alrivio.base.component.CommonComponent
import kotlin.reflect.KClass

fun Lazy<out ViewModelStoreOwner>.asStoreOwner() = resolveStoreOwner(this)
/**
 * Reading value runs the initializer on the first call and returns the cached owner after that.
 */
fun resolveStoreOwner(storeOwnerLazy: Lazy<ViewModelStoreOwner>) = storeOwnerLazy.value

@MainThread
inline fun <reified VM : ViewModel> CommonComponent.createViewModelLazy(
        viewModelClass: KClass<VM>,
        noinline storeProducer: () -> ViewModelStore,
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // With no factory given, NewInstanceFactory is used, which needs a no-argument ViewModel
    // constructor.
    val factoryPromise = factoryProducer ?: { ViewModelProvider.NewInstanceFactory() }

    // The producers run on the first access to value, and that ViewModel is kept.
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
