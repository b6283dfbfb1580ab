/*
 * Binds the dialog_live_bgm_add_music layout: a root LinearLayout, a plain View, an ImageView, a
 * RecyclerView and a ViewPager2. inflate creates the views and passes the root to bind. bind finds
 * the four children in order and builds the binding only when all are present. bind only locates
 * the list and the pager; it sets up neither, so callers must attach adapters themselves.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_live_bgm_add_music: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogLiveBgmAddMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View addAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTabs;

  /**
   * A ViewPager2 with no adapter set here. Connecting it to rvTabs is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each parameter has a distinct type except addAll, so a swap here would fail to compile in most
   * cases.
   */
  private DialogLiveBgmAddMusicBinding(@NonNull LinearLayout rootView, @NonNull View addAll, @NonNull ImageView ivBack, @NonNull RecyclerView rvTabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addAll = addAll;
    this.ivBack = ivBack;
    this.rvTabs = rvTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBgmAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBgmAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_bgm_add_music, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBgmAddMusicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // For example, if addAll and ivBack are found but rvTabs is not, id stays at rvTabs and
    // viewPager is never looked up.
    missingId: {
      id = R.id.addAll;
      View addAll = ViewBindings.findChildViewById(rootView, id);
      if (addAll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another class.
      return new DialogLiveBgmAddMusicBinding((LinearLayout) rootView, addAll, ivBack, rvTabs, viewPager);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
