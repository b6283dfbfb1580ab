/*
 * Wraps the avatar header layout of the family mall item tab, giving typed access to its avatar
 * view, its trying-on container and its two text views. A caller either inflates the layout
 * through inflate, which then calls bind, or passes an already inflated root to bind, as
 * FragmentTabFamilyMallItemBinding does for its included header. bind resolves the four ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_tab_family_mall_item_avatar_header: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTabFamilyMallItemAvatarHeaderBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to LinearLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.alrivio.core.uikit.view.UiKitAvatarView avatarView;

  @NonNull
  public final ConstraintLayout tryingOnContainer;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvGiftName;

  private FragmentTabFamilyMallItemAvatarHeaderBinding(@NonNull LinearLayout rootView, @NonNull com.alrivio.core.uikit.view.UiKitAvatarView avatarView, @NonNull ConstraintLayout tryingOnContainer, @NonNull TextView tvEmptyHint, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tryingOnContainer = tryingOnContainer;
    this.tvEmptyHint = tvEmptyHint;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFamilyMallItemAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFamilyMallItemAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the inflater can build layout params for
    // the root; attaching, when asked, is done by hand on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_family_mall_item_avatar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFamilyMallItemAvatarHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block names it; reaching the return means all four views were found.
    missingId: {
      id = R.id.avatarView;
      com.alrivio.core.uikit.view.UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tryingOnContainer;
      ConstraintLayout tryingOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryingOnContainer == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new FragmentTabFamilyMallItemAvatarHeaderBinding((LinearLayout) rootView, avatarView, tryingOnContainer, tvEmptyHint, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
