/*
 * Returns the first fragment, in the manager's list order, whose userVisibleHint is true, or null
 * when none is.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal fun FragmentManager.getFirstVisibleFragment(): Fragment? {
    for (fragment in fragments) {
        if (fragment.userVisibleHint) {
            return fragment
        }
    }
    return null
}
