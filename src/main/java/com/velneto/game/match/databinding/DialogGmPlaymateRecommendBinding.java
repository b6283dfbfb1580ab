/*
 * Inflates or wraps the dialog_gm_playmate_recommend layout and hands back typed references to its
 * LinearLayout root and ten child views. Both inflate overloads end in bind, which resolves every
 * child once, so callers read fields instead of searching the tree again. Control runs from
 * inflate through the optional addView to bind and then the private constructor; bind alone serves
 * a view tree that already exists. A binding either holds all its views or is never created,
 * because any absent id aborts bind with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_gm_playmate_recommend: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogGmPlaymateRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddPlaymate;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Private so every instance passes through bind, which has already checked that no argument is
   * null.
   */
  private DialogGmPlaymateRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddPlaymate, @NonNull TextView btnClose, @NonNull ImageView ivAvatar, @NonNull ImageView ivCoin, @NonNull ImageView ivGameIcon, @NonNull TextView tvCoinCount, @NonNull TextView tvNickname, @NonNull TextView tvPledge, @NonNull TextView tvTotalCount, @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.btnAddPlaymate = btnAddPlaymate;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivGameIcon = ivGameIcon;
    this.tvCoinCount = tvCoinCount;
    this.tvNickname = tvNickname;
    this.tvPledge = tvPledge;
    this.tvTotalCount = tvTotalCount;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGmPlaymateRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGmPlaymateRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // leaving attachment to the explicit addView below; attachToParent true with a null parent
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_gm_playmate_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmPlaymateRecommendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw, with
    // id still holding the first missing view's id.
    missingId: {
      id = R.id.btnAddPlaymate;
      TextView btnAddPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaymate == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can happen
      // only after all ten children were found.
      return new DialogGmPlaymateRecommendBinding((LinearLayout) rootView, btnAddPlaymate, btnClose, ivAvatar, ivCoin, ivGameIcon, tvCoinCount, tvNickname, tvPledge, tvTotalCount, tvWinRate);
    }
    // getResourceName gives a name of the form package:id/entry; for example, if ivCoin is absent
    // after btnAddPlaymate, btnClose and ivAvatar were found, id still holds R.id.ivCoin and the
    // message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
