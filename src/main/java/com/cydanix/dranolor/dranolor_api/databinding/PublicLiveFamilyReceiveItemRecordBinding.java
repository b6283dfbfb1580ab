/*
 * Wraps the public_live_family_receive_item_record layout. inflate creates the view tree and
 * passes its root to bind, which resolves three TextViews by id and stores them with the root. A
 * successful bind means all three were found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_family_receive_item_record: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveFamilyReceiveItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private PublicLiveFamilyReceiveItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no container to resolve against and
   * are dropped.
   */
  @NonNull
  public static PublicLiveFamilyReceiveItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveFamilyReceiveItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; parent only provides
    // layout params, and attachToParent true needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.public_live_family_receive_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveFamilyReceiveItemRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run amountText, timeText, titleText; if timeText and titleText are both absent, the
    // message names timeText, the first one reached.
    missingId: {
      id = R.id.amountText;
      // The generic lookup is cast to TextView here, so a differently typed view with this id
      // throws ClassCastException.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new PublicLiveFamilyReceiveItemRecordBinding((LinearLayout) rootView, amountText, timeText, titleText);
    }
    // Converts the failing numeric id into its resource name so the message shows which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
