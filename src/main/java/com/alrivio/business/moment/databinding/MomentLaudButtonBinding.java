/*
 * Wraps the laud button layout, whose only required child is effectButton, behind typed access.
 * inflate builds the tree, bind checks the child and the root type, and the private constructor
 * keeps both.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSvgaEffectButton;
import com.cydanix.R;

/**
 * Binds R.layout.moment_laud_button: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentLaudButtonBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot, narrower than the plain View the interface promises.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSvgaEffectButton effectButton;

  private MomentLaudButtonBinding(@NonNull LinearLayout rootView, @NonNull UiKitSvgaEffectButton effectButton) {
    this.rootView = rootView;
    this.effectButton = effectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLaudButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing can turn the root's layout attributes into layout params, so the
    // caller has to set them or add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLaudButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_laud_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLaudButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With only one lookup, a missing effectButton is the only way to reach the throw below, so
    // the exception always names that id.
    missingId: {
      id = R.id.effectButton;
      UiKitSvgaEffectButton effectButton = ViewBindings.findChildViewById(rootView, id);
      if (effectButton == null) {
        break missingId;
      }

      return new MomentLaudButtonBinding((LinearLayout) rootView, effectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
