/*
 * Gives typed access to the eleven child views of the dialog layout and to its LinearLayout root.
 * It has the same four row containers and text views as the defense-failed binding, but with
 * background and titleImage in place of ivTitle and viewBg, and a different lookup order. inflate
 * produces the tree and passes its root to bind, the only caller of the private constructor. bind
 * either fills every field or throws, naming the first missing id.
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
 * Binds R.layout.dialog_caravan_result_plunder_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanResultPlunderSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the very view bind received, after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFamilyAsset;

  @NonNull
  public final LinearLayout llFamilyCoin;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llRedPackets;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvFamilyAsset;

  @NonNull
  public final TextView tvFamilyCoin;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRedPackets;

  /**
   * Each field is assigned exactly once here and is final, so a binding never changes which views
   * it refers to.
   */
  private DialogCaravanResultPlunderSuccessBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull ImageView ivClose, @NonNull LinearLayout llFamilyAsset, @NonNull LinearLayout llFamilyCoin, @NonNull LinearLayout llGold, @NonNull LinearLayout llRedPackets, @NonNull ImageView titleImage, @NonNull TextView tvFamilyAsset, @NonNull TextView tvFamilyCoin, @NonNull TextView tvGold, @NonNull TextView tvRedPackets) {
    this.rootView = rootView;
    this.background = background;
    this.ivClose = ivClose;
    this.llFamilyAsset = llFamilyAsset;
    this.llFamilyCoin = llFamilyCoin;
    this.llGold = llGold;
    this.llRedPackets = llRedPackets;
    this.titleImage = titleImage;
    this.tvFamilyAsset = tvFamilyAsset;
    this.tvFamilyCoin = tvFamilyCoin;
    this.tvGold = tvGold;
    this.tvRedPackets = tvRedPackets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanResultPlunderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanResultPlunderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. With true,
    // LayoutInflater would hand back parent, and every lookup in bind would run against the wrong
    // tree.
    View root = inflater.inflate(R.layout.dialog_caravan_result_plunder_success, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanResultPlunderSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id is overwritten before each search, so on a break it names the failed view. With llGold
    // and tvRedPackets both absent, llGold is reached first and reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llFamilyAsset;
      // The lookup result is cast to the field type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of returning null.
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

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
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

      // The root cast runs only after all eleven children were found, so a wrongly typed root
      // surfaces only when the children are all present.
      return new DialogCaravanResultPlunderSuccessBinding((LinearLayout) rootView, background, ivClose, llFamilyAsset, llFamilyCoin, llGold, llRedPackets, titleImage, tvFamilyAsset, tvFamilyCoin, tvGold, tvRedPackets);
    }
    // Builds the message from the full package:id/entry name, e.g. one ending in id/tvGold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
