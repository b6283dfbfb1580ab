/*
 * Wraps a ChatGameInviteNotifyView as a binding root. The public, non-final rootView is never set
 * here, so getRoot returns whatever a caller last assigned, or null.
 */
package com.cydanix.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velneto.game.match.view.ChatGameInviteNotifyView;

public final class ViewStubChatGameInviteNotifyBinding implements ViewBinding {
  @NonNull
  public ChatGameInviteNotifyView rootView;

  @Override
  @NonNull
  public ChatGameInviteNotifyView getRoot() {
    return rootView;
  }
}
