/*
 * Binds the enter-view layout: a LinearLayout root with two ConstraintLayouts, a
 * GiftTransparentVideoViewV2, four ImageViews and two TextViews, all required. inflate builds the
 * tree and passes it to bind, which checks the nine ids one by one in field order and stops at the
 * first that is absent. Only when all nine are found is the root cast and the holder constructed,
 * so callers either get every view or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveEnterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, which must be a LinearLayout or the
   * cast in bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout enterContainer;

  @NonNull
  public final GiftTransparentVideoViewV2 gtvMount;

  @NonNull
  public final ImageView ivHonorStar;

  @NonNull
  public final ImageView ivIntimacyIcon;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivWealthBadge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWealthLevel;

  /**
   * Arguments are positional and several share a type, such as the four ImageViews, so swapping
   * two in the call from bind would still compile and point fields at the wrong views.
   */
  private PublicLiveEnterViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout enterContainer, @NonNull GiftTransparentVideoViewV2 gtvMount, @NonNull ImageView ivHonorStar, @NonNull ImageView ivIntimacyIcon, @NonNull ImageView ivTitleBg, @NonNull ImageView ivWealthBadge, @NonNull TextView tvNickname, @NonNull TextView tvWealthLevel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.enterContainer = enterContainer;
    this.gtvMount = gtvMount;
    this.ivHonorStar = ivHonorStar;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.ivTitleBg = ivTitleBg;
    this.ivWealthBadge = ivWealthBadge;
    this.tvNickname = tvNickname;
    this.tvWealthLevel = tvWealthLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply to the root while
    // leaving the add to the next lines.
    View root = inflater.inflate(R.layout.public_live_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // The generic result takes the type of the local, so a view that has this id but is not a
      // ConstraintLayout throws ClassCastException here rather than reaching the missing-id path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enterContainer;
      ConstraintLayout enterContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterContainer == null) {
        break missingId;
      }

      id = R.id.gtvMount;
      GiftTransparentVideoViewV2 gtvMount = ViewBindings.findChildViewById(rootView, id);
      if (gtvMount == null) {
        break missingId;
      }

      id = R.id.ivHonorStar;
      ImageView ivHonorStar = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorStar == null) {
        break missingId;
      }

      id = R.id.ivIntimacyIcon;
      ImageView ivIntimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ivWealthBadge;
      ImageView ivWealthBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthBadge == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvWealthLevel;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; an absent view is therefore reported
      // before a root of the wrong type would be.
      return new PublicLiveEnterViewBinding((LinearLayout) rootView, contentLayout, enterContainer, gtvMount, ivHonorStar, ivIntimacyIcon, ivTitleBg, ivWealthBadge, tvNickname, tvWealthLevel);
    }
    // id still holds the value set just before the failing lookup, for example R.id.ivTitleBg when
    // the first five views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
