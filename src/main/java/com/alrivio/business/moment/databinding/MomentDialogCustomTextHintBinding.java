/*
 * Gives typed access to the eight views of the moment_dialog_custom_text_hint layout: six
 * TextViews, an ImageView and a StateButton. Both inflate methods delegate to bind, which looks
 * the views up by id in a fixed order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.stateview.StateButton;
import com.cydanix.R;

/**
 * Binds R.layout.moment_dialog_custom_text_hint: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDialogCustomTextHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  /**
   * The only field whose class comes from another package; the view under this id must be a
   * StateButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateButton btnPositive;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Must be a TextView in the layout, since bind assigns its lookup to that type.
   */
  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MomentDialogCustomTextHintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative, @NonNull StateButton btnPositive, @NonNull TextView btnSingle, @NonNull ImageView ivClose, @NonNull TextView layoutContent, @NonNull TextView tvBottom, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSingle = btnSingle;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogCustomTextHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this returns the layout's root, not parent. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_dialog_custom_text_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogCustomTextHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order, starting from btnNegative, is reported.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      StateButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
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

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MomentDialogCustomTextHintBinding((LinearLayout) rootView, btnNegative, btnPositive, btnSingle, ivClose, layoutContent, tvBottom, tvContent, tvTitle);
    }
    // If tvTitle alone is missing, all seven earlier lookups succeed and id here is R.id.tvTitle,
    // whose package:id/tvTitle name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
