/*
 * On a click, logs an analytics event and opens the family task web page for the signed-in
 * member's family.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics2.AnalyticsTracker as EventTracker
import android.view.View
import app.auth5.AuthManager
import app.ui.SocialUrls
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class FamilyTaskClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventTracker.trackEvent("wp_tab", "open_task_cydanix")
        val family = AuthManager.getMemberManager().getMember().family
        // Without a family or a family id, an empty id is passed.
        val fid = if (family?.id != null) family.id.toString() else ""
        SocialUrls.openWebUrl(SocialUrls.getFamilyTaskUrl(fid))
    }
}
