/*
 * Gives typed access to the eight id-bearing views of the dialog_risk_control layout under its
 * LinearLayout root. These are the TextViews btnAction and btnClose, the layoutRestriction
 * container with its layoutRestrictionItems row, and the title, level, description and
 * restriction-title texts. Both inflate overloads inflate the layout and end in bind. bind looks
 * each id up in a fixed order and builds the instance only when all eight are present; otherwise
 * it throws before any instance exists.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_risk_control: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogRiskControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout layoutRestriction;

  @NonNull
  public final LinearLayout layoutRestrictionItems;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRestrictionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eight views found.
   */
  private DialogRiskControlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction, @NonNull TextView btnClose, @NonNull ConstraintLayout layoutRestriction, @NonNull LinearLayout layoutRestrictionItems, @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvRestrictionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.layoutRestriction = layoutRestriction;
    this.layoutRestrictionItems = layoutRestrictionItems;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvRestrictionTitle = tvRestrictionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply the root's layout params without attaching it.
    // The root is attached by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_risk_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskControlBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id. For example, a layout lacking
      // both tvLevel and tvTitle is reported as missing tvLevel.
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutRestriction;
      ConstraintLayout layoutRestriction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestriction == null) {
        break missingId;
      }

      id = R.id.layoutRestrictionItems;
      LinearLayout layoutRestrictionItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestrictionItems == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRestrictionTitle;
      TextView tvRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogRiskControlBinding((LinearLayout) rootView, btnAction, btnClose, layoutRestriction, layoutRestrictionItems, tvDescription, tvLevel, tvRestrictionTitle, tvTitle);
    }
    // Turns the id of the first missing view into its full resource name, ending in id/ and the
    // view's id name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
