/*
 * Gives typed access to the intimacy row of a relation line: a ConstraintLayout, two image views
 * and a text view under a LinearLayout root. Either inflate method creates the layout and then
 * calls bind, which looks up the four children in a fixed order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. The fields are final and set only
 * through the private constructor, so a binding instance always holds all four views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_relation_line_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRelationLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flIntimacy;

  @NonNull
  public final ImageView ivIntimacy;

  @NonNull
  public final ImageView ivZalvonor;

  @NonNull
  public final TextView tvIntimacy;

  private PublicLiveRelationLineViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout flIntimacy, @NonNull ImageView ivIntimacy, @NonNull ImageView ivZalvonor, @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.flIntimacy = flIntimacy;
    this.ivIntimacy = ivIntimacy;
    this.ivZalvonor = ivZalvonor;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRelationLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRelationLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.public_live_relation_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRelationLineViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception code below; reaching
    // the return means all four children were found.
    missingId: {
      id = R.id.flIntimacy;
      ConstraintLayout flIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy == null) {
        break missingId;
      }

      id = R.id.ivIntimacy;
      ImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = R.id.ivZalvonor;
      ImageView ivZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonor == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      return new PublicLiveRelationLineViewBinding((LinearLayout) rootView, flIntimacy, ivIntimacy, ivZalvonor, tvIntimacy);
    }
    // getResourceName yields the full name of the id that failed, of the form package:id/entry,
    // for example ending in id/ivZalvonor if only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
