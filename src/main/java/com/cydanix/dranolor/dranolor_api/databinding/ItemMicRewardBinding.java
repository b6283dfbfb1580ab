/*
 * Wraps a mic reward item layout: an icon, count and name text, and a cashableMark view. The
 * inflate overloads create the tree and delegate to bind, which resolves the four ids in order and
 * throws on the first one not found; the resulting binding holds only those final references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.item_mic_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMicRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View; bind accepts any view class for this id.
   */
  @NonNull
  public final View cashableMark;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemMicRewardBinding(@NonNull LinearLayout rootView, @NonNull View cashableMark, @NonNull ImageView ivIcon, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cashableMark = cashableMark;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the conditional add below is the single place the
    // root joins a container.
    View root = inflater.inflate(R.layout.item_mic_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookup order is cashableMark, ivIcon, tvCount, tvName; with tvCount and tvName both
      // absent, only tvCount is reported.
      id = R.id.cashableMark;
      View cashableMark = ViewBindings.findChildViewById(rootView, id);
      if (cashableMark == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the root cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new ItemMicRewardBinding((LinearLayout) rootView, cashableMark, ivIcon, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
