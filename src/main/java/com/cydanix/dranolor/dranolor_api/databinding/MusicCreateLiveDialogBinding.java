/*
 * Gives typed, final references to the six views of the music_create_live_dialog layout: a text
 * field, an image and four text views. Both inflate overloads create the layout and pass its root
 * to bind. bind finds every view by id in a fixed order and throws, naming the first missing id,
 * unless all are present. The LinearLayout root comes back from getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.music_create_live_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class MusicCreateLiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private MusicCreateLiveDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ImageView ivClear, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout_ attributes become LayoutParams only once the
   * caller places the root.
   */
  @NonNull
  public static MusicCreateLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds by hand so the returned root is the inflated view, not the
   * parent; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MusicCreateLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_create_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCreateLiveDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks to the throw below, and the return inside runs only after all six
    // views are found; the search order starts with etName, so that id is reported first when
    // several are missing.
    missingId: {
      id = R.id.etName;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MusicCreateLiveDialogBinding((LinearLayout) rootView, etName, ivClear, tvCancel, tvConfirm, tvCount, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in ":id/tvCount",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
