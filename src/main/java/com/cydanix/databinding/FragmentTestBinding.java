/*
 * Binds the views of the fragment_test layout to typed final fields, so callers reach them without
 * repeated id lookups. inflate builds the layout from R.layout.fragment_test, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up each required child by id in a fixed
 * order and passes all of them to the constructor; getRoot then exposes the root ConstraintLayout.
 * If a child is absent, bind stops at the first such id and throws with that id's resource name,
 * so bind returns a binding only when every view was found.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressAndOperateView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;

/**
 * A binding built through bind has every field set to a view found under the given root; the
 * public constructor itself checks nothing.
 */
public final class FragmentTestBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * button1 to button3 are looked up first in bind, ahead of pkProgressView and the test fields.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  /**
   * Bound from R.id.pkProgressView. The view found at that id must be of this class, because bind
   * assigns the lookup result to a local of this type.
   */
  @NonNull
  public final LiveGiftPkProgressAndOperateView pkProgressView;

  /**
   * test1 to test29 are declared, looked up and passed in the text order of their names (test1,
   * test10 … test19, test2, test20 …), not in numeric order.
   */
  @NonNull
  public final Button test1;

  @NonNull
  public final Button test10;

  @NonNull
  public final Button test11;

  @NonNull
  public final Button test12;

  @NonNull
  public final Button test13;

  @NonNull
  public final Button test14;

  @NonNull
  public final Button test15;

  @NonNull
  public final Button test16;

  @NonNull
  public final Button test17;

  @NonNull
  public final Button test18;

  @NonNull
  public final Button test19;

  @NonNull
  public final Button test2;

  @NonNull
  public final Button test20;

  @NonNull
  public final Button test21;

  @NonNull
  public final Button test22;

  @NonNull
  public final Button test23;

  @NonNull
  public final Button test24;

  @NonNull
  public final Button test25;

  @NonNull
  public final Button test26;

  @NonNull
  public final Button test27;

  @NonNull
  public final Button test28;

  @NonNull
  public final Button test29;

  @NonNull
  public final Button test3;

  @NonNull
  public final Button test4;

  @NonNull
  public final Button test5;

  @NonNull
  public final Button test6;

  @NonNull
  public final Button test7;

  @NonNull
  public final Button test8;

  @NonNull
  public final Button test9;

  /**
   * videoView and giftVideoView share a type but come from distinct ids, R.id.videoView and
   * R.id.giftVideoView.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  /**
   * button4 to button32 follow videoView here, in bind's lookups and in the constructor's
   * parameters, so they are handled well after button1 to button3.
   */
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
  public final Button button10;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button13;

  @NonNull
  public final Button button14;

  @NonNull
  public final Button button15;

  @NonNull
  public final Button button16;

  @NonNull
  public final Button button17;

  @NonNull
  public final Button button18;

  @NonNull
  public final Button button19;

  @NonNull
  public final Button button20;

  @NonNull
  public final Button button21;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button24;

  @NonNull
  public final Button button25;

  @NonNull
  public final Button button26;

  @NonNull
  public final Button button27;

  @NonNull
  public final Button button28;

  @NonNull
  public final Button button29;

  @NonNull
  public final Button button30;

  @NonNull
  public final Button button31;

  @NonNull
  public final Button button32;

  /**
   * The last view bind looks up and the last argument the constructor takes.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 giftVideoView;

  /**
   * Stores each argument in its field without checks. The parameter list must match bind's call
   * position by position. Because most parameters are Button, swapping two of them would still
   * compile but bind each field to the other button.
   */
  public FragmentTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3,
      @NonNull LiveGiftPkProgressAndOperateView pkProgressView, @NonNull Button test1,
      @NonNull Button test10, @NonNull Button test11, @NonNull Button test12, @NonNull Button test13,
      @NonNull Button test14, @NonNull Button test15, @NonNull Button test16,
      @NonNull Button test17, @NonNull Button test18, @NonNull Button test19, @NonNull Button test2,
      @NonNull Button test20, @NonNull Button test21, @NonNull Button test22,
      @NonNull Button test23, @NonNull Button test24, @NonNull Button test25,
      @NonNull Button test26, @NonNull Button test27, @NonNull Button test28,
      @NonNull Button test29, @NonNull Button test3, @NonNull Button test4, @NonNull Button test5,
      @NonNull Button test6, @NonNull Button test7, @NonNull Button test8, @NonNull Button test9,
      @NonNull GiftTransparentVideoViewV2 videoView, @NonNull Button button4, @NonNull Button button5, @NonNull Button button6, @NonNull Button button7, @NonNull Button button8, @NonNull Button button9, @NonNull Button button10, @NonNull Button button11, @NonNull Button button12, @NonNull Button button13, @NonNull Button button14, @NonNull Button button15, @NonNull Button button16, @NonNull Button button17, @NonNull Button button18, @NonNull Button button19, @NonNull Button button20, @NonNull Button button21, @NonNull Button button22, @NonNull Button button23, @NonNull Button button24, @NonNull Button button25, @NonNull Button button26, @NonNull Button button27, @NonNull Button button28, @NonNull Button button29, @NonNull Button button30, @NonNull Button button31, @NonNull Button button32, @NonNull GiftTransparentVideoViewV2 giftVideoView) {
    // Assignments run in a different order from the parameters, which has no effect since each is
    // a plain final assignment. Every final field must still be assigned exactly once here or the
    // class does not compile.
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button25 = button25;
    this.button26 = button26;
    this.button27 = button27;
    this.button28 = button28;
    this.button29 = button29;
    this.button30 = button30;
    this.button31 = button31;
    this.button32 = button32;
    this.giftVideoView = giftVideoView;
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.pkProgressView = pkProgressView;
    this.test1 = test1;
    this.test10 = test10;
    this.test11 = test11;
    this.test12 = test12;
    this.test13 = test13;
    this.test14 = test14;
    this.test15 = test15;
    this.test16 = test16;
    this.test17 = test17;
    this.test18 = test18;
    this.test19 = test19;
    this.test2 = test2;
    this.test20 = test20;
    this.test21 = test21;
    this.test22 = test22;
    this.test23 = test23;
    this.test24 = test24;
    this.test25 = test25;
    this.test26 = test26;
    this.test27 = test27;
    this.test28 = test28;
    this.test29 = test29;
    this.test3 = test3;
    this.test4 = test4;
    this.test5 = test5;
    this.test6 = test6;
    this.test7 = test7;
    this.test8 = test8;
    this.test9 = test9;
    this.videoView = videoView;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than the interface's
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_test and binds it. The inflater is always told not to attach, so a
   * non-null parent only supplies layout parameters for the root. Attaching is done here instead,
   * and with attachToParent true a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for an absent view, the
      // inflated root stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate. Lookups run one after another, and
   * the first that returns null leaves the labelled block with id still holding that lookup's id,
   * so every later lookup is skipped. For example, if both button2 and test5 are absent, the
   * exception names button2 because it is looked up earlier.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. The
    // label shares its name with the String declared after the block, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Set before the lookup so that, on a break, id identifies the view that was not found.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.pkProgressView;
      // The generic lookup result is cast to this local's type. A view of another class at this id
      // therefore throws ClassCastException here rather than breaking out.
      LiveGiftPkProgressAndOperateView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      // The test lookups follow the same text order as their fields, so a change to that order
      // must be made in the constructor too.
      id = R.id.test1;
      Button test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test10;
      Button test10 = ViewBindings.findChildViewById(rootView, id);
      if (test10 == null) {
        break missingId;
      }

      id = R.id.test11;
      Button test11 = ViewBindings.findChildViewById(rootView, id);
      if (test11 == null) {
        break missingId;
      }

      id = R.id.test12;
      Button test12 = ViewBindings.findChildViewById(rootView, id);
      if (test12 == null) {
        break missingId;
      }

      id = R.id.test13;
      Button test13 = ViewBindings.findChildViewById(rootView, id);
      if (test13 == null) {
        break missingId;
      }

      id = R.id.test14;
      Button test14 = ViewBindings.findChildViewById(rootView, id);
      if (test14 == null) {
        break missingId;
      }

      id = R.id.test15;
      Button test15 = ViewBindings.findChildViewById(rootView, id);
      if (test15 == null) {
        break missingId;
      }

      id = R.id.test16;
      Button test16 = ViewBindings.findChildViewById(rootView, id);
      if (test16 == null) {
        break missingId;
      }

      id = R.id.test17;
      Button test17 = ViewBindings.findChildViewById(rootView, id);
      if (test17 == null) {
        break missingId;
      }

      id = R.id.test18;
      Button test18 = ViewBindings.findChildViewById(rootView, id);
      if (test18 == null) {
        break missingId;
      }

      id = R.id.test19;
      Button test19 = ViewBindings.findChildViewById(rootView, id);
      if (test19 == null) {
        break missingId;
      }

      id = R.id.test2;
      Button test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.test20;
      Button test20 = ViewBindings.findChildViewById(rootView, id);
      if (test20 == null) {
        break missingId;
      }

      id = R.id.test21;
      Button test21 = ViewBindings.findChildViewById(rootView, id);
      if (test21 == null) {
        break missingId;
      }

      id = R.id.test22;
      Button test22 = ViewBindings.findChildViewById(rootView, id);
      if (test22 == null) {
        break missingId;
      }

      id = R.id.test23;
      Button test23 = ViewBindings.findChildViewById(rootView, id);
      if (test23 == null) {
        break missingId;
      }

      id = R.id.test24;
      Button test24 = ViewBindings.findChildViewById(rootView, id);
      if (test24 == null) {
        break missingId;
      }

      id = R.id.test25;
      Button test25 = ViewBindings.findChildViewById(rootView, id);
      if (test25 == null) {
        break missingId;
      }

      id = R.id.test26;
      Button test26 = ViewBindings.findChildViewById(rootView, id);
      if (test26 == null) {
        break missingId;
      }

      id = R.id.test27;
      Button test27 = ViewBindings.findChildViewById(rootView, id);
      if (test27 == null) {
        break missingId;
      }

      id = R.id.test28;
      Button test28 = ViewBindings.findChildViewById(rootView, id);
      if (test28 == null) {
        break missingId;
      }

      id = R.id.test29;
      Button test29 = ViewBindings.findChildViewById(rootView, id);
      if (test29 == null) {
        break missingId;
      }

      id = R.id.test3;
      Button test3 = ViewBindings.findChildViewById(rootView, id);
      if (test3 == null) {
        break missingId;
      }

      id = R.id.test4;
      Button test4 = ViewBindings.findChildViewById(rootView, id);
      if (test4 == null) {
        break missingId;
      }

      id = R.id.test5;
      Button test5 = ViewBindings.findChildViewById(rootView, id);
      if (test5 == null) {
        break missingId;
      }

      id = R.id.test6;
      Button test6 = ViewBindings.findChildViewById(rootView, id);
      if (test6 == null) {
        break missingId;
      }

      id = R.id.test7;
      Button test7 = ViewBindings.findChildViewById(rootView, id);
      if (test7 == null) {
        break missingId;
      }

      id = R.id.test8;
      Button test8 = ViewBindings.findChildViewById(rootView, id);
      if (test8 == null) {
        break missingId;
      }

      id = R.id.test9;
      Button test9 = ViewBindings.findChildViewById(rootView, id);
      if (test9 == null) {
        break missingId;
      }

      // videoView is looked up between test9 and button4, matching its place in the constructor's
      // parameters.
      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // From here on, button4 to button32 are checked in numeric order.
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button13;
      Button button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.button15;
      Button button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = R.id.button16;
      Button button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }

      id = R.id.button17;
      Button button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = R.id.button18;
      Button button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = R.id.button19;
      Button button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button20;
      Button button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.button21;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      Button button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      Button button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button24;
      Button button24 = ViewBindings.findChildViewById(rootView, id);
      if (button24 == null) {
        break missingId;
      }

      id = R.id.button25;
      Button button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.button26;
      Button button26 = ViewBindings.findChildViewById(rootView, id);
      if (button26 == null) {
        break missingId;
      }

      id = R.id.button27;
      Button button27 = ViewBindings.findChildViewById(rootView, id);
      if (button27 == null) {
        break missingId;
      }

      id = R.id.button28;
      Button button28 = ViewBindings.findChildViewById(rootView, id);
      if (button28 == null) {
        break missingId;
      }

      id = R.id.button29;
      Button button29 = ViewBindings.findChildViewById(rootView, id);
      if (button29 == null) {
        break missingId;
      }

      id = R.id.button30;
      Button button30 = ViewBindings.findChildViewById(rootView, id);
      if (button30 == null) {
        break missingId;
      }

      id = R.id.button31;
      Button button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      id = R.id.button32;
      Button button32 = ViewBindings.findChildViewById(rootView, id);
      if (button32 == null) {
        break missingId;
      }

      // giftVideoView comes last; only if it is found does bind go on to build the binding.
      id = R.id.giftVideoView;
      GiftTransparentVideoViewV2 giftVideoView = ViewBindings.findChildViewById(rootView, id);
      if (giftVideoView == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout. Because the cast comes after the lookups, an absent child
      // is reported before a wrong root type.
      return new FragmentTestBinding((ConstraintLayout) rootView, button1, button2, button3,
          pkProgressView, test1, test10, test11, test12, test13, test14, test15, test16, test17,
          test18, test19, test2, test20, test21, test22, test23, test24, test25, test26, test27,
          test28, test29, test3, test4, test5, test6, test7, test8, test9,
          videoView, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18, button19, button20, button21, button22, button23, button24, button25, button26, button27, button28, button29, button30, button31, button32, giftVideoView);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an unchecked NullPointerException, so callers of bind and inflate
    // are not made to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
