/*
 * Gives typed access to three views of an inflated layout whose root is a LinearLayout: a plain
 * View, a UiKitRefreshLayout and a RecyclerView. inflate builds the tree and delegates to bind.
 * bind looks up the ids in field order below the root and throws with the resource name of the
 * first one absent. A returned binding always holds all three, in final fields set once.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_crash_history_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentCrashHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final UiKitRefreshLayout c;

  @NonNull
  public final RecyclerView d;

  private MemberWalletFragmentCrashHistoryListBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull UiKitRefreshLayout c, @NonNull RecyclerView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentCrashHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-based layout params; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentCrashHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.member_wallet_fragment_crash_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentCrashHistoryListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // Cast to the UI kit's refresh layout at this assignment; a view of another class with this
      // id throws ClassCastException.
      UiKitRefreshLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      // Needs an androidx RecyclerView or a subclass; the search covers all descendants of the
      // root but not the root itself.
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the root cast to LinearLayout is the
      // last step that can fail.
      return new MemberWalletFragmentCrashHistoryListBinding((LinearLayout) rootView, b, c, d);
    }
    // If d was the one absent, id still holds R.id.d, and the message ends with a name of the form
    // package:id/d.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
