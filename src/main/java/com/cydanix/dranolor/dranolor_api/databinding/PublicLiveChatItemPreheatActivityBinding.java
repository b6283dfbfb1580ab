/*
 * Binds the preheat-activity chat item: an avatar image and three text views under a LinearLayout
 * root. The inflate overloads create the layout and delegate to bind. bind searches for the four
 * ids one after another, then either builds a binding that cannot change afterwards or throws a
 * NullPointerException with the name of the first id it could not find. Nothing here sets text or
 * images; the class only resolves views.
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
 * Binds R.layout.public_live_chat_item_preheat_activity: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveChatItemPreheatActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreheatAvatar;

  @NonNull
  public final TextView tvPreheatName;

  @NonNull
  public final TextView tvPreheatTime;

  @NonNull
  public final TextView btnPreheatSubscribe;

  private PublicLiveChatItemPreheatActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreheatAvatar, @NonNull TextView tvPreheatName, @NonNull TextView tvPreheatTime, @NonNull TextView btnPreheatSubscribe) {
    this.rootView = rootView;
    this.ivPreheatAvatar = ivPreheatAvatar;
    this.tvPreheatName = tvPreheatName;
    this.tvPreheatTime = tvPreheatTime;
    this.btnPreheatSubscribe = btnPreheatSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and never attaches, leaving placement to the
   * caller.
   */
  @NonNull
  public static PublicLiveChatItemPreheatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveChatItemPreheatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. The addView below
    // then attaches it when requested.
    View root = inflater.inflate(R.layout.public_live_chat_item_preheat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveChatItemPreheatActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookup order is avatar, name, time, then the subscribe button. If only btnPreheatSubscribe
    // is absent, the first three lookups succeed and the break leaves id at btnPreheatSubscribe
    // for the message.
    missingId: {
      id = R.id.ivPreheatAvatar;
      ImageView ivPreheatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPreheatAvatar == null) {
        break missingId;
      }

      id = R.id.tvPreheatName;
      TextView tvPreheatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreheatName == null) {
        break missingId;
      }

      id = R.id.tvPreheatTime;
      TextView tvPreheatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreheatTime == null) {
        break missingId;
      }

      id = R.id.btnPreheatSubscribe;
      TextView btnPreheatSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnPreheatSubscribe == null) {
        break missingId;
      }

      return new PublicLiveChatItemPreheatActivityBinding((LinearLayout) rootView, ivPreheatAvatar, tvPreheatName, tvPreheatTime, btnPreheatSubscribe);
    }
    // Only the failure path gets here, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
