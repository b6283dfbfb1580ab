/*
 * Wraps the dev browser layout's root ConstraintLayout and seven required child views in one
 * object with typed fields. inflate creates the view tree from LogManager2.devFragmentBrowser and
 * hands it to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The fields are final and set once in the
 * constructor, so a binding always holds the views found at bind time.
 */
package com.cydanix.member.setting.databinding;

import ids.FriendLivePresenter;
import ids.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final, so callers read views from here instead of calling findViewById.
 */
public final class DevFragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView subtitleText;

  /**
   * Takes the views already found by bind; views from another tree would leave fields pointing
   * outside getRoot.
   */
  public DevFragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button button, @NonNull EditText editText,
      @NonNull Guideline topGuideline, @NonNull TextView titleText,
      @NonNull Guideline bottomGuideline, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.editText = editText;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.bottomGuideline = bottomGuideline;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot set to false, so parent only supplies layout params
    // and attaching is done by hand below. parent must therefore be non-null whenever
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(LogManager2.devFragmentBrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. If both browserImage and browserButton are absent, the
   * exception names browserImage because it is checked first.
   */
  @NonNull
  public static DevFragmentBrowserBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      id = FriendLivePresenter.browserImage;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when rootView is not a ViewGroup.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = FriendLivePresenter.browserButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = FriendLivePresenter.browserEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = FriendLivePresenter.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = FriendLivePresenter.browserTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = FriendLivePresenter.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = FriendLivePresenter.browserSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all the children were found.
      return new DevFragmentBrowserBinding((ConstraintLayout) rootView, imageView, button, editText,
          topGuideline, titleText, bottomGuideline, subtitleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
