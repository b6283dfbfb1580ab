/*
 * Holds the views of R.layout.uikit_emoji_popup_preview. inflate inflates the layout and passes
 * its root to bind, which finds the arrow, image and nameText views by id under a LinearLayout
 * root and keeps them in final fields. If any of them is missing, bind throws a
 * NullPointerException naming it.
 */
package com.alrivio.core.uikit.databinding;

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
 * Binds R.layout.uikit_emoji_popup_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitEmojiPopupPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so the layout may use any widget for it; bind only checks
   * that some view carries R.id.arrow.
   */
  @NonNull
  public final View arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  private UikitEmojiPopupPreviewBinding(@NonNull LinearLayout rootView, @NonNull View arrow, @NonNull ImageView image, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitEmojiPopupPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitEmojiPopupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_emoji_popup_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitEmojiPopupPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById searches the children of rootView and their subtrees, so the root view
      // itself never matches an id. The result is cast to ImageView on assignment, so a view of
      // another class throws ClassCastException rather than being skipped.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new UikitEmojiPopupPreviewBinding((LinearLayout) rootView, arrow, image, nameText);
    }
    // This line is reached only through a break, when id holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
