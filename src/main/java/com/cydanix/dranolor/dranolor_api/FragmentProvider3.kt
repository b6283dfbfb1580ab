/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment

class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
