/*
 * Builds a typed holder for the yd_photo_album_fragment layout, and one of its fields is itself a
 * holder for an included title bar. inflate inflates the root detached and passes it to bind. bind
 * checks fourteen ids in a fixed order. For titleBar it finds the included root and hands it to
 * YdPhotoAlbumFragmentTitleBarBinding.bind, so that layout's own five views must be present too.
 * Any absent view ends binding with a NullPointerException, and a returned holder has every field
 * set.
 */
package com.alrivio.core.uikit.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.yd_photo_album_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class YdPhotoAlbumFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View contentList;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView recyclerViewSelected;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final ConstraintLayout selectedPanel;

  @NonNull
  public final Space statusSpace;

  @NonNull
  public final TabLayout tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView thirdTab;

  /**
   * Not a view but the holder bound from the view under R.id.titleBar; the title bar's root is
   * reached through titleBar.getRoot().
   */
  @NonNull
  public final YdPhotoAlbumFragmentTitleBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, and only after every lookup, including the nested
   * title-bar binding, succeeded.
   */
  private YdPhotoAlbumFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText, @NonNull ConstraintLayout contentLayout, @NonNull View contentList, @NonNull TextView firstTab, @NonNull View indicator, @NonNull RecyclerView recyclerViewSelected, @NonNull TextView secondTab, @NonNull ConstraintLayout selectedPanel, @NonNull Space statusSpace, @NonNull TabLayout tabDivider, @NonNull TabLayout tabLayout, @NonNull TextView thirdTab, @NonNull YdPhotoAlbumFragmentTitleBarBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
    this.contentList = contentList;
    this.firstTab = firstTab;
    this.indicator = indicator;
    this.recyclerViewSelected = recyclerViewSelected;
    this.secondTab = secondTab;
    this.selectedPanel = selectedPanel;
    this.statusSpace = statusSpace;
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.thirdTab = thirdTab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root inside the returned holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdPhotoAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which is what bind expects. With
    // attachToParent true, parent must be non-null or addView below fails.
    View root = inflater.inflate(R.layout.yd_photo_album_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdPhotoAlbumFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any break below jumps straight to the throw after the block, and id then holds the id whose
    // lookup came back null.
    missingId: {
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentList;
      View contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.firstTab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelected;
      RecyclerView recyclerViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelected == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.selectedPanel;
      ConstraintLayout selectedPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectedPanel == null) {
        break missingId;
      }

      id = R.id.statusSpace;
      Space statusSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusSpace == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      TabLayout tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, so a missing include is reported with
      // R.id.titleBar through this class's own message.
      id = R.id.titleBar;
      View titleBar_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_ == null) {
        break missingId;
      }
      // Binding the include can throw on its own. A missing child inside it raises the nested
      // class's NullPointerException naming that child, and a root that is not a LinearLayout
      // raises ClassCastException. Neither is caught here, so viewPager is then never looked up.
      YdPhotoAlbumFragmentTitleBarBinding titleBar = YdPhotoAlbumFragmentTitleBarBinding.bind(titleBar_);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All fourteen values are non-null at this point; the root cast is the only check left and
      // throws ClassCastException for a non-LinearLayout root.
      return new YdPhotoAlbumFragmentBinding((LinearLayout) rootView, confirmText, contentLayout, contentList, firstTab, indicator, recyclerViewSelected, secondTab, selectedPanel, statusSpace, tabDivider, tabLayout, thirdTab, titleBar, viewPager);
    }
    // Turns the failed id into its resource name, such as package:id/viewPager, for the message;
    // this throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
