/*
 * Binds a LinearLayout root with three descendants, closeView, option1 and option2, all typed
 * plain View so any widget with those ids qualifies. Callers either inflate the layout or pass an
 * existing tree; bind resolves the three ids in that order and throws, naming the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.family_dialog_join_way: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogJoinWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final View option1;

  @NonNull
  public final View option2;

  private FamilyDialogJoinWayBinding(@NonNull LinearLayout rootView, @NonNull View closeView, @NonNull View option1, @NonNull View option2) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.option1 = option1;
    this.option2 = option2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogJoinWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination that cannot reach the addView
    // call below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_dialog_join_way, parent, false);
    if (attachToParent) {
      // Inflation above always passed false, so this is the only place the root joins the parent,
      // and a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogJoinWayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.closeView;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id never satisfies a lookup.
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.option1;
      View option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      View option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      return new FamilyDialogJoinWayBinding((LinearLayout) rootView, closeView, option1, option2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
