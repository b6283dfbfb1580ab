/*
 * Wraps uikit_activity_face_beauty, whose LinearLayout root must hold seven views: four TextViews,
 * an ImageView, a ConstraintLayout and a TextureView. inflate builds the view tree and hands its
 * top view to bind, which finds each child by id in field order and constructs the binding only
 * once all seven are found. The first missing id stops the search and is reported in a
 * NullPointerException, so a partly filled binding is never returned. The fields are final and set
 * once in the constructor.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.cydanix.R;

/**
 * Binds R.layout.uikit_activity_face_beauty: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitActivityFaceBeautyBinding implements ViewBinding {
  /**
   * The same view bind received; bind casts it to LinearLayout before storing it, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCapture;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final TextureView previewView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private UikitActivityFaceBeautyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCapture, @NonNull TextView btnClose, @NonNull TextView btnConfirm, @NonNull TextView btnRetake, @NonNull ImageView ivPreview, @NonNull ConstraintLayout layoutConfirm, @NonNull TextureView previewView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnRetake = btnRetake;
    this.ivPreview = ivPreview;
    this.layoutConfirm = layoutConfirm;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitActivityFaceBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as this layout's top view, which
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uikit_activity_face_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitActivityFaceBeautyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match or null; the result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      id = R.id.btnCapture;
      TextView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // The order of these lookups decides the message: with btnClose and btnRetake both absent,
      // only btnClose is named, since the break leaves at the first null.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      TextView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      ConstraintLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.previewView;
      TextureView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new UikitActivityFaceBeautyBinding((LinearLayout) rootView, btnCapture, btnClose, btnConfirm, btnRetake, ivPreview, layoutConfirm, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
