/*
 * Handles the two buttons of the location-permission hint dialog: confirm opens this app's details
 * page in system settings so the user can grant access, and cancel does nothing. After opening
 * settings, confirm flags the owning RecommendFragment as having sent the user to a system
 * settings page.
 */
package com.alrivio.business.moment.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.permission3.PermissionManager
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import java.util.Locale

class LocationSettingsDialogListener(
    private val activity: Activity,
    private val fragment: RecommendFragment
) : UiKitTextHintDialog.TextHintClickListener {
    override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
        // Devices whose brand contains "vivo" get a hand-built app-details intent for this
        // package; every other device goes through the permission store's openAppSettings helper.
        if (Build.BRAND.lowercase(Locale.getDefault()).contains("vivo")) {
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(localIntent)
        } else {
            PermissionManager.getDefaultPermissionStore().openAppSettings(fragment.requireContext())
        }
        fragment.fromSystemPermissionSettingPageBack = true
    }
    override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
        //ignore
    }
}
