/*
 * Serves the view model to ViewModelHolder callers by caching viewModel2 once.
 */
package com.alrivio.base.component

import androidx.lifecycle.ViewModel
import app.viewmodel2.ViewModelHolder

abstract class RootMVVMComponent<VIEW, MODEL, VM : ViewModel>
  : MVVMComponent<VIEW, MODEL, VM>(), ViewModelHolder<VM> {

  /**
   * Because viewModel2 is open, this pins whatever a subclass override returns on the first call.
   */
  private val rootViewModel = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
    this.viewModel2
  }

  override fun getViewModel(): VM = rootViewModel.value

}
