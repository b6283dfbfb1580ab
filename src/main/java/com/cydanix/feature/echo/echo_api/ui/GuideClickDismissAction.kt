/*
 * Runs on a guide tap: it forwards the click to the image view, dismisses any overlay, then stores
 * the guide as shown for the current user.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.widget.ImageView
import app.auth5.AuthManager
import app.storage.mmkv.StorageManager

public class GuideClickDismissAction(
  private val view: ImageView,
  private val `fragment`: NewCydanixTabFragment,
) : Function0<Unit> {
  public override operator fun invoke() {
    view.performClick()
    fragment.mOverlayGuideView?.dismiss()
    StorageManager.getStorage(AuthManager.getUserId()).put(NewCydanixTabFragment.Companion.guideShownKey(), true)
  }
}
