/*
 * Binds an already inflated layout with a ConstraintLayout root to four fields, icon, title, mess
 * and close, found under the root by the joinFamily ids in ViewIds. The first missing id throws
 * with its resource name, and the root is cast only in the return.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateTextView;

import app.msgapi.ViewIds;

public final class TopFloatJoinFamilyRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView mess;

  /**
   * A StateTextView, so the view under ViewIds.joinFamilyClose must be of that class, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final StateTextView close;

  public TopFloatJoinFamilyRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView mess,
      @NonNull StateTextView close) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.mess = mess;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFloatJoinFamilyRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The short field names are filled from prefixed ids, and only these lookups set which id
      // goes to which field.
      id = ViewIds.joinFamilyIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.joinFamilyTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.joinFamilyMess;
      TextView mess = ViewBindings.findChildViewById(rootView, id);
      if (mess == null) {
        break missingId;
      }

      id = ViewIds.joinFamilyClose;
      StateTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new TopFloatJoinFamilyRequestBinding((ConstraintLayout) rootView, icon, title, mess,
          close);
    }
    // getResourceName needs an id these resources know; otherwise it throws
    // Resources.NotFoundException in place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
