/*
 * Inflates or wraps a dialog layout and keeps typed references to its list and its two text views,
 * so callers read fields instead of repeating view lookups. Both inflate overloads end in bind,
 * which checks the three ids in a fixed order. It builds the instance only when all three are
 * found; otherwise it throws an exception that names the first id it could not find.
 */
package com.cydanix.member.ttcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ttcard_layout_dialog_sub_tags: each field is a view of that layout, looked up by id once in bind.
 */
public final class TtcardLayoutDialogSubTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private TtcardLayoutDialogSubTagsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTags, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTags = rvTags;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtcardLayoutDialogSubTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtcardLayoutDialogSubTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout_ attributes are turned into LayoutParams
    // for it. Attaching is done by addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ttcard_layout_dialog_sub_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtcardLayoutDialogSubTagsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup searches below rootView, not rootView itself. A null result breaks out of the
    // block with id still set: an absent tvConfirm leaves id as R.id.tvConfirm, and the message
    // then ends in a name such as package:id/tvConfirm.
    missingId: {
      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new TtcardLayoutDialogSubTagsBinding((LinearLayout) rootView, rvTags, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
