/*
 * Gives typed access to roleFlag, the one required ImageView of the
 * public_live_mic_item_member_easy layout. inflate creates the tree and hands its root to bind.
 * bind looks the view up by id and wraps it in a binding, or throws with the missing id's name.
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
import com.cydanix.R;

/**
 * Binds R.layout.public_live_mic_item_member_easy: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMicItemMemberEasyBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so the root is always one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roleFlag;

  /**
   * Private, so a binding exists only after bind found roleFlag.
   */
  private PublicLiveMicItemMemberEasyBinding(@NonNull LinearLayout rootView, @NonNull ImageView roleFlag) {
    this.rootView = rootView;
    this.roleFlag = roleFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent; addView attaches it only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.public_live_mic_item_member_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMicItemMemberEasyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A missing roleFlag breaks out to the throw with id still equal to R.id.roleFlag.
    missingId: {
      id = R.id.roleFlag;
      ImageView roleFlag = ViewBindings.findChildViewById(rootView, id);
      if (roleFlag == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new PublicLiveMicItemMemberEasyBinding((LinearLayout) rootView, roleFlag);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
