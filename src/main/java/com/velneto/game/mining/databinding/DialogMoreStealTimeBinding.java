/*
 * Holds typed references to the nine views of the dialog_more_steal_time layout, under a
 * LinearLayout root. close, item1 and item2 are kept as plain Views; the rest are an image view
 * and four text views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the ids in a fixed order and either builds the binding or throws, naming the first
 * missing id.
 */
package com.velneto.game.mining.databinding;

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
 * Binds R.layout.dialog_more_steal_time: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMoreStealTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  /**
   * item1 and item2 are plain Views, so their concrete classes are not fixed by this binding.
   */
  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView tvTopUp;

  /**
   * The tvTopUp and tvCountTopUp fields, and tvVip and tvCountVip, are separate TextViews found by
   * distinct ids.
   */
  @NonNull
  public final TextView tvCountTopUp;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvCountVip;

  /**
   * Assignment order differs from parameter order with no effect: each final field is set once
   * from the matching argument.
   */
  private DialogMoreStealTimeBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull View item1, @NonNull View item2, @NonNull ImageView rankImg, @NonNull TextView tvTopUp, @NonNull TextView tvCountTopUp, @NonNull TextView tvVip, @NonNull TextView tvCountVip) {
    this.rankImg = rankImg;
    this.tvTopUp = tvTopUp;
    this.tvCountTopUp = tvCountTopUp;
    this.tvVip = tvVip;
    this.tvCountVip = tvCountVip;
    this.rootView = rootView;
    this.close = close;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreStealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreStealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent must be non-null so that the root
    // can be added to it before bind.
    View root = inflater.inflate(R.layout.dialog_more_steal_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreStealTimeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // The close, item1 and item2 lookups come first, so a missing one of these is reported
      // before any text view.
      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      id = R.id.rankImg;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvCountTopUp;
      TextView tvCountTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTopUp == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvCountVip;
      TextView tvCountVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountVip == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast requires the layout root to be a LinearLayout.
      return new DialogMoreStealTimeBinding((LinearLayout) rootView, close, item1, item2, rankImg, tvTopUp, tvCountTopUp, tvVip, tvCountVip);
    }
    // For example, with everything present except tvVip and tvCountVip, the message names tvVip
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
