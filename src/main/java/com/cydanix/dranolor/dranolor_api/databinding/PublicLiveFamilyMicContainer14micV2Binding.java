/*
 * Binds a layout whose root is a LinearLayout and whose only bound views are eleven
 * PublicLiveIntimacyConnectView views, relation1 to relation11. inflate builds the tree and hands
 * it to bind, which looks each id up in the fields' name order and stops at the first absent one.
 * Only a complete set produces a holder; any gap ends in an exception naming that id.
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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;

/**
 * Binds R.layout.public_live_family_mic_container14mic_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveFamilyMicContainer14micV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; must be a LinearLayout, since bind casts the view it is given once all
   * eleven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each relationN field is the view with id relationN; there is no numbering offset.
   */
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

  /**
   * Parameters follow name order, relation1, relation10, relation11, then relation2 to relation9;
   * all eleven share one type, so an argument in the wrong slot compiles and binds the wrong view.
   */
  private PublicLiveFamilyMicContainer14micV2Binding(@NonNull LinearLayout rootView, @NonNull PublicLiveIntimacyConnectView relation1, @NonNull PublicLiveIntimacyConnectView relation10, @NonNull PublicLiveIntimacyConnectView relation11, @NonNull PublicLiveIntimacyConnectView relation2, @NonNull PublicLiveIntimacyConnectView relation3, @NonNull PublicLiveIntimacyConnectView relation4, @NonNull PublicLiveIntimacyConnectView relation5, @NonNull PublicLiveIntimacyConnectView relation6, @NonNull PublicLiveIntimacyConnectView relation7, @NonNull PublicLiveIntimacyConnectView relation8, @NonNull PublicLiveIntimacyConnectView relation9) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveFamilyMicContainer14micV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveFamilyMicContainer14micV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than the parent, which only
    // provides layout params until addView.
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
      // A view with this id but a different class throws ClassCastException at this assignment,
      // because the generic result takes the local's type.
      PublicLiveIntimacyConnectView relation1 = ViewBindings.findChildViewById(rootView, id);
      if (relation1 == null) {
        break missingId;
      }

      // relation10 and relation11 are checked before relation2; with relation11 and relation4 both
      // absent, the exception names relation11.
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

      // Last lookup; relation9 comes last because it sorts after relation8 by name.
      id = R.id.relation9;
      PublicLiveIntimacyConnectView relation9 = ViewBindings.findChildViewById(rootView, id);
      if (relation9 == null) {
        break missingId;
      }

      // Built only after all eleven views are found, so an absent view is reported before a wrong
      // root type would surface as ClassCastException.
      return new PublicLiveFamilyMicContainer14micV2Binding((LinearLayout) rootView, relation1, relation10, relation11, relation2, relation3, relation4, relation5, relation6, relation7, relation8, relation9);
    }
    // getResourceName expands the id to a name like package:id/relation4, which makes the message
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
