/*
 * Gives typed access to one row made of three TextViews and an ImageView. inflate creates a fresh
 * row, and bind also accepts a row inflated elsewhere. bind resolves the four views in declaration
 * order and throws on the first id it cannot find. The fields are final and set once, so a binding
 * stays tied to the row it was built from; showing other data means writing into these same views.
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
 * Binds R.layout.layout_monopoly_family_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class LayoutMonopolyFamilyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyAsset;

  @NonNull
  public final TextView familyFrom;

  /**
   * The only image view in the row; a view of another class under this id throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final TextView familyName;

  private LayoutMonopolyFamilyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView familyAsset, @NonNull TextView familyFrom, @NonNull ImageView familyIcon, @NonNull TextView familyName) {
    this.rootView = rootView;
    this.familyAsset = familyAsset;
    this.familyFrom = familyFrom;
    this.familyIcon = familyIcon;
    this.familyName = familyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonopolyFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonopolyFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the row itself, not parent, and bind
    // receives the row.
    View root = inflater.inflate(R.layout.layout_monopoly_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonopolyFamilyItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // familyAsset is looked up first, so its id is the one reported if every view is missing.
      id = R.id.familyAsset;
      TextView familyAsset = ViewBindings.findChildViewById(rootView, id);
      if (familyAsset == null) {
        break missingId;
      }

      id = R.id.familyFrom;
      TextView familyFrom = ViewBindings.findChildViewById(rootView, id);
      if (familyFrom == null) {
        break missingId;
      }

      id = R.id.familyIcon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.familyName;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutMonopolyFamilyItemBinding((LinearLayout) rootView, familyAsset, familyFrom, familyIcon, familyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
