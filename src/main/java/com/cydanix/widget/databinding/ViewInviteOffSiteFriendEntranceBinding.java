/*
 * Binds view_invite_off_site_friend_entrance: a LinearLayout root holding an SVGA image view and
 * two text views, all exposed as final fields. Bindings are only built through bind, reached
 * directly or via inflate. The private constructor means no caller can build a binding from views
 * that were not found.
 */
package com.cydanix.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.cydanix.R;

/**
 * Binds R.layout.view_invite_off_site_friend_entrance: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewInviteOffSiteFriendEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGARecycledImageView svgaInvite;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  private ViewInviteOffSiteFriendEntranceBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGARecycledImageView svgaInvite, @NonNull TextView tvDesc, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.svgaInvite = svgaInvite;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the result's root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invite_off_site_friend_entrance, parent, false);
    // Had the inflater attached the view itself, inflate would have returned parent instead of the
    // layout root, and bind would then search from the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id, so a layout missing both
      // tvDesc and tvMoney reports only tvDesc.
      id = R.id.svgaInvite;
      UiKitSVGARecycledImageView svgaInvite = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvite == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ViewInviteOffSiteFriendEntranceBinding((LinearLayout) rootView, svgaInvite, tvDesc, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
