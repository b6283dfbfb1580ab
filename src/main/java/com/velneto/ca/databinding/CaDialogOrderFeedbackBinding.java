/*
 * Inflates or wraps the order feedback dialog layout and holds five of its views, two of them
 * RecyclerViews, as final fields. Both inflate overloads end in bind. bind searches the root's
 * descendants for each id in a fixed order and builds the binding only if all five exist;
 * otherwise it throws a NullPointerException naming the first absent id. The view given to bind
 * must itself be a LinearLayout, and getRoot returns that same object.
 */
package com.velneto.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.ca_dialog_order_feedback: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaDialogOrderFeedbackBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts its argument directly, so this is exactly the view the caller
   * passed or inflate produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final RecyclerView rvReasons;

  /**
   * Private, so the only instances are those bind creates after every lookup succeeded; that is
   * why every field can be non-null.
   */
  private CaDialogOrderFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull UiKitLoadingView loading, @NonNull FrameLayout pickerContainer, @NonNull RecyclerView rvPics, @NonNull RecyclerView rvReasons) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.loading = loading;
    this.pickerContainer = pickerContainer;
    this.rvPics = rvPics;
    this.rvReasons = rvReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaDialogOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaDialogOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view separately below, so the parent
    // only supplies layout params during inflation; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.ca_dialog_order_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaDialogOrderFeedbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed: if
    // btnSubmit is found but loading is not, id is R.id.loading when the block exits.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.rvPics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      return new CaDialogOrderFeedbackBinding((LinearLayout) rootView, btnSubmit, loading, pickerContainer, rvPics, rvReasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/rvReasons when rvReasons
    // is the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
