/*
 * Wraps view_invite_off_site_friend_entrance_v2, whose LinearLayout root holds one required text
 * view, tvReward. Both inflate overloads finish in bind, which resolves tvReward once and stores
 * it. Later reads use the field with no further search.
 */
package com.cydanix.widget.databinding;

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
 * Binds R.layout.view_invite_off_site_friend_entrance_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewInviteOffSiteFriendEntranceV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReward;

  private ViewInviteOffSiteFriendEntranceV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invite_off_site_friend_entrance_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteOffSiteFriendEntranceV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // With a single required view the labeled block has one exit. Either tvReward is found and
      // the binding is returned, or id still holds R.id.tvReward for the message below.
      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewInviteOffSiteFriendEntranceV2Binding((LinearLayout) rootView, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so every field
    // of a returned binding can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
