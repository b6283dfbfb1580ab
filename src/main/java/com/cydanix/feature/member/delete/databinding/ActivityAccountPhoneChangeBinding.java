/*
 * Holds seven views of an inflated layout whose root is a LinearLayout, each typed as its field
 * declares: plain View, EditText, TextView or ImageView. inflate builds the tree and passes it to
 * bind. bind fetches the ids in field order, keeping id on the current one, and either builds the
 * binding from all seven or throws naming the first id absent. Every field is final and set only
 * in the private constructor, so each instance comes from one successful bind.
 */
package com.cydanix.feature.member.delete.databinding;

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
 * Binds R.layout.activity_account_phone_change: each field is a view of that layout, looked up by id once in bind.
 */
public final class ActivityAccountPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final EditText c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView o;

  private ActivityAccountPhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull EditText c, @NonNull TextView d, @NonNull View e, @NonNull ImageView f, @NonNull TextView m, @NonNull TextView o) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.m = m;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply to the root; the explicit
    // addView then attaches only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPhoneChangeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // Fields declared as View accept any view class with this id; only the typed lookups, like
      // the EditText next, can fail on a class mismatch, with ClassCastException.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the LinearLayout cast of the root
      // is the last step that can fail.
      return new ActivityAccountPhoneChangeBinding((LinearLayout) rootView, b, c, d, e, f, m, o);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly the
    // view that was missing and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
