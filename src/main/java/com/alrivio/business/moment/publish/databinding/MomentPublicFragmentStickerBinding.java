/*
 * View binding for moment_public_fragment_sticker. The inflate overloads inflate that layout and
 * hand its root to bind, which finds nine required views one after another. bind passes them, with
 * the root cast to LinearLayout, to the private constructor. A view that is not found stops the
 * search and raises a NullPointerException naming its resource, so a returned binding has every
 * field non-null.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_public_fragment_sticker: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentPublicFragmentStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSticker;

  /**
   * A second EditText alongside etContent; each is looked up by its own id.
   */
  @NonNull
  public final EditText layoutEdit;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final TextView tvRelease;

  /**
   * viewLine and viewMask are plain Views, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMask;

  private MomentPublicFragmentStickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull EditText etContent, @NonNull ImageView ivSticker, @NonNull EditText layoutEdit, @NonNull ConstraintLayout layoutInvite, @NonNull UiKitLoadingView loadingView, @NonNull TextView tvRelease, @NonNull View viewLine, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etContent = etContent;
    this.ivSticker = ivSticker;
    this.layoutEdit = layoutEdit;
    this.layoutInvite = layoutInvite;
    this.loadingView = loadingView;
    this.tvRelease = tvRelease;
    this.viewLine = viewLine;
    this.viewMask = viewMask;
  }

  /**
   * Returns the LinearLayout root given to bind, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublicFragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublicFragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the parent only provides LayoutParams; the optional addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_public_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublicFragmentStickerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // with ivSticker and viewMask both absent, the search stops at ivSticker, the third lookup,
    // and names it.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      EditText layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      // The target type comes from the local variable; a view of another type under layoutInvite
      // fails with ClassCastException at this assignment.
      ConstraintLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MomentPublicFragmentStickerBinding((LinearLayout) rootView, btnClose, etContent, ivSticker, layoutEdit, layoutInvite, loadingView, tvRelease, viewLine, viewMask);
    }
    // Converts the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
