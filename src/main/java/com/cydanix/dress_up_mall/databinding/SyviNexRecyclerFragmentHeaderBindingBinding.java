/*
 * Wraps the header layout included in the recycler page: an avatar view, an item name text, a
 * trying-on container and an empty hint text. SyviNexRecyclerFragmentBinding.bind passes the
 * include's root here, and SyviNexTitleFragment and SyviNexMountFragment hide that root. bind
 * checks the four ids in a fixed order and throws a NullPointerException naming the first missing
 * one.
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.syvi_nex_recycler_fragment_header_binding: each field is a view of that layout, looked up by id once in bind.
 */
public final class SyviNexRecyclerFragmentHeaderBindingBinding implements ViewBinding {
  /**
   * Root of the header; bind casts the given view to this type, so the layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final ConstraintLayout tryingOnContainer;

  @NonNull
  public final TextView tvEmptyHint;

  private SyviNexRecyclerFragmentHeaderBindingBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView itemNameText, @NonNull ConstraintLayout tryingOnContainer, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemNameText = itemNameText;
    this.tryingOnContainer = tryingOnContainer;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexRecyclerFragmentHeaderBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyviNexRecyclerFragmentHeaderBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs on the header's own root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.syvi_nex_recycler_fragment_header_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyviNexRecyclerFragmentHeaderBindingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null leaves this block with id still set to the id that failed;
    // falling through to the return needs all four views present.
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.itemNameText;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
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

      return new SyviNexRecyclerFragmentHeaderBindingBinding((LinearLayout) rootView, avatarView, itemNameText, tryingOnContainer, tvEmptyHint);
    }
    // Gives the error the view's resource name as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
