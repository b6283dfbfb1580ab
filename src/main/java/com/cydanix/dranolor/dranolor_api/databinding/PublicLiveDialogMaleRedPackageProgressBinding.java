/*
 * Wraps the male red-package progress dialog layout and hands callers ten typed child views under
 * the LinearLayout root: two ImageViews, a ProgressBar and seven TextViews. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the ten ids one by one, in the same
 * order as the constructor parameters, and either builds the binding or throws. Instances do not
 * change: each field is final and set once by the private constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_male_red_package_progress: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogMaleRedPackageProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  /**
   * The lookup result is cast to ProgressBar, so a different widget under R.id.progressBar fails
   * inside bind with ClassCastException rather than being skipped.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  private PublicLiveDialogMaleRedPackageProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView closeButton, @NonNull TextView maxValueText, @NonNull TextView minValueText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView statusText, @NonNull TextView subTitle, @NonNull ImageView thumbImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.statusText = statusText;
    this.subTitle = subTitle;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogMaleRedPackageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogMaleRedPackageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_male_red_package_progress, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogMaleRedPackageProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // This is a labelled block: each failed lookup breaks out to the throw below, while a full set
    // of ten views leaves through the return at its end. The throw therefore runs only after a
    // miss.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.maxValueText;
      TextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.minValueText;
      TextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passed to bind fails here with
      // ClassCastException, even after all ten children were found.
      return new PublicLiveDialogMaleRedPackageProgressBinding((LinearLayout) rootView, avatar, closeButton, maxValueText, minValueText, progressBar, progressText, statusText, subTitle, thumbImage, title);
    }
    // Example: if avatar and closeButton are found but maxValueText is not, id still holds
    // R.id.maxValueText here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
