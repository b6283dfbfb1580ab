/*
 * Gives typed access to four views of an inflated layout whose root is a LinearLayout: a CheckBox,
 * a UiKitTitleBar and two plain Views. inflate builds the tree and passes it to bind. bind finds
 * each id in field order and, at the first one missing, breaks out to throw with that id's
 * resource name. A returned binding holds all four views in final fields set only by the private
 * constructor.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_certified_anchor_sign: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentCertifiedAnchorSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final UiKitTitleBar d;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  private MemberWalletFragmentCertifiedAnchorSignBinding(@NonNull LinearLayout rootView, @NonNull CheckBox b, @NonNull UiKitTitleBar d, @NonNull View f, @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentCertifiedAnchorSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentCertifiedAnchorSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even on request, then attaches by hand below; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.member_wallet_fragment_certified_anchor_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentCertifiedAnchorSignBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      // Cast to CheckBox at this assignment, so a view of another class with this id throws
      // ClassCastException instead of yielding null.
      CheckBox b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      UiKitTitleBar d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      // Fields typed View accept any view class with this id, so only absence can make this lookup
      // fail.
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new MemberWalletFragmentCertifiedAnchorSignBinding((LinearLayout) rootView, b, d, f, g);
    }
    // id is left on the lookup that broke out, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
