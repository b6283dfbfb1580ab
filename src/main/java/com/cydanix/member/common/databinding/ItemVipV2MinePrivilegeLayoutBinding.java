/*
 * Wraps an inflated item_vip_v2_mine_privilege_layout tree and keeps direct references to its two
 * RtlImageView and two TextView children under a ConstraintLayout root. inflate creates the tree
 * without attaching it, adds it to the parent only if asked, and then hands it to bind. bind
 * resolves each child by id once and either returns a binding with every field set or throws,
 * naming the first id it could not find. All fields are final, so a binding keeps pointing at the
 * views it was built from.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.rtl.RtlImageView;

public final class ItemVipV2MinePrivilegeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView imageEnd;

  @NonNull
  public final RtlImageView imageStart;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  public ItemVipV2MinePrivilegeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView imageEnd, @NonNull RtlImageView imageStart, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipV2MinePrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // adding the view yet, so bind runs on the same detached root in both cases.
    View root = inflater.inflate(Layout2.item_vip_v2_mine_privilege_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException
      // despite the Nullable annotation, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipV2MinePrivilegeLayoutBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = Id.image_end;
      // The lookup's result type is inferred from the assignment, so a view that has this id but
      // is not an RtlImageView fails with ClassCastException here and never reaches the missing-id
      // path.
      RtlImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = Id.image_start;
      RtlImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = Id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = Id.text_privilege_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemVipV2MinePrivilegeLayoutBinding((ConstraintLayout) rootView, imageEnd,
          imageStart, textDesc, textTitle);
    }
    // id still holds the value from the lookup that broke out, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
