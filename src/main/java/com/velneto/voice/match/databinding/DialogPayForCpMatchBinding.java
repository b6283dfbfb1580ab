/*
 * Inflates or wraps the dialog_pay_for_cp_match layout and exposes five required children: the
 * btnContinue and btnQuit text views, the ivCpMatch image, and the tvPrice and tvPriceTip texts.
 * bind looks them up in that order under a LinearLayout root. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding holds all five.
 */
package com.velneto.voice.match.databinding;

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
 * Binds R.layout.dialog_pay_for_cp_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPayForCpMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnContinue and btnQuit are typed TextView, so the layout must declare them as TextView or a
   * subclass. Any other class under those ids makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final ImageView ivCpMatch;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  private DialogPayForCpMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue, @NonNull TextView btnQuit, @NonNull ImageView ivCpMatch, @NonNull TextView tvPrice, @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnQuit = btnQuit;
    this.ivCpMatch = ivCpMatch;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayForCpMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayForCpMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached by the addView below
    // instead, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_pay_for_cp_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayForCpMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed check breaks out with id still set. For example, if tvPrice is the first absent
    // view, id is R.id.tvPrice and the message ends with its resource name.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.ivCpMatch;
      ImageView ivCpMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCpMatch == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // Constructed only after all five checks pass. The cast needs a LinearLayout root.
      return new DialogPayForCpMatchBinding((LinearLayout) rootView, btnContinue, btnQuit, ivCpMatch, tvPrice, tvPriceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
