/*
 * Gives typed access to a layout with twenty seat views of type PublicLiveCommonMicItemView,
 * micItem0 to micItem19, and sixteen PublicLiveIntimacyConnectView views, flIntimacy1 to
 * flIntimacy16, under a LinearLayout root. Either inflate overload builds the tree and passes it
 * to bind, which resolves the thirty-six ids one at a time and stops at the first absent one. Both
 * the lookups and the constructor arguments follow the fields' name order, where 10 sorts before
 * 2, and a holder exists only once every view is found.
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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCommonMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;

/**
 * Binds R.layout.public_live_family_mic_container20mic: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveFamilyMicContainer20micBinding implements ViewBinding {
  /**
   * The layout root as a LinearLayout, returned by getRoot; bind casts the view it is given to
   * this type only after all thirty-six lookups succeed, so a wrong root type throws
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of sixteen intimacy-connect fields, numbered from 1; each flIntimacyN holds the view
   * with id flIntimacyN.
   */
  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy1;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy10;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy11;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy12;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy13;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy14;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy15;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy16;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy2;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy3;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy4;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy5;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy6;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy7;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy8;

  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy9;

  /**
   * Seats here are numbered from 0 and each micItemN holds the view with id mic_item_N, with no
   * offset; in the ten-seat binding the fields start at 1 and lag the ids by one.
   */
  @NonNull
  public final PublicLiveCommonMicItemView micItem0;

  @NonNull
  public final PublicLiveCommonMicItemView micItem1;

  @NonNull
  public final PublicLiveCommonMicItemView micItem10;

  @NonNull
  public final PublicLiveCommonMicItemView micItem11;

  @NonNull
  public final PublicLiveCommonMicItemView micItem12;

  @NonNull
  public final PublicLiveCommonMicItemView micItem13;

  @NonNull
  public final PublicLiveCommonMicItemView micItem14;

  @NonNull
  public final PublicLiveCommonMicItemView micItem15;

  @NonNull
  public final PublicLiveCommonMicItemView micItem16;

  @NonNull
  public final PublicLiveCommonMicItemView micItem17;

  @NonNull
  public final PublicLiveCommonMicItemView micItem18;

  @NonNull
  public final PublicLiveCommonMicItemView micItem19;

  @NonNull
  public final PublicLiveCommonMicItemView micItem2;

  @NonNull
  public final PublicLiveCommonMicItemView micItem3;

  @NonNull
  public final PublicLiveCommonMicItemView micItem4;

  @NonNull
  public final PublicLiveCommonMicItemView micItem5;

  @NonNull
  public final PublicLiveCommonMicItemView micItem6;

  @NonNull
  public final PublicLiveCommonMicItemView micItem7;

  @NonNull
  public final PublicLiveCommonMicItemView micItem8;

  @NonNull
  public final PublicLiveCommonMicItemView micItem9;

  /**
   * Thirty-seven positional parameters, the root then the views in field name order; all twenty
   * seat views share one type and so do the sixteen intimacy views, so an argument put in the
   * wrong slot in bind still compiles and binds the wrong view.
   */
  private PublicLiveFamilyMicContainer20micBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveIntimacyConnectView flIntimacy1, @NonNull PublicLiveIntimacyConnectView flIntimacy10, @NonNull PublicLiveIntimacyConnectView flIntimacy11, @NonNull PublicLiveIntimacyConnectView flIntimacy12, @NonNull PublicLiveIntimacyConnectView flIntimacy13, @NonNull PublicLiveIntimacyConnectView flIntimacy14, @NonNull PublicLiveIntimacyConnectView flIntimacy15, @NonNull PublicLiveIntimacyConnectView flIntimacy16, @NonNull PublicLiveIntimacyConnectView flIntimacy2, @NonNull PublicLiveIntimacyConnectView flIntimacy3, @NonNull PublicLiveIntimacyConnectView flIntimacy4, @NonNull PublicLiveIntimacyConnectView flIntimacy5, @NonNull PublicLiveIntimacyConnectView flIntimacy6, @NonNull PublicLiveIntimacyConnectView flIntimacy7, @NonNull PublicLiveIntimacyConnectView flIntimacy8, @NonNull PublicLiveIntimacyConnectView flIntimacy9, @NonNull PublicLiveCommonMicItemView micItem0, @NonNull PublicLiveCommonMicItemView micItem1, @NonNull PublicLiveCommonMicItemView micItem10, @NonNull PublicLiveCommonMicItemView micItem11, @NonNull PublicLiveCommonMicItemView micItem12, @NonNull PublicLiveCommonMicItemView micItem13, @NonNull PublicLiveCommonMicItemView micItem14, @NonNull PublicLiveCommonMicItemView micItem15, @NonNull PublicLiveCommonMicItemView micItem16, @NonNull PublicLiveCommonMicItemView micItem17, @NonNull PublicLiveCommonMicItemView micItem18, @NonNull PublicLiveCommonMicItemView micItem19, @NonNull PublicLiveCommonMicItemView micItem2, @NonNull PublicLiveCommonMicItemView micItem3, @NonNull PublicLiveCommonMicItemView micItem4, @NonNull PublicLiveCommonMicItemView micItem5, @NonNull PublicLiveCommonMicItemView micItem6, @NonNull PublicLiveCommonMicItemView micItem7, @NonNull PublicLiveCommonMicItemView micItem8, @NonNull PublicLiveCommonMicItemView micItem9) {
    this.rootView = rootView;
    this.flIntimacy1 = flIntimacy1;
    this.flIntimacy10 = flIntimacy10;
    this.flIntimacy11 = flIntimacy11;
    this.flIntimacy12 = flIntimacy12;
    this.flIntimacy13 = flIntimacy13;
    this.flIntimacy14 = flIntimacy14;
    this.flIntimacy15 = flIntimacy15;
    this.flIntimacy16 = flIntimacy16;
    this.flIntimacy2 = flIntimacy2;
    this.flIntimacy3 = flIntimacy3;
    this.flIntimacy4 = flIntimacy4;
    this.flIntimacy5 = flIntimacy5;
    this.flIntimacy6 = flIntimacy6;
    this.flIntimacy7 = flIntimacy7;
    this.flIntimacy8 = flIntimacy8;
    this.flIntimacy9 = flIntimacy9;
    this.micItem0 = micItem0;
    this.micItem1 = micItem1;
    this.micItem10 = micItem10;
    this.micItem11 = micItem11;
    this.micItem12 = micItem12;
    this.micItem13 = micItem13;
    this.micItem14 = micItem14;
    this.micItem15 = micItem15;
    this.micItem16 = micItem16;
    this.micItem17 = micItem17;
    this.micItem18 = micItem18;
    this.micItem19 = micItem19;
    this.micItem2 = micItem2;
    this.micItem3 = micItem3;
    this.micItem4 = micItem4;
    this.micItem5 = micItem5;
    this.micItem6 = micItem6;
    this.micItem7 = micItem7;
    this.micItem8 = micItem8;
    this.micItem9 = micItem9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind was given, typed more narrowly
    // than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static PublicLiveFamilyMicContainer20micBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller receives the bare root and places
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer20micBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent; a
    // given parent only supplies layout params before the addView below.
    View root = inflater.inflate(R.layout.public_live_family_mic_container20mic, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer20micBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step below sets id, then looks the view up and breaks out on null; since id is assigned
    // before every break, the code after the block can always read it.
    missingId: {
      id = R.id.flIntimacy1;
      // findChildViewById searches below rootView; if rootView is not a ViewGroup it finds nothing
      // and bind throws on this first id. The generic result takes the local's type, so a view
      // with this id but another class throws ClassCastException here.
      PublicLiveIntimacyConnectView flIntimacy1 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy1 == null) {
        break missingId;
      }

      // flIntimacy10 to flIntimacy16 come before flIntimacy2 because lookups follow name order; if
      // flIntimacy12 and flIntimacy3 are both absent, the message names flIntimacy12.
      id = R.id.flIntimacy10;
      PublicLiveIntimacyConnectView flIntimacy10 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy10 == null) {
        break missingId;
      }

      id = R.id.flIntimacy11;
      PublicLiveIntimacyConnectView flIntimacy11 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy11 == null) {
        break missingId;
      }

      id = R.id.flIntimacy12;
      PublicLiveIntimacyConnectView flIntimacy12 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy12 == null) {
        break missingId;
      }

      id = R.id.flIntimacy13;
      PublicLiveIntimacyConnectView flIntimacy13 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy13 == null) {
        break missingId;
      }

      id = R.id.flIntimacy14;
      PublicLiveIntimacyConnectView flIntimacy14 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy14 == null) {
        break missingId;
      }

      id = R.id.flIntimacy15;
      PublicLiveIntimacyConnectView flIntimacy15 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy15 == null) {
        break missingId;
      }

      // flIntimacy16 is the highest intimacy id and is checked eighth.
      id = R.id.flIntimacy16;
      PublicLiveIntimacyConnectView flIntimacy16 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy16 == null) {
        break missingId;
      }

      // From here flIntimacy2 to flIntimacy9 are checked in numeric order.
      id = R.id.flIntimacy2;
      PublicLiveIntimacyConnectView flIntimacy2 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy2 == null) {
        break missingId;
      }

      id = R.id.flIntimacy3;
      PublicLiveIntimacyConnectView flIntimacy3 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy3 == null) {
        break missingId;
      }

      id = R.id.flIntimacy4;
      PublicLiveIntimacyConnectView flIntimacy4 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy4 == null) {
        break missingId;
      }

      id = R.id.flIntimacy5;
      PublicLiveIntimacyConnectView flIntimacy5 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy5 == null) {
        break missingId;
      }

      id = R.id.flIntimacy6;
      PublicLiveIntimacyConnectView flIntimacy6 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy6 == null) {
        break missingId;
      }

      id = R.id.flIntimacy7;
      PublicLiveIntimacyConnectView flIntimacy7 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy7 == null) {
        break missingId;
      }

      id = R.id.flIntimacy8;
      PublicLiveIntimacyConnectView flIntimacy8 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy8 == null) {
        break missingId;
      }

      // flIntimacy9 is the last intimacy lookup; a failure at any point up to here stops before
      // any seat view is searched.
      id = R.id.flIntimacy9;
      PublicLiveIntimacyConnectView flIntimacy9 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy9 == null) {
        break missingId;
      }

      // Seat lookups begin only after all sixteen intimacy views are found, so a layout without
      // one of them reports that intimacy id even if seats are also absent.
      id = R.id.mic_item_0;
      PublicLiveCommonMicItemView micItem0 = ViewBindings.findChildViewById(rootView, id);
      if (micItem0 == null) {
        break missingId;
      }

      id = R.id.mic_item_1;
      PublicLiveCommonMicItemView micItem1 = ViewBindings.findChildViewById(rootView, id);
      if (micItem1 == null) {
        break missingId;
      }

      // After mic_item_0 and mic_item_1 come mic_item_10 to mic_item_19, again by name order; with
      // mic_item_15 and mic_item_2 absent, mic_item_15 is the id reported.
      id = R.id.mic_item_10;
      PublicLiveCommonMicItemView micItem10 = ViewBindings.findChildViewById(rootView, id);
      if (micItem10 == null) {
        break missingId;
      }

      id = R.id.mic_item_11;
      PublicLiveCommonMicItemView micItem11 = ViewBindings.findChildViewById(rootView, id);
      if (micItem11 == null) {
        break missingId;
      }

      id = R.id.mic_item_12;
      PublicLiveCommonMicItemView micItem12 = ViewBindings.findChildViewById(rootView, id);
      if (micItem12 == null) {
        break missingId;
      }

      id = R.id.mic_item_13;
      PublicLiveCommonMicItemView micItem13 = ViewBindings.findChildViewById(rootView, id);
      if (micItem13 == null) {
        break missingId;
      }

      id = R.id.mic_item_14;
      PublicLiveCommonMicItemView micItem14 = ViewBindings.findChildViewById(rootView, id);
      if (micItem14 == null) {
        break missingId;
      }

      id = R.id.mic_item_15;
      PublicLiveCommonMicItemView micItem15 = ViewBindings.findChildViewById(rootView, id);
      if (micItem15 == null) {
        break missingId;
      }

      id = R.id.mic_item_16;
      PublicLiveCommonMicItemView micItem16 = ViewBindings.findChildViewById(rootView, id);
      if (micItem16 == null) {
        break missingId;
      }

      id = R.id.mic_item_17;
      PublicLiveCommonMicItemView micItem17 = ViewBindings.findChildViewById(rootView, id);
      if (micItem17 == null) {
        break missingId;
      }

      id = R.id.mic_item_18;
      PublicLiveCommonMicItemView micItem18 = ViewBindings.findChildViewById(rootView, id);
      if (micItem18 == null) {
        break missingId;
      }

      // mic_item_19 closes the two-digit run before mic_item_2.
      id = R.id.mic_item_19;
      PublicLiveCommonMicItemView micItem19 = ViewBindings.findChildViewById(rootView, id);
      if (micItem19 == null) {
        break missingId;
      }

      // The single-digit seats mic_item_2 to mic_item_9 are checked last.
      id = R.id.mic_item_2;
      PublicLiveCommonMicItemView micItem2 = ViewBindings.findChildViewById(rootView, id);
      if (micItem2 == null) {
        break missingId;
      }

      id = R.id.mic_item_3;
      PublicLiveCommonMicItemView micItem3 = ViewBindings.findChildViewById(rootView, id);
      if (micItem3 == null) {
        break missingId;
      }

      id = R.id.mic_item_4;
      PublicLiveCommonMicItemView micItem4 = ViewBindings.findChildViewById(rootView, id);
      if (micItem4 == null) {
        break missingId;
      }

      id = R.id.mic_item_5;
      PublicLiveCommonMicItemView micItem5 = ViewBindings.findChildViewById(rootView, id);
      if (micItem5 == null) {
        break missingId;
      }

      id = R.id.mic_item_6;
      PublicLiveCommonMicItemView micItem6 = ViewBindings.findChildViewById(rootView, id);
      if (micItem6 == null) {
        break missingId;
      }

      id = R.id.mic_item_7;
      PublicLiveCommonMicItemView micItem7 = ViewBindings.findChildViewById(rootView, id);
      if (micItem7 == null) {
        break missingId;
      }

      id = R.id.mic_item_8;
      PublicLiveCommonMicItemView micItem8 = ViewBindings.findChildViewById(rootView, id);
      if (micItem8 == null) {
        break missingId;
      }

      // Last of the thirty-six lookups; once it succeeds, control leaves the block only through
      // the return below.
      id = R.id.mic_item_9;
      PublicLiveCommonMicItemView micItem9 = ViewBindings.findChildViewById(rootView, id);
      if (micItem9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, flIntimacy1, flIntimacy10 to
      // flIntimacy16, flIntimacy2 to flIntimacy9, then micItem0, micItem1, micItem10 to micItem19,
      // micItem2 to micItem9; reordering either side alone would bind views to the wrong fields
      // without a compile error.
      return new PublicLiveFamilyMicContainer20micBinding((LinearLayout) rootView, flIntimacy1, flIntimacy10, flIntimacy11, flIntimacy12, flIntimacy13, flIntimacy14, flIntimacy15, flIntimacy16, flIntimacy2, flIntimacy3, flIntimacy4, flIntimacy5, flIntimacy6, flIntimacy7, flIntimacy8, flIntimacy9, micItem0, micItem1, micItem10, micItem11, micItem12, micItem13, micItem14, micItem15, micItem16, micItem17, micItem18, micItem19, micItem2, micItem3, micItem4, micItem5, micItem6, micItem7, micItem8, micItem9);
    }
    // Reached only by a break; getResourceName expands the int id into a full name such as
    // package:id/mic_item_7, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a resource or state exception, so a catch
    // for those would not see an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
