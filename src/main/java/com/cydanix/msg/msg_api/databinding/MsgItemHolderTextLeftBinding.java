/*
 * Binds one msg_item_holder_text_left tree to two typed fields, an ImageView and a TextView under
 * a LinearLayout root. inflate builds the tree and calls bind, which looks up ivTranslate and then
 * contentText. bind then either constructs the holder or throws.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_item_holder_text_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderTextLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTranslate;

  /**
   * Filled from the view with id contentText, not an id named tvContent, so renaming either side
   * must keep that pairing in bind.
   */
  @NonNull
  public final TextView tvContent;

  private MsgItemHolderTextLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTranslate, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivTranslate = ivTranslate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root and the parent only informs layout params;
    // a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.msg_item_holder_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderTextLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException follows
      // even though both lookups passed.
      return new MsgItemHolderTextLeftBinding((LinearLayout) rootView, ivTranslate, tvContent);
    }
    // With both views missing, only ivTranslate is reported, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
