/*
 * Gives typed access to the ConstraintLayout and the text view of the
 * public_live_magic_cat_enter_view layout. inflate creates the tree and passes its root to bind.
 * bind checks contentLayout first and then tvMessage. It returns a binding only when both views
 * are found; otherwise it throws a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_magic_cat_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMagicCatEnterViewBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after confirming both child views exist.
   */
  private PublicLiveMagicCatEnterViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMagicCatEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMagicCatEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, but never attaches here; the addView call below
    // does that only on request, and fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.public_live_magic_cat_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMagicCatEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Leaving this block early means a lookup failed, and id holds the failed id. For example, a
    // tree that has contentLayout but lacks tvMessage exits at the second check with id equal to
    // R.id.tvMessage.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new PublicLiveMagicCatEnterViewBinding((LinearLayout) rootView, contentLayout, tvMessage);
    }
    // Resolves the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
