/*
 * Holds typed references to the root LinearLayout and six child views of layout
 * dialog_superstar_help_find_people. The two inflate overloads create the tree, add it to a parent
 * only when asked, and delegate to bind, which is the single place an instance is built. bind
 * fails fast with a NullPointerException that names the first absent id, so a returned binding
 * never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_superstar_help_find_people: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSuperstarHelpFindPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvBtnHelpFind;

  @NonNull
  public final TextView tvBtnReject;

  @NonNull
  public final TextView tvDesc;

  private DialogSuperstarHelpFindPeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull ImageView ivPortrait, @NonNull TextView tvBtnHelpFind, @NonNull TextView tvBtnReject, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivPortrait = ivPortrait;
    this.tvBtnHelpFind = tvBtnHelpFind;
    this.tvBtnReject = tvBtnReject;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperstarHelpFindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperstarHelpFindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root parent-generated LayoutParams without
    // attaching it. The explicit addView below does the attaching, so the returned binding is the
    // same whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_superstar_help_find_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperstarHelpFindPeopleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order. For example, if tvBtnHelpFind is absent, ivClose, ivHeader and
    // ivPortrait have been found, id holds R.id.tvBtnHelpFind at the break, and tvBtnReject and
    // tvDesc are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvBtnHelpFind;
      TextView tvBtnHelpFind = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHelpFind == null) {
        break missingId;
      }

      id = R.id.tvBtnReject;
      TextView tvBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReject == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after all six lookups have succeeded.
      return new DialogSuperstarHelpFindPeopleBinding((LinearLayout) rootView, ivClose, ivHeader, ivPortrait, tvBtnHelpFind, tvBtnReject, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
