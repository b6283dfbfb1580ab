/*
 * Turns R.layout.public_live_dialog_change_room_type into an object holding its LinearLayout root
 * and six child views found by id. Both inflate overloads end in bind, which is the only caller of
 * the private constructor, so every instance has all seven fields set. bind resolves the ids in a
 * fixed order and throws on the first one that is missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_change_room_type: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogChangeRoomTypeBinding implements ViewBinding {
  /**
   * Set from the view given to bind. It is cast to LinearLayout only after all six lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSubTag;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvType;

  private PublicLiveDialogChangeRoomTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull ConstraintLayout categoryLayout, @NonNull ImageView ivClose, @NonNull LinearLayout llSubTag, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryLayout = categoryLayout;
    this.ivClose = ivClose;
    this.llSubTag = llSubTag;
    this.rvCategory = rvCategory;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated root rather than parent.
    // Attaching is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.public_live_dialog_change_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogChangeRoomTypeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break jumps past the return to the two failure lines, with id still naming the missing
    // view. If llSubTag is absent, for example, the three views already found are dropped, and
    // rvCategory and rvType are never looked up.
    missingId: {
      id = R.id.btnConfirm;
      // The result is cast to TextView on assignment, so a view with this id but of another type
      // throws ClassCastException instead of counting as missing.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSubTag;
      LinearLayout llSubTag = ViewBindings.findChildViewById(rootView, id);
      if (llSubTag == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      return new PublicLiveDialogChangeRoomTypeBinding((LinearLayout) rootView, btnConfirm, categoryLayout, ivClose, llSubTag, rvCategory, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
