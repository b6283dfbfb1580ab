/*
 * Gives typed access to the four required children of the public_live_member_list_view layout: two
 * text views, a ConstraintLayout and a RecyclerView. inflate builds the tree and hands its root to
 * bind. bind searches for btnFriend, layoutBg, layoutContent and rvMember in that order. It
 * returns a binding holding all four, or stops at the first one absent and throws with that id's
 * resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_member_list_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMemberListViewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts to it; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFriend;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final RecyclerView rvMember;

  /**
   * Private; bind is the only caller, and it supplies four non-null views.
   */
  private PublicLiveMemberListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFriend, @NonNull ConstraintLayout layoutBg, @NonNull TextView layoutContent, @NonNull RecyclerView rvMember) {
    this.rootView = rootView;
    this.btnFriend = btnFriend;
    this.layoutBg = layoutBg;
    this.layoutContent = layoutContent;
    this.rvMember = rvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMemberListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMemberListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the returned view is the layout root. Attaching is left to the
    // following addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.public_live_member_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMemberListViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A missing view breaks out of the block, and only the first missing one is reported. For
    // example, if both layoutBg and rvMember are absent, the lookup stops at layoutBg, id equals
    // R.id.layoutBg, and rvMember is never searched.
    missingId: {
      id = R.id.btnFriend;
      TextView btnFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnFriend == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root that is not a LinearLayout causes
      // ClassCastException here.
      return new PublicLiveMemberListViewBinding((LinearLayout) rootView, btnFriend, layoutBg, layoutContent, rvMember);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
