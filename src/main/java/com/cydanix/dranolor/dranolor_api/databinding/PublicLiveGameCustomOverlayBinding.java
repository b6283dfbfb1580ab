/*
 * Binds the public_live_game_custom_overlay layout to five typed child views plus its LinearLayout
 * root. inflate builds the tree and defers to bind, which finds each child by id in a fixed order
 * and throws at the first one it cannot find, so a returned instance always holds five non-null
 * views. Several fields use custom view classes, so the views with those ids must be of those
 * classes or subclasses.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyGameOperationView;
import com.velneto.game.match.view.GmLoadingProgressView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;

/**
 * Binds R.layout.public_live_game_custom_overlay: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveGameCustomOverlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicLiveMessageView b;

  @NonNull
  public final PublicLiveInputView c;

  @NonNull
  public final GmLoadingProgressView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final PKFamilyGameOperationView f;

  /**
   * Private, so instances come only from bind after all five lookups have returned non-null views.
   */
  private PublicLiveGameCustomOverlayBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveMessageView b, @NonNull PublicLiveInputView c, @NonNull GmLoadingProgressView d, @NonNull ImageView e, @NonNull PKFamilyGameOperationView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static PublicLiveGameCustomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveGameCustomOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of parent; the root is attached only
    // afterwards, and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.public_live_game_custom_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveGameCustomOverlayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Checks run b, c, d, e, f; only the first absent id appears in the exception even when more
    // are absent.
    missingId: {
      id = R.id.b;
      // The generic lookup is cast to the declared type on assignment, so a view with this id of
      // an unrelated class fails with ClassCastException before the null check runs.
      PublicLiveMessageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      PublicLiveInputView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      GmLoadingProgressView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      PKFamilyGameOperationView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout, even
      // after every child was found.
      return new PublicLiveGameCustomOverlayBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // For example, with e absent and the others present, id equals R.id.e here and the message
    // ends in id/e.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
