/*
 * Holds the views of R.layout.uikit_list_item_no_more_steal_btn. inflate inflates the layout and
 * passes its root to bind, which finds the tvRightTitle TextView under a LinearLayout root.
 * UikitListItemNoMoreBinding.bind also calls this bind on a view found inside its own layout, so
 * that view must meet the same rules.
 */
package com.alrivio.core.uikit.databinding;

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
 * Binds R.layout.uikit_list_item_no_more_steal_btn: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitListItemNoMoreStealBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRightTitle;

  private UikitListItemNoMoreStealBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitListItemNoMoreStealBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitListItemNoMoreStealBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.uikit_list_item_no_more_steal_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitListItemNoMoreStealBtnBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, the block either returns a binding or breaks with id set to
    // R.id.tvRightTitle, the only name the exception can carry.
    missingId: {
      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      return new UikitListItemNoMoreStealBtnBinding((LinearLayout) rootView, tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
