/*
 * Binds the room online-followers dialog: header, side and bottom containers, two plain-View
 * dividers, a tab row, two texts, a ViewPager2, a back icon and two tab frames, all under a
 * FrameLayout root. inflate builds the tree from LiveResourceIds.dialog_room_online_followers and
 * passes it to bind. bind resolves the fourteen required children in order and builds the binding
 * only if all exist; otherwise it throws a NullPointerException naming the first missing resource.
 * The last three views are resolved through fully qualified com.cydanix.R.id constants instead of
 * ViewIds2.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogRoomOnlineFollowersBinding implements ViewBinding {
  /**
   * Root view, cast to FrameLayout in bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutFollowersTab;

  @NonNull
  public final FrameLayout layoutOnlineTab;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout leftLayout;

  /**
   * Typed as plain View, so any view class placed under divider_1 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Pager holding the dialog's pages. Its adapter is not set here and has to be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow bind's lookup order, with the three R.id views last. The assignments below
   * use another order, which is harmless because each one is an independent field store.
   */
  public DialogRoomOnlineFollowersBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull LinearLayout tabLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull ViewPager2 viewPager, @NonNull ImageView ivBack, @NonNull FrameLayout layoutFollowersTab, @NonNull FrameLayout layoutOnlineTab) {
    this.ivBack = ivBack;
    this.layoutFollowersTab = layoutFollowersTab;
    this.layoutOnlineTab = layoutOnlineTab;
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.leftLayout = leftLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.countText = countText;
    this.rightLayout = rightLayout;
    this.tabLayout = tabLayout;
    this.nameText = nameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static DialogRoomOnlineFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(LiveResourceIds.dialog_room_online_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout. Every child is searched beneath it and it becomes the
   * binding's root.
   */
  @NonNull
  public static DialogRoomOnlineFollowersBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing from the layout.
    int id;
    // Every failed lookup breaks out of this block with id set to the view that was not found. The
    // return inside is reached only after all fourteen lookups succeed.
    missingId: {
      id = ViewIds2.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // divider_1 and divider_2 are resolved separately, so both must exist even though they share
      // the View type.
      id = ViewIds2.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds2.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds2.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds2.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds2.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds2.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds2.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds2.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds2.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds2.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // IDs switch here from ViewIds2 to com.cydanix.R.id. Both sets are searched under the same
      // root and must exist in the inflated layout.
      id = com.cydanix.R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutFollowersTab;
      FrameLayout layoutFollowersTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowersTab == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutOnlineTab;
      FrameLayout layoutOnlineTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineTab == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every child was
      // found.
      return new DialogRoomOnlineFollowersBinding((FrameLayout) rootView, headerLayout, divider1,
          divider2, avatarImage, leftLayout, rightLayout, tabLayout, bottomLayout, countText,
          nameText, viewPager, ivBack, layoutFollowersTab, layoutOnlineTab);
    }
    // id holds the failing lookup's ID, and its resource name is put into the message so the
    // missing view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
