/*
 * Wraps one result-member row layout and exposes two child views found by id. Callers inflate or
 * bind once; bind checks both ids and either returns a binding whose fields are never null or
 * throws naming the first id it could not find.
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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicGiftPkItemView;

/**
 * Binds R.layout.gpk_result_member_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class GpkResultMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicLiveEasyMicGiftPkItemView b;

  @NonNull
  public final ImageView d;

  private GpkResultMemberItemBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveEasyMicGiftPkItemView b, @NonNull ImageView d) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpkResultMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpkResultMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching in the inflater keeps one path for the add
    // below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gpk_result_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpkResultMemberItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException rather than the missing-view error.
      PublicLiveEasyMicGiftPkItemView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new GpkResultMemberItemBinding((LinearLayout) rootView, b, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
