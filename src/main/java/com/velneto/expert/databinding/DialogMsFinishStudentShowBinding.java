/*
 * Wraps one inflated dialog_ms_finish_student_show tree: its LinearLayout root and eight required
 * descendants. Both inflate overloads end in bind, which fetches the descendants in a fixed order
 * and either returns a fully populated binding or throws at the first absent one, so no instance
 * ever holds a null field.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_ms_finish_student_show: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMsFinishStudentShowBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final UiKitAvatarView c;

  @NonNull
  public final UiKitAvatarView d;

  @NonNull
  public final View e;

  @NonNull
  public final Group f;

  @NonNull
  public final View h;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  /**
   * Private, so bind is its only caller, and bind calls it only after every lookup has succeeded.
   */
  private DialogMsFinishStudentShowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull UiKitAvatarView c, @NonNull UiKitAvatarView d, @NonNull View e, @NonNull Group f, @NonNull View h, @NonNull TextView m, @NonNull TextView n) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsFinishStudentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsFinishStudentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true the inflater returns the
    // parent rather than the new root, and bind would then search the wrong tree; the parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_ms_finish_student_show, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsFinishStudentShowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the missing view's id.
    missingId: {
      id = R.id.b;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      UiKitAvatarView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      UiKitAvatarView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      Group f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogMsFinishStudentShowBinding((LinearLayout) rootView, b, c, d, e, f, h, m, n);
    }
    // For example, if b and c are found but d is not, id equals R.id.d and the message ends with
    // its name in package:type/entry form, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
