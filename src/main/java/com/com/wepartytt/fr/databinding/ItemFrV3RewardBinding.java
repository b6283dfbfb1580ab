/*
 * Gives typed access to the four child views of one inflated reward item. inflate creates the tree
 * from the layout resource and passes its root to bind. bind looks up each child by id before the
 * private constructor stores them with the root. A missing id ends bind with an exception naming
 * it, so a binding exists only when every view is present.
 */
package com.com.wepartytt.fr.databinding;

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
 * Binds R.layout.item_fr_v3_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemFrV3RewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemFrV3RewardBinding(@NonNull LinearLayout rootView, @NonNull View cover, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrV3RewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrV3RewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout's root; adding it to
    // parent is done by hand when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fr_v3_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrV3RewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.cover;
      // cover is taken as a plain View, so any view class under this id is accepted; only a null
      // result from the lookup can fail this step.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached once all four children are found. The root itself must be a LinearLayout for this
      // cast, or ClassCastException is thrown.
      return new ItemFrV3RewardBinding((LinearLayout) rootView, cover, ivIcon, tvName, tvTag);
    }
    // If tvName is the first id absent, id holds R.id.tvName here, tvTag is never looked up, and
    // the message carries the full resource name of tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
