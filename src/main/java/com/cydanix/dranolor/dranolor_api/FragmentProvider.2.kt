package com.cydanix.dranolor.dranolor_api

import androidx.fragment.app.Fragment

/**
 * Every call returns the same fragment instance given at construction.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * 返回当前宿主 Fragment。
     */
    override fun invoke(): Fragment = fragment
}
