/*
 * Holds the views of R.layout.uikit_fragment_text_hint. inflate inflates the layout and passes its
 * root to bind, which finds ten child views by id under a LinearLayout root and keeps them in
 * final fields: nine TextViews and one close ImageView. bind checks them in a fixed order and
 * throws on the first one missing, so every field of a returned instance is set.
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
 * Binds R.layout.uikit_fragment_text_hint: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitFragmentTextHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnSingle;

  /**
   * buttonDivider, buttonSeparator and layoutContent are all typed TextView, so the views under
   * those ids must be TextViews or subclasses; any other class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView buttonDivider;

  @NonNull
  public final TextView buttonSeparator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances exist only after bind has found every view, and the
   * fields never change afterwards.
   */
  private UikitFragmentTextHintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull TextView btnSingle, @NonNull TextView buttonDivider, @NonNull TextView buttonSeparator, @NonNull ImageView ivClose, @NonNull TextView layoutContent, @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSingle = btnSingle;
    this.buttonDivider = buttonDivider;
    this.buttonSeparator = buttonSeparator;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitFragmentTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root for bind.
    // When attachToParent is true, the root is added to parent here, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.uikit_fragment_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitFragmentTextHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups follow the field order, btnNegative through tvTitle. If tvContent2 alone is
    // missing, the first eight succeed, id becomes R.id.tvContent2, the break skips tvTitle, and
    // the message names tvContent2.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.buttonDivider;
      TextView buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      TextView buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UikitFragmentTextHintBinding((LinearLayout) rootView, btnNegative, btnPositive, btnSingle, buttonDivider, buttonSeparator, ivClose, layoutContent, tvContent, tvContent2, tvTitle);
    }
    // At this point id is the first id whose lookup returned null, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
