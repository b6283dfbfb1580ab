/*
 * Gives typed access to a layout with ten seat views of type PublicLiveCommonMicItemView and eight
 * PublicLiveIntimacyConnectView views, flIntimacy1 to flIntimacy8, under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which resolves all eighteen ids one at a time and
 * stops at the first absent one. Lookups and constructor arguments follow the fields' name order,
 * not the seat order, and the fields stay fixed once the holder is built.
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
 * Binds R.layout.public_live_family_mic_container10mic_v2: each field is a view of that layout, looked up by id once in bind;
 * micItemN is seat N, the view with id itemN-1 (the ids the container looks its seats up by).
 */
public final class PublicLiveFamilyMicContainer10micV2Binding implements ViewBinding {
  /**
   * The layout root as a LinearLayout, returned by getRoot; bind casts the given view to this type
   * only after all eighteen lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eight PublicLiveIntimacyConnectView fields; they are numbered from 1 and each maps to
   * the id of the same name.
   */
  @NonNull
  public final PublicLiveIntimacyConnectView flIntimacy1;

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
  public final PublicLiveCommonMicItemView micItem1;

  /**
   * Declared second because fields follow name order, where micItem10 sorts before micItem2; it is
   * the tenth seat, id item9.
   */
  @NonNull
  public final PublicLiveCommonMicItemView micItem10;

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
   * Nineteen positional parameters, the root then eighteen views in field order; the ten seat
   * views share one type, so a swapped argument in bind compiles and binds the wrong seat.
   */
  private PublicLiveFamilyMicContainer10micV2Binding(@NonNull LinearLayout rootView, @NonNull PublicLiveIntimacyConnectView flIntimacy1, @NonNull PublicLiveIntimacyConnectView flIntimacy2, @NonNull PublicLiveIntimacyConnectView flIntimacy3, @NonNull PublicLiveIntimacyConnectView flIntimacy4, @NonNull PublicLiveIntimacyConnectView flIntimacy5, @NonNull PublicLiveIntimacyConnectView flIntimacy6, @NonNull PublicLiveIntimacyConnectView flIntimacy7, @NonNull PublicLiveIntimacyConnectView flIntimacy8, @NonNull PublicLiveCommonMicItemView micItem1, @NonNull PublicLiveCommonMicItemView micItem10, @NonNull PublicLiveCommonMicItemView micItem2, @NonNull PublicLiveCommonMicItemView micItem3, @NonNull PublicLiveCommonMicItemView micItem4, @NonNull PublicLiveCommonMicItemView micItem5, @NonNull PublicLiveCommonMicItemView micItem6, @NonNull PublicLiveCommonMicItemView micItem7, @NonNull PublicLiveCommonMicItemView micItem8, @NonNull PublicLiveCommonMicItemView micItem9) {
    this.rootView = rootView;
    this.flIntimacy1 = flIntimacy1;
    this.flIntimacy2 = flIntimacy2;
    this.flIntimacy3 = flIntimacy3;
    this.flIntimacy4 = flIntimacy4;
    this.flIntimacy5 = flIntimacy5;
    this.flIntimacy6 = flIntimacy6;
    this.flIntimacy7 = flIntimacy7;
    this.flIntimacy8 = flIntimacy8;
    this.micItem1 = micItem1;
    this.micItem10 = micItem10;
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
    return rootView;
  }

  @NonNull
  public static PublicLiveFamilyMicContainer10micV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer10micV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent, if any, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.public_live_family_mic_container10mic_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer10micV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every branch below assigns id before it can break, which is what makes id definitely
    // assigned at the getResourceName call.
    missingId: {
      id = R.id.flIntimacy1;
      // The inferred generic type makes a view with this id but another class fail with
      // ClassCastException here, not at the missing-id path.
      PublicLiveIntimacyConnectView flIntimacy1 = ViewBindings.findChildViewById(rootView, id);
      if (flIntimacy1 == null) {
        break missingId;
      }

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

      id = R.id.item0;
      PublicLiveCommonMicItemView micItem1 = ViewBindings.findChildViewById(rootView, id);
      if (micItem1 == null) {
        break missingId;
      }

      // Because micItem10 is looked up second, item9 is checked before item1 to item8; if item9
      // and item3 are both absent, the exception names item9.
      id = R.id.item9;
      PublicLiveCommonMicItemView micItem10 = ViewBindings.findChildViewById(rootView, id);
      if (micItem10 == null) {
        break missingId;
      }

      // From here the ids run item1 to item8 in step, each filling the field one number higher.
      id = R.id.item1;
      PublicLiveCommonMicItemView micItem2 = ViewBindings.findChildViewById(rootView, id);
      if (micItem2 == null) {
        break missingId;
      }

      id = R.id.item2;
      PublicLiveCommonMicItemView micItem3 = ViewBindings.findChildViewById(rootView, id);
      if (micItem3 == null) {
        break missingId;
      }

      id = R.id.item3;
      PublicLiveCommonMicItemView micItem4 = ViewBindings.findChildViewById(rootView, id);
      if (micItem4 == null) {
        break missingId;
      }

      id = R.id.item4;
      PublicLiveCommonMicItemView micItem5 = ViewBindings.findChildViewById(rootView, id);
      if (micItem5 == null) {
        break missingId;
      }

      id = R.id.item5;
      PublicLiveCommonMicItemView micItem6 = ViewBindings.findChildViewById(rootView, id);
      if (micItem6 == null) {
        break missingId;
      }

      id = R.id.item6;
      PublicLiveCommonMicItemView micItem7 = ViewBindings.findChildViewById(rootView, id);
      if (micItem7 == null) {
        break missingId;
      }

      id = R.id.item7;
      PublicLiveCommonMicItemView micItem8 = ViewBindings.findChildViewById(rootView, id);
      if (micItem8 == null) {
        break missingId;
      }

      // Last lookup, for the ninth seat; only after it succeeds is the root cast and the holder
      // built.
      id = R.id.item8;
      PublicLiveCommonMicItemView micItem9 = ViewBindings.findChildViewById(rootView, id);
      if (micItem9 == null) {
        break missingId;
      }

      // Argument order matches the constructor: flIntimacy1 to 8, then micItem1, micItem10,
      // micItem2 to micItem9, which take item0, item9 and item1 to item8.
      return new PublicLiveFamilyMicContainer10micV2Binding((LinearLayout) rootView, flIntimacy1, flIntimacy2, flIntimacy3, flIntimacy4, flIntimacy5, flIntimacy6, flIntimacy7, flIntimacy8, micItem1, micItem10, micItem2, micItem3, micItem4, micItem5, micItem6, micItem7, micItem8, micItem9);
    }
    // getResourceName gives the full resource name, such as package:id/item9, for the id that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
