/*
 * Dismisses the guide overlay if present and marks the guide as shown in storage keyed by the
 * current user id.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.auth5.AuthManager
import app.storage.mmkv.StorageManager

public class GuideDismissAction(
  private val `fragment`: NewCydanixTabFragment,
) : Function0<Unit> {
  public override operator fun invoke() {
    fragment.mOverlayGuideView?.dismiss()
    StorageManager.getStorage(AuthManager.getUserId()).put(NewCydanixTabFragment.Companion.guideShownKey(), true)
  }
}
