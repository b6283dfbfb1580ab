/*
 * Resolves VM through ViewModelResolver on first read of viewModel2.
 */
package com.alrivio.base.component

import androidx.lifecycle.ViewModel
import component.util.ViewModelResolver

abstract class MVVMComponent<VIEW, MODEL, VM : ViewModel> : ViewModelComponent<VIEW, MODEL>() {
  /**
   * With PUBLICATION, racing first reads may each resolve, but only the first stored value is
   * kept.
   */
  private val viewModel = lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
    ViewModelResolver.resolve<VM>(this)
  }

  open val viewModel2: VM
    get() = viewModel.value
}
