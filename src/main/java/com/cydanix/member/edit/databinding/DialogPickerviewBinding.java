/*
 * Holds typed references to the views of dialog_pickerview: three wheel views, cancel and confirm
 * text views, and an info block with age, constellation and tips texts. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up all nine children by id in
 * declaration order and throws a NullPointerException naming the first one missing. Otherwise it
 * returns an immutable instance whose root is the LinearLayout.
 */
package com.cydanix.member.edit.databinding;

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
import com.contrarywind.view.WheelView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_pickerview: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPickerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout; tvAge, tvConstellation and tvTips are bound by their own ids and are
   * searched from the root, so they are found whether or not they sit inside this container.
   */
  @NonNull
  public final ConstraintLayout layoutAgeInfo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvTips;

  /**
   * A WheelView from the com.contrarywind library; its data and listeners are set by the caller,
   * not here.
   */
  @NonNull
  public final WheelView wheelOne;

  @NonNull
  public final WheelView wheelThree;

  /**
   * Fields are declared in name order, so wheelThree comes before wheelTwo here and in the
   * constructor.
   */
  @NonNull
  public final WheelView wheelTwo;

  /**
   * wheelOne, wheelThree and wheelTwo share one type, so swapping those arguments would compile
   * and silently cross the fields; bind passes them in this order.
   */
  private DialogPickerviewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutAgeInfo, @NonNull TextView tvAge, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConstellation, @NonNull TextView tvTips, @NonNull WheelView wheelOne, @NonNull WheelView wheelThree, @NonNull WheelView wheelTwo) {
    this.rootView = rootView;
    this.layoutAgeInfo = layoutAgeInfo;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConstellation = tvConstellation;
    this.tvTips = tvTips;
    this.wheelOne = wheelOne;
    this.wheelThree = wheelThree;
    this.wheelTwo = wheelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_pickerview, parent, false);
    // If true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks to the exception code, leaving id at the view that was not found.
    missingId: {
      // Lookups are in field order, which decides which id is reported when several are missing.
      id = R.id.layoutAgeInfo;
      ConstraintLayout layoutAgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeInfo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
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

      id = R.id.tvConstellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wheelOne;
      WheelView wheelOne = ViewBindings.findChildViewById(rootView, id);
      if (wheelOne == null) {
        break missingId;
      }

      id = R.id.wheelThree;
      WheelView wheelThree = ViewBindings.findChildViewById(rootView, id);
      if (wheelThree == null) {
        break missingId;
      }

      // The last lookup; wheelTwo is checked after wheelThree.
      id = R.id.wheelTwo;
      WheelView wheelTwo = ViewBindings.findChildViewById(rootView, id);
      if (wheelTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogPickerviewBinding((LinearLayout) rootView, layoutAgeInfo, tvAge, tvCancel, tvConfirm, tvConstellation, tvTips, wheelOne, wheelThree, wheelTwo);
    }
    // Example: with wheelOne found and wheelThree missing, the loop of checks stops at
    // R.id.wheelThree and the message names it, even if wheelTwo is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
