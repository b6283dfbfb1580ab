/*
 * Wraps an inflated dialog_intimacy_level3 layout in an object that holds its root LinearLayout
 * and four child views, three typed as View and one as TextView. The inflate overloads end in
 * bind, which either returns a full binding or throws naming the first id it could not find. No
 * other path creates an instance.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_intimacy_level3: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogIntimacyLevel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final TextView f;

  private DialogIntimacyLevel3Binding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull TextView f) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimacyLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false, so the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimacyLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
    // manually below lets bind still receive that root.
    View root = inflater.inflate(R.layout.dialog_intimacy_level3, parent, false);
    // parent is nullable, but a true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimacyLevel3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run c, d, e, f. When several are missing, the id reported is the earliest one in
      // this order.
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // Only this lookup narrows to TextView. A view with id f of another type throws
      // ClassCastException.
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The cast needs rootView to be a
      // LinearLayout.
      return new DialogIntimacyLevel3Binding((LinearLayout) rootView, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
