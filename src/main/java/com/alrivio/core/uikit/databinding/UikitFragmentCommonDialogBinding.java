/*
 * Holds the views of R.layout.uikit_fragment_common_dialog. inflate inflates the layout and passes
 * its root to bind, which finds fourteen child views by id under a LinearLayout root and keeps
 * them in final fields: eleven TextViews, two CheckBoxes and one plain View. bind checks them one
 * by one in a fixed order and throws on the first one missing, so a returned instance has every
 * field set and callers can use any of them without null checks.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_fragment_common_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitFragmentCommonDialogBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigBtn1;

  @NonNull
  public final TextView bigBtn2;

  @NonNull
  public final TextView bigDesc;

  /**
   * checkBox and checkBoxGroup are both CheckBox fields, each looked up by its own id. A view of
   * another class under either id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxGroup;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * This is the only field typed as plain View, so any widget class satisfies its lookup.
   */
  @NonNull
  public final View rightTopClose;

  @NonNull
  public final TextView smallBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBtn;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private UikitFragmentCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bigBtn1, @NonNull TextView bigBtn2, @NonNull TextView bigDesc, @NonNull CheckBox checkBox, @NonNull CheckBox checkBoxGroup, @NonNull TextView checkBoxText, @NonNull TextView countDown, @NonNull TextView desc, @NonNull TextView leftBtn, @NonNull TextView rightBtn, @NonNull View rightTopClose, @NonNull TextView smallBtn, @NonNull TextView title, @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.bigBtn1 = bigBtn1;
    this.bigBtn2 = bigBtn2;
    this.bigDesc = bigDesc;
    this.checkBox = checkBox;
    this.checkBoxGroup = checkBoxGroup;
    this.checkBoxText = checkBoxText;
    this.countDown = countDown;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.rightTopClose = rightTopClose;
    this.smallBtn = smallBtn;
    this.title = title;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitFragmentCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitFragmentCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent false returns the layout root itself; passing true would return
    // parent, which bind could not cast to LinearLayout. The root is added to parent afterwards
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.uikit_fragment_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitFragmentCommonDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The fourteen lookups run in declaration order from bigBtn1 to txtBtn, and each one sets id
    // before its lookup, so a break leaves id naming the view that failed. For example, if
    // everything is present except smallBtn, eleven lookups succeed, id becomes R.id.smallBtn,
    // title and txtBtn are never searched, and the exception names smallBtn.
    missingId: {
      id = R.id.bigBtn1;
      TextView bigBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (bigBtn1 == null) {
        break missingId;
      }

      id = R.id.bigBtn2;
      TextView bigBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bigBtn2 == null) {
        break missingId;
      }

      id = R.id.bigDesc;
      TextView bigDesc = ViewBindings.findChildViewById(rootView, id);
      if (bigDesc == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxGroup;
      CheckBox checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rightTopClose;
      View rightTopClose = ViewBindings.findChildViewById(rootView, id);
      if (rightTopClose == null) {
        break missingId;
      }

      id = R.id.smallBtn;
      TextView smallBtn = ViewBindings.findChildViewById(rootView, id);
      if (smallBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBtn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      return new UikitFragmentCommonDialogBinding((LinearLayout) rootView, bigBtn1, bigBtn2, bigDesc, checkBox, checkBoxGroup, checkBoxText, countDown, desc, leftBtn, rightBtn, rightTopClose, smallBtn, title, txtBtn);
    }
    // This line is reached only through a break; the resource name of id makes the message point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
