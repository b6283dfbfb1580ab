/*
 * Wraps a room-level layout whose LinearLayout root holds thirteen child views found by id. Both
 * inflate overloads build the view hierarchy and then call bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks the views up in a fixed order and stops at the
 * first one that is absent, so a binding object exists only when every lookup succeeded. Its
 * fields are final and are set once by the private constructor. getRoot returns the same root view
 * that bind received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_room_level: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRoomLevelBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final ProgressBar progressbarExp;

  @NonNull
  public final TextView tvExp;

  /**
   * Typed as StateTextView rather than TextView. The view with this id must be of that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StateTextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTabLevelUp;

  @NonNull
  public final TextView tvTabPrivilege;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentRoomLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull ImageView ivBackground, @NonNull ImageView ivExp, @NonNull ImageView ivRoomAvatar, @NonNull ProgressBar progressbarExp, @NonNull TextView tvExp, @NonNull StateTextView tvLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull TextView tvTabLevelUp, @NonNull TextView tvTabPrivilege, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBackground = ivBackground;
    this.ivExp = ivExp;
    this.ivRoomAvatar = ivRoomAvatar;
    this.progressbarExp = progressbarExp;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvTabLevelUp = tvTabLevelUp;
    this.tvTabPrivilege = tvTabPrivilege;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentRoomLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_room_level, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing, the exception is thrown while the
    // view is already inside parent.
    return bind(root);
  }

  /**
   * Looks the views up in the order the fields are declared. For example, if btnBack is found but
   * ivBackground is not, id still holds R.id.ivBackground when the break runs, and the exception
   * names that resource; the views after it are never searched.
   */
  @NonNull
  public static FragmentRoomLevelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block either ends in the return at its bottom or is left by a break. Reaching
    // the code after the block therefore always means the current id was not found.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivExp;
      ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.progressbarExp;
      ProgressBar progressbarExp = ViewBindings.findChildViewById(rootView, id);
      if (progressbarExp == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      StateTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvTabLevelUp;
      TextView tvTabLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLevelUp == null) {
        break missingId;
      }

      id = R.id.tvTabPrivilege;
      TextView tvTabPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPrivilege == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new FragmentRoomLevelBinding((LinearLayout) rootView, btnBack, ivBackground, ivExp, ivRoomAvatar, progressbarExp, tvExp, tvLevel, tvNextLevel, tvRoomId, tvRoomName, tvTabLevelUp, tvTabPrivilege, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
