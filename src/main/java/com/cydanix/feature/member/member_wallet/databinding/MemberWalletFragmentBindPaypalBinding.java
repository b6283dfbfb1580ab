/*
 * Gives typed access to four views of an inflated layout whose root is a LinearLayout: an
 * EditText, a UiKitTitleBar and two plain Views. inflate builds the tree and delegates to bind.
 * bind looks up the ids in field order below the root and throws with the resource name of the
 * first one absent. Only a full set of views reaches the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_bind_paypal: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentBindPaypalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText b;

  @NonNull
  public final View c;

  @NonNull
  public final UiKitTitleBar e;

  @NonNull
  public final View g;

  private MemberWalletFragmentBindPaypalBinding(@NonNull LinearLayout rootView, @NonNull EditText b, @NonNull View c, @NonNull UiKitTitleBar e, @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentBindPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentBindPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.member_wallet_fragment_bind_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentBindPaypalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // The EditText cast happens at this assignment; a view of another class with this id throws
      // ClassCastException.
      EditText b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      UiKitTitleBar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      // Searches the whole subtree under the root, but not the root itself; with duplicate ids,
      // the match under the earliest child is used.
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root cast to LinearLayout is the
      // last step that can fail.
      return new MemberWalletFragmentBindPaypalBinding((LinearLayout) rootView, b, c, e, g);
    }
    // getResourceName turns the id left by the failed lookup into its full name, of the form
    // package:id/g when g was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
