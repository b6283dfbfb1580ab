/*
 * Inflates or wraps dialog_gm_settlement and exposes its LinearLayout root and six child views,
 * among them a RecyclerView and an EffectView. The inflate overloads funnel into bind, which
 * checks each child by id and either builds the binding or throws naming the first absent one. The
 * binding only holds references and sets nothing on the views it returns.
 */
package com.velneto.game.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.effect.EffectView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_gm_settlement: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogGmSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final ImageView resultImage;

  /**
   * Holds only the view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView settlementList;

  /**
   * Typed as EffectView, so the layout's view with this id must be that class or a subclass, else
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EffectView svgaReward;

  private DialogGmSettlementBinding(@NonNull LinearLayout rootView, @NonNull TextView continueButton, @NonNull TextView countDownText, @NonNull TextView quitButton, @NonNull ImageView resultImage, @NonNull RecyclerView settlementList, @NonNull EffectView svgaReward) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countDownText = countDownText;
    this.quitButton = quitButton;
    this.resultImage = resultImage;
    this.settlementList = settlementList;
    this.svgaReward = svgaReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGmSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGmSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment is done by addView so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_gm_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmSettlementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Six lookups run in the order the fields are declared; with continueButton present and
    // countDownText absent, bind ends with id equal to R.id.countDownText.
    missingId: {
      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.quitButton;
      TextView quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.settlementList;
      RecyclerView settlementList = ViewBindings.findChildViewById(rootView, id);
      if (settlementList == null) {
        break missingId;
      }

      id = R.id.svgaReward;
      EffectView svgaReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward == null) {
        break missingId;
      }

      // All six locals are non-null at this point, matching the constructor's NonNull parameters.
      return new DialogGmSettlementBinding((LinearLayout) rootView, continueButton, countDownText, quitButton, resultImage, settlementList, svgaReward);
    }
    // Resolving the id to its resource name makes the message readable, ending for example in
    // id/svgaReward rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
