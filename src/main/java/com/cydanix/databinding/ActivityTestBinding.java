/*
 * Gives typed access to the views of a layout rooted at a FrameLayout. inflate builds the tree
 * from a fixed layout resource, and bind collects a nested FrameLayout, a progress view, a text
 * view and 43 Buttons by id, then hands them all to the constructor in one call. The first 24
 * lookups use raw numeric ids and the last 22 use R.id constants, but all 46 are required. bind
 * throws NullPointerException naming the first absent view, so no binding exists for a partial
 * layout. Every field is final and assigned once, and getRoot returns the FrameLayout that bind
 * received.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.cydanix.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressAndOperateView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  /**
   * A child FrameLayout found by its own id, separate from rootView, which is the layout's root
   * FrameLayout itself.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * bind looks this view up with the same numeric id that ActivityTest2Binding uses for its
   * pkProgressView, so each of the two layouts must give the view that id.
   */
  @NonNull
  public final LiveGiftPkProgressAndOperateView pkProgressView;

  @NonNull
  public final TextView textView;

  /**
   * From here on, the buttons are found through R.id constants rather than raw numbers. Renaming
   * or removing one of those ids in the resources breaks compilation of bind, while a raw id that
   * no longer matches only fails at runtime with the NullPointerException from bind.
   */
  @NonNull
  public final Button btnFaceAuth;

  @NonNull
  public final Button btnTestBinding;

  @NonNull
  public final Button btnTestHotfix;

  @NonNull
  public final Button btnSendHotfix;

  @NonNull
  public final Button btnTestHttpSuspend1;

  @NonNull
  public final Button btnTestHttpSuspend2;

  @NonNull
  public final Button btnTestPref;

  @NonNull
  public final Button btnTestCrash;

  @NonNull
  public final Button btnTestNullCrash;

  @NonNull
  public final Button btnTestIndexCrash;

  @NonNull
  public final Button btnTestPkProgress;

  @NonNull
  public final Button btnUnityGame;

  @NonNull
  public final Button btnUnityGameAgain;

  @NonNull
  public final Button btnSelectCountry;

  @NonNull
  public final Button btnApiDomain;

  @NonNull
  public final Button btnWebviewDomain;

  @NonNull
  public final Button btnWssDomain;

  @NonNull
  public final Button btnSensorsDomain;

  @NonNull
  public final Button btnImgResDomain;

  @NonNull
  public final Button btnMembersResDomain;

  @NonNull
  public final Button btnMessagesResDomain;

  @NonNull
  public final Button btnTestImageOpt;

  /**
   * Arguments are positional and mostly Buttons. Their order is frameLayout, button1,
   * pkProgressView, button2 to button12, textView, button13 to button21, then the btn* buttons
   * (looked up by their R.id names, in the order TestActivity wires them). This differs from
   * the field order, so a swapped argument compiles but wires the wrong view.
   */
  public ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull Button button1, @NonNull LiveGiftPkProgressAndOperateView pkProgressView,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9, @NonNull Button button10,
      @NonNull Button button11, @NonNull Button button12, @NonNull TextView textView,
      @NonNull Button button13, @NonNull Button button14, @NonNull Button button15,
      @NonNull Button button16, @NonNull Button button17, @NonNull Button button18,
      @NonNull Button button19, @NonNull Button button20, @NonNull Button button21, @NonNull Button btnFaceAuth, @NonNull Button btnTestBinding, @NonNull Button btnTestHotfix, @NonNull Button btnSendHotfix, @NonNull Button btnTestHttpSuspend1, @NonNull Button btnTestHttpSuspend2, @NonNull Button btnTestPref, @NonNull Button btnTestCrash, @NonNull Button btnTestNullCrash, @NonNull Button btnTestIndexCrash, @NonNull Button btnTestPkProgress, @NonNull Button btnUnityGame, @NonNull Button btnUnityGameAgain, @NonNull Button btnSelectCountry, @NonNull Button btnApiDomain, @NonNull Button btnWebviewDomain, @NonNull Button btnWssDomain, @NonNull Button btnSensorsDomain, @NonNull Button btnImgResDomain, @NonNull Button btnMembersResDomain, @NonNull Button btnMessagesResDomain, @NonNull Button btnTestImageOpt) {
    // Assignment order in this body does not matter. Each final field must be definitely assigned
    // exactly once in the constructor or the class will not compile, so adding a view means adding
    // a field, a parameter, an assignment and a lookup in bind.
    this.btnFaceAuth = btnFaceAuth;
    this.btnTestBinding = btnTestBinding;
    this.btnTestHotfix = btnTestHotfix;
    this.btnSendHotfix = btnSendHotfix;
    this.btnTestHttpSuspend1 = btnTestHttpSuspend1;
    this.btnTestHttpSuspend2 = btnTestHttpSuspend2;
    this.btnTestPref = btnTestPref;
    this.btnTestCrash = btnTestCrash;
    this.btnTestNullCrash = btnTestNullCrash;
    this.btnTestIndexCrash = btnTestIndexCrash;
    this.btnTestPkProgress = btnTestPkProgress;
    this.btnUnityGame = btnUnityGame;
    this.btnUnityGameAgain = btnUnityGameAgain;
    this.btnSelectCountry = btnSelectCountry;
    this.btnApiDomain = btnApiDomain;
    this.btnWebviewDomain = btnWebviewDomain;
    this.btnWssDomain = btnWssDomain;
    this.btnSensorsDomain = btnSensorsDomain;
    this.btnImgResDomain = btnImgResDomain;
    this.btnMembersResDomain = btnMembersResDomain;
    this.btnMessagesResDomain = btnMessagesResDomain;
    this.btnTestImageOpt = btnTestImageOpt;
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
    this.frameLayout = frameLayout;
    this.pkProgressView = pkProgressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument, not the child frameLayout
    // field.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root then has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root even when attaching. If true were
    // passed, inflate would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(2131558440, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent; otherwise this line
      // throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this order, and the first null ends the block. id then still
    // holds that view's id, which getResourceName turns into a readable name for the exception.
    missingId: {
      // The raw ids are looked up in ascending numeric order. That is why frameLayout, button1 and
      // pkProgressView come before button2, and the constructor's parameter list mirrors this
      // sequence.
      id = 2131361961;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362881;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the local's declared type. A view
      // that has this id but is not a LiveGiftPkProgressAndOperateView throws ClassCastException
      // here rather than returning null.
      id = 2131365279;
      LiveGiftPkProgressAndOperateView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = 2131366974;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131366975;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131366976;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131366977;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131366978;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = 2131366979;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131366980;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = 2131366983;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = 2131366984;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = 2131366985;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = 2131366986;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      // textView is checked between button12 and button13 because its id falls between theirs. The
      // constructor takes it in that same slot, after button12.
      id = 2131366987;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131366988;
      Button button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = 2131366989;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = 2131366990;
      Button button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }

      id = 2131366991;
      Button button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }

      id = 2131366992;
      Button button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }

      id = 2131366999;
      Button button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = 2131367000;
      Button button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = 2131367002;
      Button button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = 2131367003;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      // The R.id lookups follow the declaration order of the btn fields. A missing one is reported
      // only after all 24 numeric lookups above have succeeded.
      id = R.id.btnFaceAuth;
      Button btnFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceAuth == null) {
        break missingId;
      }

      id = R.id.btnTestBinding;
      Button btnTestBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBinding == null) {
        break missingId;
      }

      id = R.id.btnTestHotfix;
      Button btnTestHotfix = ViewBindings.findChildViewById(rootView, id);
      if (btnTestHotfix == null) {
        break missingId;
      }

      id = R.id.btnSendHotfix;
      Button btnSendHotfix = ViewBindings.findChildViewById(rootView, id);
      if (btnSendHotfix == null) {
        break missingId;
      }

      id = R.id.btnTestHttpSuspend1;
      Button btnTestHttpSuspend1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTestHttpSuspend1 == null) {
        break missingId;
      }

      id = R.id.btnTestHttpSuspend2;
      Button btnTestHttpSuspend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTestHttpSuspend2 == null) {
        break missingId;
      }

      id = R.id.btnTestPref;
      Button btnTestPref = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPref == null) {
        break missingId;
      }

      id = R.id.btnTestCrash;
      Button btnTestCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCrash == null) {
        break missingId;
      }

      id = R.id.btnTestNullCrash;
      Button btnTestNullCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNullCrash == null) {
        break missingId;
      }

      id = R.id.btnTestIndexCrash;
      Button btnTestIndexCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestIndexCrash == null) {
        break missingId;
      }

      id = R.id.btnTestPkProgress;
      Button btnTestPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPkProgress == null) {
        break missingId;
      }

      id = R.id.btnUnityGame;
      Button btnUnityGame = ViewBindings.findChildViewById(rootView, id);
      if (btnUnityGame == null) {
        break missingId;
      }

      id = R.id.btnUnityGameAgain;
      Button btnUnityGameAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnUnityGameAgain == null) {
        break missingId;
      }

      id = R.id.btnSelectCountry;
      Button btnSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountry == null) {
        break missingId;
      }

      id = R.id.btnApiDomain;
      Button btnApiDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnApiDomain == null) {
        break missingId;
      }

      id = R.id.btnWebviewDomain;
      Button btnWebviewDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnWebviewDomain == null) {
        break missingId;
      }

      id = R.id.btnWssDomain;
      Button btnWssDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnWssDomain == null) {
        break missingId;
      }

      id = R.id.btnSensorsDomain;
      Button btnSensorsDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnSensorsDomain == null) {
        break missingId;
      }

      id = R.id.btnImgResDomain;
      Button btnImgResDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnImgResDomain == null) {
        break missingId;
      }

      id = R.id.btnMembersResDomain;
      Button btnMembersResDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnMembersResDomain == null) {
        break missingId;
      }

      id = R.id.btnMessagesResDomain;
      Button btnMessagesResDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnMessagesResDomain == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all 46 child views
      // resolved to non-null views of the declared types.
      id = R.id.btnTestImageOpt;
      Button btnTestImageOpt = ViewBindings.findChildViewById(rootView, id);
      if (btnTestImageOpt == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, which matches the constructor's parameters. The cast
      // to FrameLayout throws ClassCastException if the root handed to bind is any other type.
      return new ActivityTestBinding((FrameLayout) rootView, frameLayout, button1, pkProgressView,
          button2, button3, button4, button5, button6, button7, button8, button9, button10,
          button11, button12, textView, button13, button14, button15, button16, button17,
          button18, button19, button20, button21, btnFaceAuth, btnTestBinding, btnTestHotfix, btnSendHotfix, btnTestHttpSuspend1, btnTestHttpSuspend2, btnTestPref, btnTestCrash, btnTestNullCrash, btnTestIndexCrash, btnTestPkProgress, btnUnityGame, btnUnityGameAgain, btnSelectCountry, btnApiDomain, btnWebviewDomain, btnWssDomain, btnSensorsDomain, btnImgResDomain, btnMembersResDomain, btnMessagesResDomain, btnTestImageOpt);
    }
    // Reached only by a break, when id still holds the failing lookup's id. getResourceName throws
    // Resources.NotFoundException instead if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnTestPref is absent, every lookup before it succeeded, id equals
    // R.id.btnTestPref, and the message ends with that id's package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
