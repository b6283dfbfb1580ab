/*
 * Gives typed access to the eight views of one dialog layout, among them a countdown view from
 * this module. inflate creates the tree and passes its root to bind, which requires each child by
 * id in field order before the private constructor runs. An absent child aborts with an exception
 * naming its id. The binding then only holds the references, and getRoot returns the LinearLayout
 * that holds them.
 */
package com.velneto.voice.match.databinding;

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
import com.velneto.voice.match.view.CommonCountDownView;

/**
 * Binds R.layout.public_live_dialog_double_game_common: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogDoubleGameCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPositive;

  /**
   * Typed as CommonCountDownView, so the lookup only accepts that class (or a subclass) under this
   * id.
   */
  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has produced a view.
   */
  private PublicLiveDialogDoubleGameCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPositive, @NonNull CommonCountDownView countDownView, @NonNull TextView tvDiscount, @NonNull TextView tvMiddle, @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvSubPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.countDownView = countDownView;
    this.tvDiscount = tvDiscount;
    this.tvMiddle = tvMiddle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubPositive = tvSubPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogDoubleGameCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogDoubleGameCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, so the returned view is the layout's root, not parent. With
    // attachToParent true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.public_live_dialog_double_game_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogDoubleGameCommonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ids are checked in the order below. Say tvNegative is absent: btnPositive, countDownView,
    // tvDiscount and tvMiddle are found, the break leaves id at R.id.tvNegative, and the three
    // later views are not looked up.
    missingId: {
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // If a view of another class carries this id, the assignment's cast throws
      // ClassCastException instead of the missing-view exception.
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvSubPositive;
      TextView tvSubPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top element to be a LinearLayout.
      return new PublicLiveDialogDoubleGameCommonBinding((LinearLayout) rootView, btnPositive, countDownView, tvDiscount, tvMiddle, tvNegative, tvPositive, tvSubPositive, tvTitle);
    }
    // getResourceName gives the id's full resource name, which becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
