/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds two FrameLayouts, a
 * GarteViaIconView, a StateLinearLayout and a RecyclerView. inflate builds the tree from a fixed
 * layout resource, and bind finds each child by id. bind throws NullPointerException carrying the
 * resource name of the first child it cannot find. Only a fully resolved layout yields a binding,
 * whose final fields are set once and whose getRoot returns the ConstraintLayout passed to bind.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.velneto.fr.view.GarteViaIconView;

public final class FragmentTabRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GarteViaIconView garteViaIconView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLinearLayout stateLinearLayout;

  /**
   * Parameters follow bind's lookup order, not field order: garteViaIconView is declared first but
   * passed third, and recyclerView is passed last.
   */
  public FragmentTabRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull GarteViaIconView garteViaIconView,
      @NonNull StateLinearLayout stateLinearLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.garteViaIconView = garteViaIconView;
    this.stateLinearLayout = stateLinearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value. The parent is still used to derive
    // the root's LayoutParams.
    View root = inflater.inflate(2131558992, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, which needs a non-null parent or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRoomListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id still holding the missing view's id. The
    // only normal exit is the return at the end.
    missingId: {
      id = 2131362997;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = 2131363092;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = 2131363149;
      GarteViaIconView garteViaIconView = ViewBindings.findChildViewById(rootView, id);
      if (garteViaIconView == null) {
        break missingId;
      }

      id = 2131365410;
      StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout == null) {
        break missingId;
      }

      id = 2131366519;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
      // children were found.
      return new FragmentTabRoomListBinding((ConstraintLayout) rootView, frameLayout1, frameLayout2,
          garteViaIconView, stateLinearLayout, recyclerView);
    }
    // For example, if stateLinearLayout is missing, the first three lookups succeeded, and the
    // message names only that view's id, with no mention of recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
