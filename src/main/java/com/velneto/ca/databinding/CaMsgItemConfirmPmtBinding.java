/*
 * Inflates or wraps the confirm-payment message item layout and exposes eleven of its views, a
 * ConstraintLayout and ten TextViews, as final fields. Each inflate overload inflates the layout
 * detached, attaches it to a parent only on request and passes the root to bind. bind resolves the
 * eleven ids one after another in the order the fields are declared and constructs the binding
 * only when every one is present. The first missing id aborts the block and is named in a
 * NullPointerException. The root must be a LinearLayout, and getRoot returns it unchanged.
 */
package com.velneto.ca.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.ca_msg_item_confirm_pmt: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaMsgItemConfirmPmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child here that is not a TextView; it must be a ConstraintLayout or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout methodContainer;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnCloseOrder;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvConfirmPrompt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvOrderException;

  @NonNull
  public final TextView tvOrderTimeout;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private and reached only from bind, so all eleven fields are assigned exactly once and never
   * null.
   */
  private CaMsgItemConfirmPmtBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout methodContainer, @NonNull TextView topTime, @NonNull TextView tvBtn, @NonNull TextView tvBtnCloseOrder, @NonNull TextView tvBtnText, @NonNull TextView tvConfirmPrompt, @NonNull TextView tvDesc, @NonNull TextView tvMethodTitle, @NonNull TextView tvOrderException, @NonNull TextView tvOrderTimeout, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.methodContainer = methodContainer;
    this.topTime = topTime;
    this.tvBtn = tvBtn;
    this.tvBtnCloseOrder = tvBtnCloseOrder;
    this.tvBtnText = tvBtnText;
    this.tvConfirmPrompt = tvConfirmPrompt;
    this.tvDesc = tvDesc;
    this.tvMethodTitle = tvMethodTitle;
    this.tvOrderException = tvOrderException;
    this.tvOrderTimeout = tvOrderTimeout;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaMsgItemConfirmPmtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so attaching is impossible and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaMsgItemConfirmPmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; with true, inflate would
    // return the parent instead of this layout's root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.ca_msg_item_confirm_pmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaMsgItemConfirmPmtBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break from any step skips the constructor call and lands on the exception below, with id
    // still holding the failed lookup's id.
    missingId: {
      id = R.id.methodContainer;
      ConstraintLayout methodContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodContainer == null) {
        break missingId;
      }

      id = R.id.topTime;
      TextView topTime = ViewBindings.findChildViewById(rootView, id);
      if (topTime == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvBtnCloseOrder;
      TextView tvBtnCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCloseOrder == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvConfirmPrompt;
      TextView tvConfirmPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPrompt == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMethodTitle;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderException;
      TextView tvOrderException = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderException == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeout;
      TextView tvOrderTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeout == null) {
        break missingId;
      }

      // Last of eleven checks: reaching it means the previous ten views were all found, and if
      // tvRemark is absent the message ends in id/tvRemark.
      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below the root;
      // a root of another class throws ClassCastException.
      return new CaMsgItemConfirmPmtBinding((LinearLayout) rootView, methodContainer, topTime, tvBtn, tvBtnCloseOrder, tvBtnText, tvConfirmPrompt, tvDesc, tvMethodTitle, tvOrderException, tvOrderTimeout, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
