/*
 * Returns the same fragment that was captured at construction on every invoke.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment

internal class FragmentOwnerLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
