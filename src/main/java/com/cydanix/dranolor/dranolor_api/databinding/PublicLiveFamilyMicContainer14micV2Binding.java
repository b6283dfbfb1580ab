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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;
import com.velneto.game.match.view.GmSeatView;

/**
 * Binds R.layout.public_live_family_mic_container14mic_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveFamilyMicContainer14micV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicLiveIntimacyConnectView relation1;

  @NonNull
  public final PublicLiveIntimacyConnectView relation10;

  @NonNull
  public final PublicLiveIntimacyConnectView relation11;

  @NonNull
  public final PublicLiveIntimacyConnectView relation2;

  @NonNull
  public final PublicLiveIntimacyConnectView relation3;

  @NonNull
  public final PublicLiveIntimacyConnectView relation4;

  @NonNull
  public final PublicLiveIntimacyConnectView relation5;

  @NonNull
  public final PublicLiveIntimacyConnectView relation6;

  @NonNull
  public final PublicLiveIntimacyConnectView relation7;

  @NonNull
  public final PublicLiveIntimacyConnectView relation8;

  @NonNull
  public final PublicLiveIntimacyConnectView relation9;

  @NonNull
  public final GmSeatView seat1;

  @NonNull
  public final GmSeatView seat10;

  @NonNull
  public final GmSeatView seat11;

  @NonNull
  public final GmSeatView seat12;

  @NonNull
  public final GmSeatView seat13;

  @NonNull
  public final GmSeatView seat14;

  @NonNull
  public final GmSeatView seat2;

  @NonNull
  public final GmSeatView seat3;

  @NonNull
  public final GmSeatView seat4;

  @NonNull
  public final GmSeatView seat5;

  @NonNull
  public final GmSeatView seat6;

  @NonNull
  public final GmSeatView seat7;

  @NonNull
  public final GmSeatView seat8;

  @NonNull
  public final GmSeatView seat9;

  private PublicLiveFamilyMicContainer14micV2Binding(@NonNull LinearLayout rootView, @NonNull PublicLiveIntimacyConnectView relation1, @NonNull PublicLiveIntimacyConnectView relation10, @NonNull PublicLiveIntimacyConnectView relation11, @NonNull PublicLiveIntimacyConnectView relation2, @NonNull PublicLiveIntimacyConnectView relation3, @NonNull PublicLiveIntimacyConnectView relation4, @NonNull PublicLiveIntimacyConnectView relation5, @NonNull PublicLiveIntimacyConnectView relation6, @NonNull PublicLiveIntimacyConnectView relation7, @NonNull PublicLiveIntimacyConnectView relation8, @NonNull PublicLiveIntimacyConnectView relation9, @NonNull GmSeatView seat1, @NonNull GmSeatView seat10, @NonNull GmSeatView seat11, @NonNull GmSeatView seat12, @NonNull GmSeatView seat13, @NonNull GmSeatView seat14, @NonNull GmSeatView seat2, @NonNull GmSeatView seat3, @NonNull GmSeatView seat4, @NonNull GmSeatView seat5, @NonNull GmSeatView seat6, @NonNull GmSeatView seat7, @NonNull GmSeatView seat8, @NonNull GmSeatView seat9) {
    this.rootView = rootView;
    this.relation1 = relation1;
    this.relation10 = relation10;
    this.relation11 = relation11;
    this.relation2 = relation2;
    this.relation3 = relation3;
    this.relation4 = relation4;
    this.relation5 = relation5;
    this.relation6 = relation6;
    this.relation7 = relation7;
    this.relation8 = relation8;
    this.relation9 = relation9;
    this.seat1 = seat1;
    this.seat10 = seat10;
    this.seat11 = seat11;
    this.seat12 = seat12;
    this.seat13 = seat13;
    this.seat14 = seat14;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seat9 = seat9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveFamilyMicContainer14micV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer14micV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_family_mic_container14mic_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer14micV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.relation1;
      PublicLiveIntimacyConnectView relation1 = ViewBindings.findChildViewById(rootView, id);
      if (relation1 == null) {
        break missingId;
      }

      id = R.id.relation10;
      PublicLiveIntimacyConnectView relation10 = ViewBindings.findChildViewById(rootView, id);
      if (relation10 == null) {
        break missingId;
      }

      id = R.id.relation11;
      PublicLiveIntimacyConnectView relation11 = ViewBindings.findChildViewById(rootView, id);
      if (relation11 == null) {
        break missingId;
      }

      id = R.id.relation2;
      PublicLiveIntimacyConnectView relation2 = ViewBindings.findChildViewById(rootView, id);
      if (relation2 == null) {
        break missingId;
      }

      id = R.id.relation3;
      PublicLiveIntimacyConnectView relation3 = ViewBindings.findChildViewById(rootView, id);
      if (relation3 == null) {
        break missingId;
      }

      id = R.id.relation4;
      PublicLiveIntimacyConnectView relation4 = ViewBindings.findChildViewById(rootView, id);
      if (relation4 == null) {
        break missingId;
      }

      id = R.id.relation5;
      PublicLiveIntimacyConnectView relation5 = ViewBindings.findChildViewById(rootView, id);
      if (relation5 == null) {
        break missingId;
      }

      id = R.id.relation6;
      PublicLiveIntimacyConnectView relation6 = ViewBindings.findChildViewById(rootView, id);
      if (relation6 == null) {
        break missingId;
      }

      id = R.id.relation7;
      PublicLiveIntimacyConnectView relation7 = ViewBindings.findChildViewById(rootView, id);
      if (relation7 == null) {
        break missingId;
      }

      id = R.id.relation8;
      PublicLiveIntimacyConnectView relation8 = ViewBindings.findChildViewById(rootView, id);
      if (relation8 == null) {
        break missingId;
      }

      id = R.id.relation9;
      PublicLiveIntimacyConnectView relation9 = ViewBindings.findChildViewById(rootView, id);
      if (relation9 == null) {
        break missingId;
      }

      id = R.id.seat1;
      GmSeatView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.seat10;
      GmSeatView seat10 = ViewBindings.findChildViewById(rootView, id);
      if (seat10 == null) {
        break missingId;
      }

      id = R.id.seat11;
      GmSeatView seat11 = ViewBindings.findChildViewById(rootView, id);
      if (seat11 == null) {
        break missingId;
      }

      id = R.id.seat12;
      GmSeatView seat12 = ViewBindings.findChildViewById(rootView, id);
      if (seat12 == null) {
        break missingId;
      }

      id = R.id.seat13;
      GmSeatView seat13 = ViewBindings.findChildViewById(rootView, id);
      if (seat13 == null) {
        break missingId;
      }

      id = R.id.seat14;
      GmSeatView seat14 = ViewBindings.findChildViewById(rootView, id);
      if (seat14 == null) {
        break missingId;
      }

      id = R.id.seat2;
      GmSeatView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.seat3;
      GmSeatView seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.seat4;
      GmSeatView seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.seat5;
      GmSeatView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.seat6;
      GmSeatView seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.seat7;
      GmSeatView seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.seat8;
      GmSeatView seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }

      id = R.id.seat9;
      GmSeatView seat9 = ViewBindings.findChildViewById(rootView, id);
      if (seat9 == null) {
        break missingId;
      }

      return new PublicLiveFamilyMicContainer14micV2Binding((LinearLayout) rootView, relation1, relation10, relation11, relation2, relation3, relation4, relation5, relation6, relation7, relation8, relation9, seat1, seat10, seat11, seat12, seat13, seat14, seat2, seat3, seat4, seat5, seat6, seat7, seat8, seat9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
