/*
 * Wraps an inflated item_member_ralrirel_friend_cp_include layout whose LinearLayout root holds
 * eight views: two UiKitAvatarView, three ImageView and three TextView. Callers either use
 * inflate, which builds the root and passes it to bind, or call bind on a root already inflated
 * from this layout. bind checks the eight ids in field order. A binding exists only if all eight
 * are found and the root is a LinearLayout, so every public field is non-null once it is
 * constructed.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.item_member_ralrirel_friend_cp_include: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMemberRalrirelFriendCpIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView ivCpAvatarLeft;

  @NonNull
  public final UiKitAvatarView ivCpAvatarRight;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivZalvonor;

  @NonNull
  public final ImageView ivZalvonorBg;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvZalvonorMotto;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemMemberRalrirelFriendCpIncludeBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView ivCpAvatarLeft, @NonNull UiKitAvatarView ivCpAvatarRight, @NonNull ImageView ivLevel, @NonNull ImageView ivZalvonor, @NonNull ImageView ivZalvonorBg, @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight, @NonNull TextView tvZalvonorMotto) {
    this.rootView = rootView;
    this.ivCpAvatarLeft = ivCpAvatarLeft;
    this.ivCpAvatarRight = ivCpAvatarRight;
    this.ivLevel = ivLevel;
    this.ivZalvonor = ivZalvonor;
    this.ivZalvonorBg = ivZalvonorBg;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvZalvonorMotto = tvZalvonorMotto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, and parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_member_ralrirel_friend_cp_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCpIncludeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivCpAvatarLeft;
      // The lookup's generic result is cast to UiKitAvatarView on assignment, so a view of another
      // type under this id throws ClassCastException instead of breaking out.
      UiKitAvatarView ivCpAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivCpAvatarRight;
      UiKitAvatarView ivCpAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatarRight == null) {
        break missingId;
      }

      // If both ivLevel and tvZalvonorMotto were absent, the block would be left here holding
      // ivLevel's id, since ivLevel is checked third and tvZalvonorMotto eighth; only that first
      // name reaches the message.
      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivZalvonor;
      ImageView ivZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonor == null) {
        break missingId;
      }

      id = R.id.ivZalvonorBg;
      ImageView ivZalvonorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonorBg == null) {
        break missingId;
      }

      id = R.id.tvNicknameLeft;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tvZalvonorMotto;
      TextView tvZalvonorMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvZalvonorMotto == null) {
        break missingId;
      }

      return new ItemMemberRalrirelFriendCpIncludeBinding((LinearLayout) rootView, ivCpAvatarLeft, ivCpAvatarRight, ivLevel, ivZalvonor, ivZalvonorBg, tvNicknameLeft, tvNicknameRight, tvZalvonorMotto);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message shows
    // the id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
