/*
 * On a click, records the public_tab search analytics event first, then navigates to a new
 * fragment from SearchTabFragment.createFragment.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics2.AnalyticsTracker as EventTracker
import android.view.View
import app.navigation2.NavigationManager
import com.cydanix.feature.echo.echo_api.search.SearchTabFragment
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class SearchClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventTracker.trackEvent("public_tab", "search")
        NavigationManager.navigate(SearchTabFragment.createFragment())
    }
}
