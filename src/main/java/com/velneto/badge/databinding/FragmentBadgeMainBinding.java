/*
 * Holds typed references to a layout rooted at a ConstraintLayout: an avatar view, back, share and
 * help images, a title text and title bar, a LinearLayout, six tab TextViews, a divider and a
 * NoScrollViewPager. inflate builds the tree from FragmentContainer.fragmentBadgeMain and passes
 * it to bind. bind looks up fifteen children one by one and casts the root once for contentLayout.
 * The first lookup to fail stops it, and that child's id is reported in a NullPointerException.
 */
package com.velneto.badge.databinding;

import moment.FragmentContainer;
import moment.GuideTask;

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

import com.cydanix.view.NoScrollViewPager;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class FragmentBadgeMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView backImage;

  /**
   * bind assigns this the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so the binding places no restriction on which widget carries the divider
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tabFiveText;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabSixText;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The parameter order (avatar, content, back, title text, share, help, tab layout, title bar,
   * six tabs, divider, pager) follows bind's lookup sequence and differs from field order. Callers
   * must match it exactly, because many adjacent parameters share a type and a swap would compile.
   */
  public FragmentBadgeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull ImageView shareImage,
      @NonNull ImageView helpImage, @NonNull LinearLayout tabLayout, @NonNull UiKitTitleBar titleBar,
      @NonNull TextView tabOneText, @NonNull TextView tabTwoText, @NonNull TextView tabThreeText,
      @NonNull TextView tabFourText, @NonNull TextView tabFiveText, @NonNull TextView tabSixText,
      @NonNull View divider, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.helpImage = helpImage;
    this.shareImage = shareImage;
    this.tabFiveText = tabFiveText;
    this.tabFourText = tabFourText;
    this.tabLayout = tabLayout;
    this.tabOneText = tabOneText;
    this.tabSixText = tabSixText;
    this.tabThreeText = tabThreeText;
    this.tabTwoText = tabTwoText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so the root takes the parent's layout params without joining
    // it. The manual addView branch requires parent to be non-null.
    View root = inflater.inflate(FragmentContainer.fragmentBadgeMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Checks run in this sequence, and the first missing child is the one reported. With
      // avatarView present but backImage absent, id holds GuideTask.backImage when the break is
      // taken.
      id = GuideTask.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException only after avatarView is found; if avatarView is missing, the
      // missing-view error comes first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = GuideTask.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = GuideTask.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GuideTask.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = GuideTask.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = GuideTask.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = GuideTask.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The six tab TextViews are resolved in order from one to six. Each needs its own id in the
      // layout, or bind stops at that tab.
      id = GuideTask.tabOneText;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = GuideTask.tabTwoText;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = GuideTask.tabThreeText;
      TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = GuideTask.tabFourText;
      TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
      if (tabFourText == null) {
        break missingId;
      }

      id = GuideTask.tabFiveText;
      TextView tabFiveText = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveText == null) {
        break missingId;
      }

      id = GuideTask.tabSixText;
      TextView tabSixText = ViewBindings.findChildViewById(rootView, id);
      if (tabSixText == null) {
        break missingId;
      }

      id = GuideTask.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = GuideTask.viewPager;
      // findChildViewById's generic result is cast to NoScrollViewPager on assignment, so a
      // different widget at this id throws ClassCastException instead of breaking out.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBadgeMainBinding((ConstraintLayout) rootView, avatarView, contentLayout,
          backImage, titleText, shareImage, helpImage, tabLayout, titleBar, tabOneText, tabTwoText,
          tabThreeText, tabFourText, tabFiveText, tabSixText, divider, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
