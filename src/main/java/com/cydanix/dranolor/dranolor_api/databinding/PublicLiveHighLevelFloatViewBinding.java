/*
 * Binds the public_live_high_level_float_view layout: inflate builds it and passes the root to
 * bind, which finds two ImageViews and one TextView by id and keeps them with the LinearLayout
 * root. If any of them is absent, bind throws a NullPointerException naming the first one it did
 * not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_high_level_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveHighLevelFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private PublicLiveHighLevelFloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not resolved into layout params.
   */
  @NonNull
  public static PublicLiveHighLevelFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveHighLevelFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.public_live_high_level_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveHighLevelFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run ivAvatar, ivBg, tvContent, and a miss breaks to the throw below with id holding
    // the missing id.
    missingId: {
      id = R.id.ivAvatar;
      // The generic lookup is cast to ImageView here, so a view with this id of another class
      // throws ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child
      // lookup succeeded.
      return new PublicLiveHighLevelFloatViewBinding((LinearLayout) rootView, ivAvatar, ivBg, tvContent);
    }
    // With ivBg absent, for example, id equals R.id.ivBg and the message ends in id/ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
