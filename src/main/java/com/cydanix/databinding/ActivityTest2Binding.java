/*
 * Gives typed access to the views of a layout whose root is a ScrollView. inflate builds the view
 * tree from a fixed layout resource and passes it to bind. bind looks up a progress view, nine
 * buttons and a text view by id and passes them to the constructor. bind stops at the first id it
 * cannot find and throws NullPointerException naming that id's resource, so a binding object
 * exists only when every one of those views is present. All fields are final and set once, and
 * getRoot returns the ScrollView that bind was given.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressAndOperateView;

public final class ActivityTest2Binding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final LiveGiftPkProgressAndOperateView pkProgressView;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow bind's lookup order, not field order: pkProgressView comes second, and
   * textView sits between button7 and button8. Because most parameters are Buttons, swapping two
   * of them still compiles but wires the wrong view to a field.
   */
  public ActivityTest2Binding(@NonNull ScrollView rootView,
      @NonNull LiveGiftPkProgressAndOperateView pkProgressView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull TextView textView, @NonNull Button button8, @NonNull Button button9) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.pkProgressView = pkProgressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a parent, and the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent. A non-null parent is still used to build the root's LayoutParams before the manual
    // addView below.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    // bind runs after the optional attach and searches only the inflated subtree, so the result is
    // the same either way.
    return bind(root);
  }

  @NonNull
  public static ActivityTest2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The block can only
    // end normally through its return, so falling through to the throw always means a view was
    // missing.
    missingId: {
      id = 2131365279;
      // findChildViewById returns null when no child carries this id. A view with the id but of
      // another class throws ClassCastException on assignment instead.
      LiveGiftPkProgressAndOperateView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = 2131366978;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131366979;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131366980;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131366983;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131366984;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131366985;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = 2131366986;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131366987;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131366992;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = 2131366999;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException here even after all ids were found.
      return new ActivityTest2Binding((ScrollView) rootView, pkProgressView, button1, button2,
          button3, button4, button5, button6, button7, textView, button8, button9);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // button5 is absent, the four buttons and the progress view before it were found, and the
    // message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
