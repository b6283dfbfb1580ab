/*
 * Binds the largest of these layouts, the main face check screen, as final fields around a root
 * ConstraintLayout that is also exposed as contentLayout. It holds a face image, a progress view,
 * the camera preview, a title bar and eight text views. inflate creates the layout and hands it to
 * bind, which resolves all twelve children in a fixed order and builds the binding only when each
 * one is present. The first absent id is reported in a NullPointerException.
 */
package com.zennotia.member.face_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nis.alivedetected.NISCameraPreview;
import com.cydanix.member.common.view.MemberTitleBar;
import com.velneto.member.face_auth.view.FaceAuthProgressView;

import res.FriendLivePresenter;
import res.LogManager2;

public final class FragmentFaceAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final FaceAuthProgressView progressView;

  @NonNull
  public final NISCameraPreview cameraPreview;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView actionText;

  public FragmentFaceAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView faceImage,
      @NonNull FaceAuthProgressView progressView, @NonNull NISCameraPreview cameraPreview,
      @NonNull MemberTitleBar titleBar, @NonNull TextView tipText, @NonNull TextView stepText,
      @NonNull TextView hintText, @NonNull TextView statusText, @NonNull TextView countText,
      @NonNull TextView timerText, @NonNull TextView errorText, @NonNull TextView actionText) {
    // The constructor only stores its fourteen arguments and does no null checks of its own, so a
    // direct caller must supply every view.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.faceImage = faceImage;
    this.progressView = progressView;
    this.cameraPreview = cameraPreview;
    this.titleBar = titleBar;
    this.tipText = tipText;
    this.stepText = stepText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.countText = countText;
    this.timerText = timerText;
    this.errorText = errorText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes its layout params from parent. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(FriendLivePresenter.fragment_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAuthBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, breaking out of this block at any step leaves id
    // set to the view that was missing.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = LogManager2.face_image;
      // Lookups run in the order listed. If both face_image and camera_preview were absent, only
      // face_image would be reported, since the first failure ends the search.
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = LogManager2.progress_view;
      FaceAuthProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = LogManager2.camera_preview;
      // If the view under camera_preview is of another class, the generic assignment throws
      // ClassCastException instead of taking the missing-id path.
      NISCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = LogManager2.title_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = LogManager2.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = LogManager2.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = LogManager2.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = LogManager2.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = LogManager2.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = LogManager2.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = LogManager2.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The field actionText is filled from the id auth_action_text, not action_text. A layout
      // change must keep that id for this lookup to succeed.
      id = LogManager2.auth_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The eight TextViews share one
      // type, so swapping two of them would still compile and bind the wrong views.
      return new FragmentFaceAuthBinding((ConstraintLayout) rootView, contentLayout, faceImage,
          progressView, cameraPreview, titleBar, tipText, stepText, hintText, statusText, countText,
          timerText, errorText, actionText);
    }
    // Only a break reaches this line, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
