/*
 * Inflates a small layout holding two text views and a click area, or wraps a view of that layout
 * already in place. The entrance binding in this package does the latter with its view found under
 * withdrawEntry. bind resolves the three children or throws, and it is the only path to the
 * private constructor.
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
 * Binds R.layout.fragment_public_live_include_withdraw: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentPublicLiveIncludeWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View withdrawEntryClickArea;

  @NonNull
  public final TextView guideTips;

  @NonNull
  public final TextView withdrawEntry;

  /**
   * Parameter order differs from field order; only the positional match with the call in bind
   * matters.
   */
  private FragmentPublicLiveIncludeWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView guideTips, @NonNull TextView withdrawEntry, @NonNull View withdrawEntryClickArea) {
    this.withdrawEntryClickArea = withdrawEntryClickArea;
    this.rootView = rootView;
    this.guideTips = guideTips;
    this.withdrawEntry = withdrawEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicLiveIncludeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicLiveIncludeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_live_include_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicLiveIncludeWithdrawBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.guideTips;
      TextView guideTips = ViewBindings.findChildViewById(rootView, id);
      if (guideTips == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and never tests rootView itself. When the
      // entrance binding passes its view, found under this same id, the lookup still resolves to
      // the inner TextView.
      id = R.id.withdrawEntry;
      TextView withdrawEntry = ViewBindings.findChildViewById(rootView, id);
      if (withdrawEntry == null) {
        break missingId;
      }

      id = com.cydanix.R.id.withdrawEntryClickArea;
      View withdrawEntryClickArea = ViewBindings.findChildViewById(rootView, id);
      if (withdrawEntryClickArea == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. The view the entrance binding passes in
      // therefore has to be one as well.
      return new FragmentPublicLiveIncludeWithdrawBinding((LinearLayout) rootView, guideTips, withdrawEntry, withdrawEntryClickArea);
    }
    // The id left from the failed step names the missing view, for example a message ending in
    // id/guideTips when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
