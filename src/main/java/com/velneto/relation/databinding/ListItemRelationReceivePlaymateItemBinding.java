/*
 * Gives typed access to nine views under a LinearLayout root: a plain View, six ImageViews, a
 * RecyclerView and a TextView. Both inflate overloads build the view tree and pass it to bind.
 * bind searches for each child in a fixed order, then either returns a binding of final references
 * or throws naming the first id not found. Every search happens once in bind, so the fields can be
 * read again and again without further lookups.
 */
package com.velneto.relation.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.list_item_relation_receive_playmate_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemRelationReceivePlaymateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id passes bind.
   */
  @NonNull
  public final View genderBg;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivSuperStar;

  @NonNull
  public final ImageView ivVip;

  /**
   * Only the RecyclerView itself is found here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all nine views pass its null checks.
   */
  private ListItemRelationReceivePlaymateItemBinding(@NonNull LinearLayout rootView, @NonNull View genderBg, @NonNull ImageView ivAccept, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ImageView ivReject, @NonNull ImageView ivSuperStar, @NonNull ImageView ivVip, @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.genderBg = genderBg;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivReject = ivReject;
    this.ivSuperStar = ivSuperStar;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params without
    // attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.list_item_relation_receive_playmate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationReceivePlaymateItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break leaves id on the failed search and skips the return. If every view up to ivReject is
    // found and ivSuperStar is missing, the message names R.id.ivSuperStar even when later views
    // are missing too.
    missingId: {
      id = R.id.genderBg;
      View genderBg = ViewBindings.findChildViewById(rootView, id);
      if (genderBg == null) {
        break missingId;
      }

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ivSuperStar;
      ImageView ivSuperStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperStar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ListItemRelationReceivePlaymateItemBinding((LinearLayout) rootView, genderBg, ivAccept, ivAvatar, ivGender, ivReject, ivSuperStar, ivVip, recyclerView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
