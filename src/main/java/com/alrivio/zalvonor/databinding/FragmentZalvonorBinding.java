/*
 * Wraps the fragment_zalvonor layout. The inflate overloads build its view tree and pass the root
 * to bind, which looks up nine child views in order and stores them in final fields. bind either
 * returns a binding with every view present or throws, naming the first missing id. The lookups
 * follow the ASCII order of the id names, so a new view fits in by its name.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.fragment_zalvonor: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentZalvonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the same order as bind's lookups, so adding a view takes a new field, a new
   * parameter here and a new block in bind. Seven of them are TextViews, so swapping two still
   * compiles but binds the wrong view.
   */
  private FragmentZalvonorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnReject, @NonNull TextView btnSend, @NonNull ImageView ivBack, @NonNull LinearLayout layoutApply, @NonNull RecyclerView rvGifts, @NonNull TextView tvApplyTitle, @NonNull TextView tvPrivacy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.layoutApply = layoutApply;
    this.rvGifts = rvGifts;
    this.tvApplyTitle = tvApplyTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalvonorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_width and layout_height are not turned into layout
    // params until some container adds the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalvonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zalvonor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalvonorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out past the return, to the code after the block.
    // Reaching the return means all nine were found.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById is generic, so the TextView type is checked by the cast at this
      // assignment. A view of another class under this id throws ClassCastException, not the
      // missing-id error.
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutApply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvApplyTitle;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentZalvonorBinding((LinearLayout) rootView, btnAccept, btnReject, btnSend, ivBack, layoutApply, rvGifts, tvApplyTitle, tvPrivacy, tvTitle);
    }
    // getResourceName gives the package:id/name form of the id, so a layout lacking only tvPrivacy
    // yields a message ending in :id/tvPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
