/*
 * Binds the four views of the dialog_monopoly_end layout to final fields. inflate builds the tree
 * and calls bind, which checks each id in order and either constructs the binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velneto.monopoly.databinding;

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
 * Binds R.layout.dialog_monopoly_end: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMonopolyEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFamilyIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFamilyArea;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Only bind calls this; the three TextView parameters share a type, so their order here and at
   * the call must match or fields get the wrong views.
   */
  private DialogMonopolyEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFamilyIcon, @NonNull TextView tvDes, @NonNull TextView tvFamilyArea, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.ivFamilyIcon = ivFamilyIcon;
    this.tvDes = tvDes;
    this.tvFamilyArea = tvFamilyArea;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonopolyEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonopolyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_monopoly_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonopolyEndBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id is set before each search and a null result breaks out, so the error path below names the
    // first missing view; for example, a missing tvFamilyArea leaves id as R.id.tvFamilyArea after
    // ivFamilyIcon and tvDes were found.
    missingId: {
      id = R.id.ivFamilyIcon;
      ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFamilyArea;
      TextView tvFamilyArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyArea == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMonopolyEndBinding((LinearLayout) rootView, ivFamilyIcon, tvDes, tvFamilyArea, tvFamilyName);
    }
    // The package:type/entry name is resolved only on failure; an id unknown to these resources
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
