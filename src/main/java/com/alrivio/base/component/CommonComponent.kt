/*
 * Connects BaseComponent callbacks to an AndroidX LifecycleRegistry and owns a ViewModelStore, so
 * the component can serve as both lifecycle owner and view-model owner. The start, resume, pause
 * and stop overrides call super first and then move the registry. Create and destroy reach the
 * registry only through dispatchCreate and dispatchDestroy. Destroy also clears view models and
 * cancels the lifecycle coroutine scope.
 */
package com.alrivio.base.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import component.BaseComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class CommonComponent : BaseComponent(), ViewModelStoreOwner, LifecycleOwner {

  final override val viewModelStore = ViewModelStore()

  private val lifecycleRegistry = LifecycleRegistry(this)

  final override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  override fun onPause() {
    super.onPause()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  }

  override fun onResume() {
    super.onResume()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
  }

  override fun onStart() {
    super.onStart()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
  }

  override fun onStop() {
    super.onStop()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
  }


  internal open val lifecycleScope: CoroutineScope = lifecycle.coroutineScope

  /** The same scope under the name the components use: cancelled when the component is destroyed. */
  val componentScope: CoroutineScope get() = lifecycleScope


  internal open fun dispatchCreate() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
  }

  /**
   * View models are cleared and coroutines cancelled before the registry reaches DESTROYED.
   */
  internal open fun dispatchDestroy() {
    viewModelStore.clear()
    lifecycleScope.cancel()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  }


}
