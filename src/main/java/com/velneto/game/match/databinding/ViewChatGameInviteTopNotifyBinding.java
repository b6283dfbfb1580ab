/*
 * Binds the view_chat_game_invite_top_notify layout, holding a RecyclerView and three TextViews
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the four children and constructs the instance only once all are present. The binding only holds
 * the RecyclerView; nothing here sets an adapter or layout manager on it.
 */
package com.velneto.game.match.databinding;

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
 * Binds R.layout.view_chat_game_invite_top_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewChatGameInviteTopNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root; any list setup must be done by the caller after binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRejectAll;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ViewChatGameInviteTopNotifyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView tvClose, @NonNull TextView tvMore, @NonNull TextView tvRejectAll) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvMore = tvMore;
    this.tvRejectAll = tvRejectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGameInviteTopNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller receives a detached root whose XML
    // layout params were not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatGameInviteTopNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root. addView below attaches it on
    // request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_chat_game_invite_top_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatGameInviteTopNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // rvList is searched first, then tvClose, tvMore and tvRejectAll. A missing tvMore, for
    // example, stops the search there, tvRejectAll is never looked up, and the message names
    // tvMore.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRejectAll;
      TextView tvRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ViewChatGameInviteTopNotifyBinding((LinearLayout) rootView, rvList, tvClose, tvMore, tvRejectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
