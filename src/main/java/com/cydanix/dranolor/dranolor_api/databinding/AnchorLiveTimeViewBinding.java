/*
 * Wraps the view tree of LiveResourceIds.anchorLiveTimeView, whose root is a LinearLayout, and
 * keeps typed, final references to 32 of its child views so callers need no lookups of their own.
 * inflate builds the tree and hands it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each child id from ViewIds2 in a fixed order and either builds
 * the binding with all of them or throws, so an instance never exists with a child missing.
 * Instances hold nothing beyond these view references and do not change after construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class AnchorLiveTimeViewBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Divider and value fields alternate in the same order in which bind looks them up and the
   * constructor takes them, and each is assigned once and never reassigned.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final View dividerEight;

  /**
   * The image, container and label fields below are likewise found by findChildViewById under the
   * root, so none of them is the root view itself.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  /**
   * Stores each argument in the field of the same name without checking it; bind, the only caller
   * shown, calls it only after every lookup is non-null. Many parameters share a type, so passing
   * two TextViews in swapped order compiles yet wires each field to the other's view.
   */
  public AnchorLiveTimeViewBinding(@NonNull LinearLayout rootView, @NonNull View dividerOne,
      @NonNull TextView valueOne, @NonNull View dividerTwo, @NonNull TextView valueTwo,
      @NonNull View dividerThree, @NonNull TextView valueThree, @NonNull View dividerFour,
      @NonNull TextView valueFour, @NonNull View dividerFive, @NonNull TextView valueFive,
      @NonNull View dividerSix, @NonNull TextView valueSix, @NonNull View dividerSeven,
      @NonNull TextView valueSeven, @NonNull View dividerEight, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topIcon, @NonNull ImageView bottomIcon, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull TextView labelEleven, @NonNull TextView labelTwelve) {
    this.rootLayout = rootView;
    this.dividerOne = dividerOne;
    this.valueOne = valueOne;
    this.dividerTwo = dividerTwo;
    this.valueTwo = valueTwo;
    this.dividerThree = dividerThree;
    this.valueThree = valueThree;
    this.dividerFour = dividerFour;
    this.valueFour = valueFour;
    this.dividerFive = dividerFive;
    this.valueFive = valueFive;
    this.dividerSix = dividerSix;
    this.valueSix = valueSix;
    this.dividerSeven = dividerSeven;
    this.valueSeven = valueSeven;
    this.dividerEight = dividerEight;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnchorLiveTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout parameters here, and the view is added by hand below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(LiveResourceIds.anchorLiveTimeView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a child is missing the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static AnchorLiveTimeViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each lookup so that, after a break, it names
    // the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path below, and its only
    // normal exit is the return at its end.
    missingId: {
      id = ViewIds2.liveTimeDividerOne;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so in that case this first id
      // is the one reported. The result is cast to the declared type unchecked, so a view of
      // another class under this id throws ClassCastException here.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several views are missing only the earliest is
      // reported. For example, if valueTwo and labelTen are both absent, id still holds
      // liveTimeValueTwo when the block breaks, and labelTen is never searched.
      id = ViewIds2.liveTimeValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueFive;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueSix;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerSeven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeValueSeven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeDividerEight;
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // A nested container found here does not change how later ids are searched: each lookup
      // still scans the whole subtree under rootView.
      id = ViewIds2.liveTimeContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeTopIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeBottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = ViewIds2.liveTimeLabelTwelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. rootView is cast to LinearLayout here, so a
      // tree with another root type passes every lookup and then throws ClassCastException.
      return new AnchorLiveTimeViewBinding((LinearLayout) rootView, dividerOne, valueOne,
          dividerTwo, valueTwo, dividerThree, valueThree, dividerFour, valueFour, dividerFive,
          valueFive, dividerSix, valueSix, dividerSeven, valueSeven, dividerEight, leftIcon,
          rightIcon, contentLayout, topIcon, bottomIcon, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
          labelTwelve);
    }
    // getResourceName turns the failing id into its full resource name, of the form
    // package:type/entry, for the message. An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null, so callers of bind
    // and inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
