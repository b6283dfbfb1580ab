/*
 * Inflates or wraps fragment_relation_playmate_dialog_title and exposes its addButton and
 * remainCount text views. The playmate dialog binding reaches it by calling bind on its
 * titleBinding view. bind searches addButton and then remainCount and throws an exception naming
 * the first one missing. Otherwise it wraps the root LinearLayout that getRoot returns.
 */
package com.velneto.relation.databinding;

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
 * Binds R.layout.fragment_relation_playmate_dialog_title: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRelationPlaymateDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView remainCount;

  /**
   * Both children are TextViews, so the argument order here and in bind must stay aligned; a swap
   * would compile without complaint.
   */
  private FragmentRelationPlaymateDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton, @NonNull TextView remainCount) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.remainCount = remainCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationPlaymateDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationPlaymateDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relation_playmate_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the dialog binding, rootView is the included view, so the lookups stay inside
   * that section.
   */
  @NonNull
  public static FragmentRelationPlaymateDialogTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.remainCount;
      TextView remainCount = ViewBindings.findChildViewById(rootView, id);
      if (remainCount == null) {
        break missingId;
      }

      // The cast requires the included root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentRelationPlaymateDialogTitleBinding((LinearLayout) rootView, addButton, remainCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
