/*
 * Inflates or wraps a CA list row and exposes nine of its views, mostly TextViews plus an
 * ImageView and a plain View, as final fields. inflate inflates without attaching, adds the row to
 * the parent only on request and then calls bind. bind resolves each id in a fixed order and
 * returns the binding only if all nine are present. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.velneto.ca.databinding;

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
 * Binds R.layout.ca_list_item_ca: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaListItemCaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCaLevel;

  @NonNull
  public final TextView tvCountryIcon;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPeopleCount;

  @NonNull
  public final TextView tvScore;

  /**
   * Plain View type, so whatever view class carries R.id.vOnline is accepted.
   */
  @NonNull
  public final View vOnline;

  /**
   * Private: only bind calls it, after nine successful lookups, so each public field is non-null
   * for the binding's lifetime.
   */
  private CaListItemCaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull ImageView ivAvatar, @NonNull TextView tvCaLevel, @NonNull TextView tvCountryIcon, @NonNull TextView tvGoldCoin, @NonNull TextView tvName, @NonNull TextView tvOrderPeopleCount, @NonNull TextView tvScore, @NonNull View vOnline) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.tvCaLevel = tvCaLevel;
    this.tvCountryIcon = tvCountryIcon;
    this.tvGoldCoin = tvGoldCoin;
    this.tvName = tvName;
    this.tvOrderPeopleCount = tvOrderPeopleCount;
    this.tvScore = tvScore;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaListItemCaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaListItemCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row its layout params from that parent
    // while leaving it unattached; adding it is left to whoever owns the parent.
    View root = inflater.inflate(R.layout.ca_list_item_ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaListItemCaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in declaration order, btnAction first and vOnline last; a break from the k-th
    // step means the first k-1 views were found.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is assigned to ImageView, so a view of another class under R.id.ivAvatar throws
      // ClassCastException here instead of breaking out.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCaLevel;
      TextView tvCaLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCaLevel == null) {
        break missingId;
      }

      id = R.id.tvCountryIcon;
      TextView tvCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryIcon == null) {
        break missingId;
      }

      id = R.id.tvGoldCoin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderPeopleCount;
      TextView tvOrderPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPeopleCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.vOnline;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      // The labelled block does not guard the root cast: a non-LinearLayout root throws
      // ClassCastException rather than the missing-view message.
      return new CaListItemCaBinding((LinearLayout) rootView, btnAction, ivAvatar, tvCaLevel, tvCountryIcon, tvGoldCoin, tvName, tvOrderPeopleCount, tvScore, vOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
