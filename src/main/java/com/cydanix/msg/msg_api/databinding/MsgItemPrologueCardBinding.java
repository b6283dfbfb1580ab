/*
 * Binds one msg_item_prologue_card tree: four TextViews, btnClose among them, below a LinearLayout
 * root. inflate builds the tree and calls bind, which resolves the ids in field order. bind either
 * constructs the holder or throws for the first absent view.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_item_prologue_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemPrologueCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever carries this id must be a TextView or a subclass; another type
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvContentFirst;

  @NonNull
  public final TextView tvContentSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing four views it has null-checked.
   */
  private MsgItemPrologueCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvContentFirst, @NonNull TextView tvContentSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContentFirst = tvContentFirst;
    this.tvContentSecond = tvContentSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemPrologueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemPrologueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root. parent, if given, only supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_prologue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemPrologueCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null result breaks out of this block to the throw, skipping the rest.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvContentFirst;
      TextView tvContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirst == null) {
        break missingId;
      }

      id = R.id.tvContentSecond;
      TextView tvContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MsgItemPrologueCardBinding((LinearLayout) rootView, btnClose, tvContentFirst, tvContentSecond, tvTitle);
    }
    // With tvTitle missing but the other three present, id is R.id.tvTitle and its full resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
