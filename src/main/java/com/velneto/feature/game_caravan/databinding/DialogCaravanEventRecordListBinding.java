/*
 * Gives typed access to five views of the dialog_caravan_event_record_list layout. Inflating goes
 * through inflate, which hands the root to bind. bind finds each id once, in a fixed order, and
 * builds the binding only if all five exist. Otherwise it throws a NullPointerException naming the
 * first absent id. The fields are final, so one binding serves one view tree.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_caravan_event_record_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanEventRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvList;

  private DialogCaravanEventRecordListBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanEventRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with its XML layout_ attributes
    // unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanEventRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's root. That is what bind
    // needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_caravan_event_record_list, parent, false);
    // When this is true, addView appends the root to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanEventRecordListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Checked in the order emptyView, ivBg, ivClose, ivTitle, rvList. With ivBg and rvList both
      // missing, the exception names ivBg.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The RecyclerView type is enforced by a cast at this assignment. A view of another class
      // under rvList throws ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must also be a LinearLayout,
      // or this cast throws.
      return new DialogCaravanEventRecordListBinding((LinearLayout) rootView, emptyView, ivBg, ivClose, ivTitle, rvList);
    }
    // The message carries the id's resource name in package:type/entry form, which points straight
    // at the entry absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
