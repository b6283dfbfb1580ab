/*
 * Binds layout drano_lor_item_background_select_upload to a root LinearLayout and three TextViews.
 * inflate creates the tree and optionally attaches it, then bind looks up tvGiftName, tvLevelLabel
 * and tvPrice in turn. bind throws on the first absent view and otherwise stores all four views in
 * the final fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.drano_lor_item_background_select_upload: each field is a view of that layout, looked up by id once in bind.
 */
public final class DranoLorItemBackgroundSelectUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, after every view passed in has been checked to be non-null.
   */
  private DranoLorItemBackgroundSelectUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftName, @NonNull TextView tvLevelLabel, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvGiftName = tvGiftName;
    this.tvLevelLabel = tvLevelLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorItemBackgroundSelectUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to a hierarchy, and the layout root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorItemBackgroundSelectUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drano_lor_item_background_select_upload, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; addView places the root after
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorItemBackgroundSelectUploadBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only when tvGiftName exists; a miss here reports tvLevelLabel even if tvPrice is
      // absent too.
      id = R.id.tvLevelLabel;
      TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DranoLorItemBackgroundSelectUploadBinding((LinearLayout) rootView, tvGiftName, tvLevelLabel, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example ending in /tvPrice when
    // only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
