/*
 * Binds the bottom bind-relation layout, whose views are a StateTextView from the project's UI
 * kit, a price icon and three text views. inflate creates the layout from its resource id and
 * forwards the root to bind. bind fetches the five views by id and returns them as final fields,
 * or throws a NullPointerException naming the first id absent from the tree.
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
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_bottom_bind_relation_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveBottomBindRelationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateTextView btnBind;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private PublicLiveBottomBindRelationViewBinding(@NonNull LinearLayout rootView, @NonNull StateTextView btnBind, @NonNull ImageView ivPriceIcon, @NonNull TextView tvContent, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivPriceIcon = ivPriceIcon;
    this.tvContent = tvContent;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveBottomBindRelationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveBottomBindRelationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. When attachToParent is true the
    // root is added explicitly, so the view bind works on is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.public_live_bottom_bind_relation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBottomBindRelationViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labelled block turns every missing view into a jump to the error code after it. For
    // example, with btnBind and ivPriceIcon present but tvContent absent, id equals R.id.tvContent
    // when the block is left, and the two price text views are never searched.
    missingId: {
      id = R.id.btnBind;
      StateTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.ivPriceIcon;
      ImageView ivPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after all five
      // child views were found.
      return new PublicLiveBottomBindRelationViewBinding((LinearLayout) rootView, btnBind, ivPriceIcon, tvContent, tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
