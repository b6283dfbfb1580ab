/*
 * Wraps the mount effect layout: a LinearLayout root holding one GiftTransparentVideoViewV2 and
 * three ImageViews, exposed as final fields. The inflate overloads pass the inflated root to bind.
 * bind looks up c, d, f and e in that order and passes them to the private constructor in the same
 * order. The constructor's parameter order differs from the field declaration order, so bind and
 * the constructor must change together.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_mount_effect_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMountEffectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView e;

  @NonNull
  public final GiftTransparentVideoViewV2 c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView f;

  /**
   * Parameters arrive as c, d, f, e, the order bind finds them in. Each one is assigned to the
   * field of the same name, so the field declaration order does not matter here.
   */
  private PublicLiveMountEffectViewBinding(@NonNull LinearLayout rootView, @NonNull GiftTransparentVideoViewV2 c, @NonNull ImageView d, @NonNull ImageView f, @NonNull ImageView e) {
    this.e = e;
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMountEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMountEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself, which bind casts. When
    // attaching is wanted, addView below does it instead.
    View root = inflater.inflate(R.layout.public_live_mount_effect_view, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMountEffectViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order c, d, f, e. If several views are missing, only the first one in
    // that order is reported.
    missingId: {
      id = R.id.c;
      GiftTransparentVideoViewV2 c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Fully qualified, but this is the same R class as the import, so the lookup works like the
      // others.
      id = com.cydanix.R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PublicLiveMountEffectViewBinding((LinearLayout) rootView, c, d, f, e);
    }
    // id holds the lookup that returned null, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
