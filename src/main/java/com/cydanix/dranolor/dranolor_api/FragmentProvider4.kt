/*
 * Supplies a fixed fragment and returns the same instance on every call.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment

private class FragmentProvider4(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
