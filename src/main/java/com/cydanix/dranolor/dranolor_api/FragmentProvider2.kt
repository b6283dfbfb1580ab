/*
 * Wraps a fragment as a function that returns that same instance on each call.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
