/*
 * View binding for the charm fragment: a ConstraintLayout root holding two pagers (a plain
 * ViewPager2 and a NestedViewPager2), a CharmLevelView, an inner ConstraintLayout container, two
 * images, three Space views and four TextViews. inflate builds the tree and bind resolves all
 * thirteen children in a fixed order. The first child it cannot find stops the binding with an
 * exception naming its resource.
 */
package com.alrivio.business.gift.view.panel.databinding;

import res.IdRes2;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alrivio.business.gift.view.panel.view.NestedViewPager2;
import com.valrivia.charm.CharmLevelView;

/**
 * 魅力
 */
public final class FragmentCharmBinding implements ViewBinding {
  /**
   * Outer root of the fragment layout, separate from the inner container field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * NestedViewPager2 is this module's own pager view, bound separately from the plain viewPager
   * under id_nestedScrollPage.
   */
  @NonNull
  public final NestedViewPager2 nestedViewPager;

  /**
   * CharmLevelView comes from the charm package and is found under id_charmLevel.
   */
  @NonNull
  public final CharmLevelView charmLevelView;

  /**
   * A child ConstraintLayout found under id_container. Unlike the gift level tab binding, it is
   * not the root, so rootView and container are different objects.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * The three Space views are only bound so code can reach them; they take part in bind's checks
   * like any other child.
   */
  @NonNull
  public final Space spaceFirst;

  @NonNull
  public final Space spaceSecond;

  @NonNull
  public final Space spaceThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Takes fourteen views in the same order bind resolves them, root first; nothing is checked
   * here.
   */
  public FragmentCharmBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull NestedViewPager2 nestedViewPager, @NonNull CharmLevelView charmLevelView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull Space spaceFirst,
      @NonNull Space spaceSecond, @NonNull Space spaceThird, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.nestedViewPager = nestedViewPager;
    this.charmLevelView = charmLevelView;
    this.container = container;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.spaceThird = spaceThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that bind sees the fragment root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one reports its resource name.
    int id;
    // Lookups run top to bottom and stop at the first null, so with several views missing only the
    // earliest in this order, starting with id_charm_viewpage, is reported.
    missingId: {
      id = IdRes2.id_charm_viewpage;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = IdRes2.id_nestedScrollPage;
      NestedViewPager2 nestedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nestedViewPager == null) {
        break missingId;
      }

      id = IdRes2.id_charmLevel;
      CharmLevelView charmLevelView = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelView == null) {
        break missingId;
      }

      // Fully qualified type matches the field declaration; it is the same ConstraintLayout class
      // as the root.
      id = IdRes2.id_container;
      androidx.constraintlayout.widget.ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes2.id_charm_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = IdRes2.id_charm_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = IdRes2.id_space_first;
      Space spaceFirst = ViewBindings.findChildViewById(rootView, id);
      if (spaceFirst == null) {
        break missingId;
      }

      id = IdRes2.id_space_second;
      Space spaceSecond = ViewBindings.findChildViewById(rootView, id);
      if (spaceSecond == null) {
        break missingId;
      }

      id = IdRes2.id_space_third;
      Space spaceThird = ViewBindings.findChildViewById(rootView, id);
      if (spaceThird == null) {
        break missingId;
      }

      id = IdRes2.id_charm_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = IdRes2.id_charm_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = IdRes2.id_charm_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = IdRes2.id_charm_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException even after every child was found.
      return new FragmentCharmBinding((ConstraintLayout) rootView, viewPager, nestedViewPager,
          charmLevelView, container, imageFirst, imageSecond, spaceFirst, spaceSecond, spaceThird,
          textFirst, textSecond, textThird, textFourth);
    }
    // id holds whichever lookup failed last, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
