/*
 * Gives typed access to the title bar layout: a LinearLayout root holding twelve required views,
 * among them image views, text views, a ConstraintLayout, a RelativeLayout and a divider View.
 * inflate creates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * the twelve ids one after another in field order, keeping the current id in a local. It builds
 * the binding only if all twelve are found.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_title_bar: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomDivide;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftMainTitle;

  @NonNull
  public final TextView leftMainTitleSecond;

  @NonNull
  public final TextView leftSubtitle;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleTitle;

  /**
   * Held as a TextView, so bind needs the view with this id to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private and called only from bind, after each of the twelve lookups has returned non-null.
   */
  private UikitViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivide, @NonNull ImageView leftImg, @NonNull TextView leftMainTitle, @NonNull TextView leftMainTitleSecond, @NonNull TextView leftSubtitle, @NonNull TextView leftText, @NonNull TextView middleTitle, @NonNull TextView rightButton, @NonNull ImageView rightImg, @NonNull ConstraintLayout rightLayout, @NonNull TextView rightText, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bottomDivide = bottomDivide;
    this.leftImg = leftImg;
    this.leftMainTitle = leftMainTitle;
    this.leftMainTitleSecond = leftMainTitleSecond;
    this.leftSubtitle = leftSubtitle;
    this.leftText = leftText;
    this.middleTitle = middleTitle;
    this.rightButton = rightButton;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.uikit_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewTitleBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups follow field order. For example, if leftText is absent, the first five succeed, id
    // is R.id.leftText when the break runs, and that name is reported even if later ids are
    // missing too.
    missingId: {
      id = R.id.bottomDivide;
      View bottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivide == null) {
        break missingId;
      }

      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.leftMainTitle;
      TextView leftMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftMainTitle == null) {
        break missingId;
      }

      id = R.id.leftMainTitleSecond;
      TextView leftMainTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (leftMainTitleSecond == null) {
        break missingId;
      }

      id = R.id.leftSubtitle;
      TextView leftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (leftSubtitle == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.middleTitle;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      // Containers such as rightLayout and titleLayout must each be of the declared class, or the
      // assignment from the generic lookup throws ClassCastException.
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the bound root to be one.
      return new UikitViewTitleBarBinding((LinearLayout) rootView, bottomDivide, leftImg, leftMainTitle, leftMainTitleSecond, leftSubtitle, leftText, middleTitle, rightButton, rightImg, rightLayout, rightText, titleLayout);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
