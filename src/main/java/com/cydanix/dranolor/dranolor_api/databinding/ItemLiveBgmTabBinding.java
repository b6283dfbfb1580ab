/*
 * Wraps a tab item layout with a title TextView and a viewSelectedDecoration view. The binding
 * finds both once in bind and keeps only those references; changing text or visibility is done by
 * callers through the fields.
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
 * Binds R.layout.item_live_bgm_tab: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemLiveBgmTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Plain View, so any view class with this id passes the lookup in bind.
   */
  @NonNull
  public final View viewSelectedDecoration;

  private ItemLiveBgmTabBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull View viewSelectedDecoration) {
    this.rootView = rootView;
    this.title = title;
    this.viewSelectedDecoration = viewSelectedDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBgmTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBgmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_bgm_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBgmTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title had not been found the block would already have been left, so reaching this
      // lookup means title exists and only this one can still fail.
      id = R.id.viewSelectedDecoration;
      View viewSelectedDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedDecoration == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout; a root of any other class throws
      // ClassCastException even though both children were found.
      return new ItemLiveBgmTabBinding((LinearLayout) rootView, title, viewSelectedDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
