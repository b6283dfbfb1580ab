/*
 * Wraps the public sticker layout: a LinearLayout root holding eleven required views. These are
 * two EditTexts, three ImageViews, a UiKitLoadingView, a RecyclerView of stickers, a
 * ConstraintLayout and three TextViews. inflate creates the tree and passes its root to bind. bind
 * looks the views up in declaration order and builds the object only when every one is found. The
 * first absent id ends the lookups and is reported in the exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_public_sticker: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentPublicStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an EditText even though the id reads like a container. bind assigns whatever view
   * has this id, so any other class fails the lookup with a ClassCastException.
   */
  @NonNull
  public final EditText editLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSticker;

  /**
   * A UiKitLoadingView, so any view placed under this id must be that class or a subclass.
   */
  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final ConstraintLayout stickerLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInvite;

  private FragmentPublicStickerBinding(@NonNull LinearLayout rootView, @NonNull EditText editLayout, @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull ImageView ivPublish, @NonNull ImageView ivSticker, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rvStickers, @NonNull ConstraintLayout stickerLayout, @NonNull TextView tvContent, @NonNull TextView tvHint, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivPublish = ivPublish;
    this.ivSticker = ivSticker;
    this.loadingView = loadingView;
    this.rvStickers = rvStickers;
    this.stickerLayout = stickerLayout;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params but is not attached to here. addView below attaches
    // the root only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_public_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicStickerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.editLayout;
      // The lookup order fixes which id is named when several views are missing. editLayout is
      // checked first, and tvInvite last.
      EditText editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
      if (rvStickers == null) {
        break missingId;
      }

      id = R.id.stickerLayout;
      ConstraintLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // All eleven views were found. The root passed to bind must itself be a LinearLayout, or
      // this cast throws.
      return new FragmentPublicStickerBinding((LinearLayout) rootView, editLayout, etContent, ivClose, ivPublish, ivSticker, loadingView, rvStickers, stickerLayout, tvContent, tvHint, tvInvite);
    }
    // Only a break leads here. With ivSticker and tvInvite both absent, the lookups stop at
    // ivSticker, the fifth, and name only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
