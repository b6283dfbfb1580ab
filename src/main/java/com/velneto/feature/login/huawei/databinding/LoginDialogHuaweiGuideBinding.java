/*
 * Holds typed references to the child views of one inflated dialog layout, so callers avoid
 * repeated id lookups. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id and builds the binding through the constructor. The root must be a
 * FrameLayout. If any of the twelve children is missing, bind throws a NullPointerException naming
 * that child's resource, and no binding is created.
 */
package com.velneto.feature.login.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitHrefTextView;
import com.alrivio.core.uikit.view.UiKitLoadingView;

import com.cydanix.R;
import fn.ViewResIds;
import fn.LayoutResIds;

/**
 * The type Login dialog huawei guide binding.
 */
public final class LoginDialogHuaweiGuideBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;
  
  @NonNull
  public final ImageView firstImage;
  
  @NonNull
  public final ImageView secondImage;
  
  @NonNull
  public final ImageView thirdImage;
  
  @NonNull
  public final UiKitLoadingView loadingView;
  
  /**
   * A container that hosts a fragment rather than a plain button. bind looks it up through R.id
   * instead of ViewResIds.
   */
  @NonNull
  public final FragmentContainerView loginHuaweiBtn;
  
  @NonNull
  public final UiKitHrefTextView hrefTextView;
  
  @NonNull
  public final LinearLayout linearContainer;
  
  @NonNull
  public final ConstraintLayout constraintContainer;
  
  @NonNull
  public final TextView firstText;
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tips;
  
  /**
   * Stores references without checking them. bind has already confirmed that every argument is
   * non-null before calling this.
   */
  public LoginDialogHuaweiGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull UiKitLoadingView loadingView,
      @NonNull FragmentContainerView loginHuaweiBtn, @NonNull UiKitHrefTextView hrefTextView,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout constraintContainer,
      @NonNull TextView firstText, @NonNull ImageView imageView, @NonNull TextView secondText,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.loadingView = loadingView;
    this.loginHuaweiBtn = loginHuaweiBtn;
    this.hrefTextView = hrefTextView;
    this.linearContainer = linearContainer;
    this.constraintContainer = constraintContainer;
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondText = secondText;
    this.tips = tips;
  }
  
  /**
    * Gets the root view of this binding.
    *
    * @return The {@link View} which this binding operates on.
    */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
  
  /**
    * Inflates and binds the layout {@code R.layout.login_dialog_huawei_guide} into the given
    * {@link ViewGroup}.
    *
   * @param inflater the layout inflater used to inflate the view
    * @param root the parent {@link ViewGroup} into which the layout is being inflated
    * @param attachToRoot whether the inflated hierarchy should be attached to root parameter?
    * @return New instance of this binding class
    */
  @NonNull
  public static LoginDialogHuaweiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false stops the inflater from attaching the view itself. The attachment is done
    // explicitly below, so the inflated layout, not root, is what bind receives.
    View view = inflater.inflate(LayoutResIds.loginDialogHuaweiGuide, root, false);
    if (attachToRoot) {
        // root is nullable in the signature, but it must be non-null when attachToRoot is true, or
        // this call is made on null.
        root.addView(view);
    }
    return LoginDialogHuaweiGuideBinding.bind(view);
  }
  
  /**
    * Binds the layout {@code R.layout.login_dialog_huawei_guide} to the given
    * {@link View}.
    *
    * @param rootView the view hierarchy which will bind the layout
    *
    * @return New instance of this binding class
    */
  @NonNull
  public static LoginDialogHuaweiGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A break out of this labeled block then leaves id
    // holding the first child that was not found, which the code after the block reports.
    missingId: {
      id = ViewResIds.firstImage;
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants. A match on rootView itself does not count.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = ViewResIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = ViewResIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = ViewResIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // This id and the one for tips come from R.id, while the other lookups use ViewResIds. Both
      // sources must agree with the ids used in the layout.
      id = R.id.loginHuaweiBtn;
      FragmentContainerView loginHuaweiBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginHuaweiBtn == null) {
        break missingId;
      }
      id = ViewResIds.hrefTextView;
      UiKitHrefTextView hrefTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrefTextView == null) {
        break missingId;
      }
      id = ViewResIds.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }
      id = ViewResIds.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }
      id = ViewResIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = ViewResIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = ViewResIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LoginDialogHuaweiGuideBinding((FrameLayout) rootView, firstImage, secondImage,
          thirdImage, loadingView, loginHuaweiBtn, hrefTextView, linearContainer,
          constraintContainer, firstText, imageView, secondText, tips);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the error
    // message is readable. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised here instead of leaving a null field to fail later, so a
    // mismatched layout fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
