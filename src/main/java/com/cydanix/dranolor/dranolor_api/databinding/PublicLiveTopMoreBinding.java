/*
 * Binds the views of the layout LiveResourceIds.public_live_top_more to typed final fields, so
 * callers can use them without their own ID lookups. inflate builds the tree from that layout,
 * optionally appends it to a parent, and passes the root to bind. bind looks up 31 child views by
 * ID in a fixed order and either hands them to the constructor or throws, naming the first ID that
 * was not found. The constructor only stores references, and getRoot returns the LinearLayout root
 * given to bind.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class PublicLiveTopMoreBinding implements ViewBinding {
  /**
   * Assigned from bind's argument cast to LinearLayout. A root of another type passes every child
   * lookup and only then fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final ImageView iconFirst;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, which is why findChildViewById can
   * return it; it is found by the flow_layout ID like any other child.
   */
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final LinearLayout itemLayoutOne;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout itemLayoutTwo;

  @NonNull
  public final LinearLayout itemLayoutThree;

  @NonNull
  public final LinearLayout itemLayoutFour;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconNinth;

  @NonNull
  public final ImageView iconTenth;

  @NonNull
  public final ImageView iconEleventh;

  @NonNull
  public final LinearLayout itemLayoutFive;

  @NonNull
  public final LinearLayout itemLayoutSix;

  @NonNull
  public final LinearLayout itemLayoutSeven;

  @NonNull
  public final LinearLayout itemLayoutEight;

  @NonNull
  public final LinearLayout itemLayoutNine;

  @NonNull
  public final LinearLayout itemLayoutTen;

  /**
   * A ConstraintLayout nested under the LinearLayout root and found by constraint_panel, so this
   * binding mixes two layout kinds.
   */
  @NonNull
  public final ConstraintLayout constraintPanel;

  @NonNull
  public final LinearLayout itemLayoutEleven;

  @NonNull
  public final LinearLayout itemLayoutTwelve;

  /**
   * Typed only as View, so the lookup in bind accepts a widget of any class under divider_view,
   * whereas the other fields fail with ClassCastException on a type mismatch.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout itemLayoutThirteen;

  /**
   * Looked up by top_more_text_first, not by a plain text_first; textFirst, textSecond and
   * textThird map to top_more_text_first, top_more_text_second and top_more_text_third in that
   * order.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Stores each argument without checks. Nine ImageView parameters, iconThird to iconEleventh, and
   * six LinearLayout parameters, itemLayoutFive to itemLayoutTen, sit back to back, so a reordered
   * argument list still compiles and silently swaps views.
   */
  public PublicLiveTopMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondaryLayout, @NonNull ImageView iconFirst,
      @NonNull Flow flowLayout, @NonNull LinearLayout itemLayoutOne, @NonNull ImageView iconSecond,
      @NonNull LinearLayout itemLayoutTwo, @NonNull LinearLayout itemLayoutThree,
      @NonNull LinearLayout itemLayoutFour, @NonNull ImageView iconThird,
      @NonNull ImageView iconFourth, @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
      @NonNull ImageView iconSeventh, @NonNull ImageView iconEighth, @NonNull ImageView iconNinth,
      @NonNull ImageView iconTenth, @NonNull ImageView iconEleventh,
      @NonNull LinearLayout itemLayoutFive, @NonNull LinearLayout itemLayoutSix,
      @NonNull LinearLayout itemLayoutSeven, @NonNull LinearLayout itemLayoutEight,
      @NonNull LinearLayout itemLayoutNine, @NonNull LinearLayout itemLayoutTen,
      @NonNull ConstraintLayout constraintPanel, @NonNull LinearLayout itemLayoutEleven,
      @NonNull LinearLayout itemLayoutTwelve, @NonNull View dividerView,
      @NonNull LinearLayout itemLayoutThirteen, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.iconFirst = iconFirst;
    this.flowLayout = flowLayout;
    this.itemLayoutOne = itemLayoutOne;
    this.iconSecond = iconSecond;
    this.itemLayoutTwo = itemLayoutTwo;
    this.itemLayoutThree = itemLayoutThree;
    this.itemLayoutFour = itemLayoutFour;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.iconTenth = iconTenth;
    this.iconEleventh = iconEleventh;
    this.itemLayoutFive = itemLayoutFive;
    this.itemLayoutSix = itemLayoutSix;
    this.itemLayoutSeven = itemLayoutSeven;
    this.itemLayoutEight = itemLayoutEight;
    this.itemLayoutNine = itemLayoutNine;
    this.itemLayoutTen = itemLayoutTen;
    this.constraintPanel = constraintPanel;
    this.itemLayoutEleven = itemLayoutEleven;
    this.itemLayoutTwelve = itemLayoutTwelve;
    this.dividerView = dividerView;
    this.itemLayoutThirteen = itemLayoutThirteen;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Returns the same LinearLayout on every call: the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to build layout params. Attaching is done by the addView below,
   * so attachToParent alone decides it. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static PublicLiveTopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LiveResourceIds.public_live_top_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root is already inside parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Works on an existing tree. A root that is not a ViewGroup makes every lookup return null, so
   * the exception names secondary_layout, the first ID tried.
   */
  @NonNull
  public static PublicLiveTopMoreBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks to the code after this block with id still set to the ID just
    // tried, so a failure reports exactly one view.
    missingId: {
      id = ViewIds2.secondary_layout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = ViewIds2.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      // Example: with secondary_layout and icon_first present but flow_layout absent, the third
      // check breaks, id equals flow_layout, and the remaining 28 lookups are skipped.
      id = ViewIds2.flow_layout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_one;
      LinearLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutOne == null) {
        break missingId;
      }

      id = ViewIds2.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_two;
      LinearLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_three;
      LinearLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutThree == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_four;
      LinearLayout itemLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFour == null) {
        break missingId;
      }

      id = ViewIds2.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ViewIds2.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = ViewIds2.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = ViewIds2.icon_sixth;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = ViewIds2.icon_seventh;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = ViewIds2.icon_eighth;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      id = ViewIds2.icon_ninth;
      ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
      if (iconNinth == null) {
        break missingId;
      }

      id = ViewIds2.icon_tenth;
      ImageView iconTenth = ViewBindings.findChildViewById(rootView, id);
      if (iconTenth == null) {
        break missingId;
      }

      id = ViewIds2.icon_eleventh;
      ImageView iconEleventh = ViewBindings.findChildViewById(rootView, id);
      if (iconEleventh == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_five;
      LinearLayout itemLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFive == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_six;
      LinearLayout itemLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutSix == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_seven;
      LinearLayout itemLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutSeven == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_eight;
      LinearLayout itemLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutEight == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_nine;
      LinearLayout itemLayoutNine = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutNine == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_ten;
      LinearLayout itemLayoutTen = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTen == null) {
        break missingId;
      }

      id = ViewIds2.constraint_panel;
      ConstraintLayout constraintPanel = ViewBindings.findChildViewById(rootView, id);
      if (constraintPanel == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_eleven;
      LinearLayout itemLayoutEleven = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutEleven == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_twelve;
      LinearLayout itemLayoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTwelve == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup because the target type is View; only a missing
      // divider_view fails here.
      id = ViewIds2.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds2.item_layout_thirteen;
      LinearLayout itemLayoutThirteen = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutThirteen == null) {
        break missingId;
      }

      id = ViewIds2.top_more_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds2.top_more_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // top_more_text_third is the last ID checked, so it is named only when all 30 earlier views
      // were found.
      id = ViewIds2.top_more_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Runs only after all 31 lookups succeed. The LinearLayout cast of rootView happens here,
      // and the argument order must match the constructor's parameters.
      return new PublicLiveTopMoreBinding((LinearLayout) rootView, secondaryLayout, iconFirst,
          flowLayout, itemLayoutOne, iconSecond, itemLayoutTwo, itemLayoutThree, itemLayoutFour,
          iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth, iconNinth,
          iconTenth, iconEleventh, itemLayoutFive, itemLayoutSix, itemLayoutSeven, itemLayoutEight,
          itemLayoutNine, itemLayoutTen, constraintPanel, itemLayoutEleven, itemLayoutTwelve,
          dividerView, itemLayoutThirteen, textFirst, textSecond, textThird);
    }
    // getResourceName gives the ID's full resource name for the message, and itself throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException whose text ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
