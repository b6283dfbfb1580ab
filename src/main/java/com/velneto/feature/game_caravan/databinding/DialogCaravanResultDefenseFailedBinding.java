/*
 * Gives typed access to the eleven child views of the inflated dialog layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout without attaching it, add it to a
 * parent if asked, and pass the root to bind. bind looks up every id in a fixed order and is the
 * only caller of the private constructor. A binding is therefore either complete or never built:
 * the first child that cannot be found ends the call with an exception naming its id.
 */
package com.velneto.feature.game_caravan.databinding;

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
 * Binds R.layout.dialog_caravan_result_defense_failed: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanResultDefenseFailedBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind fills it with the view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llFamilyAsset;

  @NonNull
  public final LinearLayout llFamilyCoin;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llRedPackets;

  @NonNull
  public final TextView tvFamilyAsset;

  @NonNull
  public final TextView tvFamilyCoin;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRedPackets;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private DialogCaravanResultDefenseFailedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull LinearLayout llFamilyAsset, @NonNull LinearLayout llFamilyCoin, @NonNull LinearLayout llGold, @NonNull LinearLayout llRedPackets, @NonNull TextView tvFamilyAsset, @NonNull TextView tvFamilyCoin, @NonNull TextView tvGold, @NonNull TextView tvRedPackets, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llFamilyAsset = llFamilyAsset;
    this.llFamilyCoin = llFamilyCoin;
    this.llGold = llGold;
    this.llRedPackets = llRedPackets;
    this.tvFamilyAsset = tvFamilyAsset;
    this.tvFamilyCoin = tvFamilyCoin;
    this.tvGold = tvGold;
    this.tvRedPackets = tvRedPackets;
    this.viewBg = viewBg;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanResultDefenseFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no parent LayoutParams until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanResultDefenseFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_caravan_result_defense_failed, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanResultDefenseFailedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was not
    // found; only a full pass reaches the return. The order decides the message: if ivTitle and
    // tvGold were both absent, ivTitle is reported.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llFamilyAsset;
      LinearLayout llFamilyAsset = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyAsset == null) {
        break missingId;
      }

      id = R.id.llFamilyCoin;
      LinearLayout llFamilyCoin = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyCoin == null) {
        break missingId;
      }

      id = R.id.llGold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.llRedPackets;
      LinearLayout llRedPackets = ViewBindings.findChildViewById(rootView, id);
      if (llRedPackets == null) {
        break missingId;
      }

      id = R.id.tvFamilyAsset;
      TextView tvFamilyAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAsset == null) {
        break missingId;
      }

      id = R.id.tvFamilyCoin;
      TextView tvFamilyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCoin == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvRedPackets;
      TextView tvRedPackets = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackets == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all eleven children were found.
      return new DialogCaravanResultDefenseFailedBinding((LinearLayout) rootView, ivClose, ivTitle, llFamilyAsset, llFamilyCoin, llGold, llRedPackets, tvFamilyAsset, tvFamilyCoin, tvGold, tvRedPackets, viewBg);
    }
    // getResourceName gives the full package:id/entry name, so the message ends in, for example,
    // id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
