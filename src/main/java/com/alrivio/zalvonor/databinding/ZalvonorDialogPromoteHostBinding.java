/*
 * Wraps the zalvonor_dialog_promote_host layout. inflate builds the tree and hands the root to
 * bind, which finds closeView, countText and cpLevelIcon by id and passes them to the private
 * constructor. bind returns only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.zalvonor_dialog_promote_host: each field is a view of that layout, looked up by id once in bind.
 */
public final class ZalvonorDialogPromoteHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id, and callers get only
   * View members such as click listeners and visibility.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView cpLevelIcon;

  private ZalvonorDialogPromoteHostBinding(@NonNull LinearLayout rootView, @NonNull View closeView, @NonNull TextView countText, @NonNull ImageView cpLevelIcon) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.countText = countText;
    this.cpLevelIcon = cpLevelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvonorDialogPromoteHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so its XML size attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvonorDialogPromoteHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zalvonor_dialog_promote_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvonorDialogPromoteHostBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.closeView;
      // With View as the target type, no cast can fail here; this lookup fails only when the id is
      // absent.
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.cpLevelIcon;
      ImageView cpLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelIcon == null) {
        break missingId;
      }

      return new ZalvonorDialogPromoteHostBinding((LinearLayout) rootView, closeView, countText, cpLevelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
