/*
 * Contract for types that hand out their ViewModel of type VM.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

/**
 * Exposes its [ViewModel].
 */
interface ViewModelHolder<VM : ViewModel> {
    fun getViewModel(): VM
}
