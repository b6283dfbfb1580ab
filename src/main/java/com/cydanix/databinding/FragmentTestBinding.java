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
 * Holds the views of R.layout.fragment_test, each looked up once by id so callers read fields
 * instead of calling findViewById. Every field is final and set only through the constructor.
 */
public final class FragmentTestBinding implements ViewBinding {
  /**
   * This is the layout's root view. bind casts it to ConstraintLayout, so a change to the root
   * element's type in the layout must be matched here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final LiveGiftPkProgressAndOperateView pkProgressView;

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

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  /**
   * Parameters follow the ids sorted as strings, so test10 through test19 come before test2. bind
   * passes them by position in the same order, so swapping two Button parameters would still
   * compile but bind the wrong views.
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
      @NonNull GiftTransparentVideoViewV2 videoView) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params
    // while still returning the inflated root. With true, LayoutInflater would return parent
    // instead, and bind could not use it.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      // Adding the view here after inflation gives the same tree as attaching during inflation,
      // while keeping root in hand for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view in field order and stops at the first one not found. A view that exists
   * but has another class fails with ClassCastException at the assignment, not through this path.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return below, so only a failed lookup reaches
    // the exception, with id still holding that view's id.
    missingId: {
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
      LiveGiftPkProgressAndOperateView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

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

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, for instance
      // when a view from another layout is passed to bind.
      return new FragmentTestBinding((ConstraintLayout) rootView, button1, button2, button3,
          pkProgressView, test1, test10, test11, test12, test13, test14, test15, test16, test17,
          test18, test19, test2, test20, test21, test22, test23, test24, test25, test26, test27,
          test28, test29, test3, test4, test5, test6, test7, test8, test9,
          videoView);
    }
    // Only the first missing id is reported; lookups after it in the order are never made.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reported as a NullPointerException, so callers catching that type see a layout that
    // lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
