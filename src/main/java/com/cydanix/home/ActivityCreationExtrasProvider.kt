/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity, preferring the
 * caller-given provider over the activity's defaults.
 */
package com.cydanix.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is looked up only when no provider was given, and requireActivity throws if
        // the fragment is detached at that moment.
        return extrasProvider?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
