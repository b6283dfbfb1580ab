package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * A view model of [viewModelClass] from the store that [storeProducer] gives, created on first
 * use (with a no-argument constructor unless a factory is given).
 */
fun <VM : ViewModel> createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })

/**
 * The view model of type VM held by [ownerProducer]'s store (this owner's own store by default),
 * created on first use.
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)
