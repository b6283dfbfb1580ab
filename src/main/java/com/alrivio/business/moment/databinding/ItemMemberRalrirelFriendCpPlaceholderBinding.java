/*
 * Wraps an inflated item_member_ralrirel_friend_cp_placeholder layout, exposing the LinearLayout
 * root and four child views, two ImageView and two TextView. inflate creates the root without
 * attaching it through the inflater and hands it to bind. bind searches for ivAction, ivAvatar,
 * tvNickname and tvTip in that order, then either returns a binding holding all four or throws
 * naming the first one absent.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_member_ralrirel_friend_cp_placeholder: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMemberRalrirelFriendCpPlaceholderBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  private ItemMemberRalrirelFriendCpPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root is built without a
    // container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_ralrirel_friend_cp_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind accepts only a LinearLayout root.
      return new ItemMemberRalrirelFriendCpPlaceholderBinding((LinearLayout) rootView, ivAction, ivAvatar, tvNickname, tvTip);
    }
    // For example, a root missing only tvTip leaves id at tvTip's id, and the exception names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
