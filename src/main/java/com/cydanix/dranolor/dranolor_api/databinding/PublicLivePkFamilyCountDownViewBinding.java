/*
 * Binds the three children of the PK family countdown layout to typed fields. inflate builds the
 * layout from LiveLayoutIds.public_live_pk_family_count_down_view and passes the root to bind.
 * bind finds the text, the label and the StateTextView action in that order and then builds the
 * binding; any missing child ends in a NullPointerException naming its resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveLayoutIds;
import com.cydanix.dranolor.dranolor_api.LiveViewIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class PublicLivePkFamilyCountDownViewBinding implements ViewBinding {
  @NonNull
  public final TextView countDownText;

  @NonNull
  public final StateTextView countDownAction;

  @NonNull
  public final TextView countDownLabel;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order here is text, label, action, which differs from the order the fields are
   * declared in; callers must follow this order.
   */
  public PublicLivePkFamilyCountDownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownText,@NonNull TextView countDownLabel,
      @NonNull StateTextView countDownAction) {
    this.rootView = rootView;
    this.countDownText = countDownText;
    this.countDownLabel = countDownLabel;
    this.countDownAction = countDownAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLivePkFamilyCountDownViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor arguments. id keeps the last id tried,
    // so the error names the first child not found.
    missingId: {
      id = LiveViewIds.pk_family_count_down_text;
      TextView countDownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_count_down_label;
      TextView countDownLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownLabel == null) {
        break missingId;
      }

      id = LiveViewIds.pk_family_count_down_action;
      // The cast requires this id to belong to a StateTextView; a plain TextView here would throw
      // ClassCastException.
      StateTextView countDownAction = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PublicLivePkFamilyCountDownViewBinding((ConstraintLayout) rootView, countDownText,
          countDownLabel, countDownAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLivePkFamilyCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root and not the parent;
    // attaching, when requested, happens next.
    View root = inflater.inflate(LiveLayoutIds.public_live_pk_family_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
