/*
 * Wraps the inflated fragment_music_play_tab layout so that six child views and the LinearLayout
 * root are reached through fields rather than repeated id lookups. Control runs from inflate,
 * which creates the views, to bind, which checks every required id and then calls the private
 * constructor. A failed lookup ends bind with an exception naming the missing id, so a partially
 * filled binding can never be observed. Instances are immutable once built.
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
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_music_play_tab: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMusicPlayTabBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, and it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each reference as given; non-null is guaranteed by bind, not checked here.
   */
  private FragmentMusicPlayTabBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClear, @NonNull TextView btnSearch, @NonNull ImageView imgBg, @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.imgBg = imgBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so this overload can never hit the addView
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false in the inflater call, so the inflated view, not the parent,
    // is what gets bound; when requested, it is added to the parent explicitly below.
    View root = inflater.inflate(R.layout.fragment_music_play_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to its declared type at assignment, so a view with the right id
   * but the wrong class, for example a non-ViewPager under R.id.viewPager, throws
   * ClassCastException rather than breaking out.
   */
  @NonNull
  public static FragmentMusicPlayTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order of the six lookups decides which missing id is reported when several are absent:
    // btnBack is checked first and viewPager last.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMusicPlayTabBinding((LinearLayout) rootView, btnBack, btnClear, btnSearch, imgBg, tabLayout, viewPager);
    }
    // Converts the int id into its resource name for the message, for example a package-qualified
    // name for R.id.tabLayout when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
