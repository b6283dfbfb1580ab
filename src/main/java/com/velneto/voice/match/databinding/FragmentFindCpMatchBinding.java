/*
 * Gives typed access to the views of one layout. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up the six required children by id in a fixed order, and only then
 * calls the private constructor, so a binding never exists with a null field. A missing child ends
 * in an exception naming it.
 */
package com.velneto.voice.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_find_cp_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFindCpMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final CardView layoutSpeedCard;

  @NonNull
  public final UiKitSVGAImageView svgaMatching;

  @NonNull
  public final TextView tvFreeTimes;

  @NonNull
  public final TextView tvSpeedCard;

  @NonNull
  public final TextView tvSpeedPrice;

  /**
   * Private so that every instance comes from bind, after all six lookups have succeeded.
   */
  private FragmentFindCpMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQuit, @NonNull CardView layoutSpeedCard, @NonNull UiKitSVGAImageView svgaMatching, @NonNull TextView tvFreeTimes, @NonNull TextView tvSpeedCard, @NonNull TextView tvSpeedPrice) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.layoutSpeedCard = layoutSpeedCard;
    this.svgaMatching = svgaMatching;
    this.tvFreeTimes = tvFreeTimes;
    this.tvSpeedCard = tvSpeedCard;
    this.tvSpeedPrice = tvSpeedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindCpMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindCpMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the returned view is the layout's own
    // root rather than parent, and that root is what bind needs. Attaching is then done by hand,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_cp_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindCpMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before its lookup and breaks out on null, so later steps are skipped. If
    // tvFreeTimes were absent, three lookups succeed, id is left at R.id.tvFreeTimes and the
    // message names it.
    missingId: {
      id = R.id.btnQuit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.layoutSpeedCard;
      CardView layoutSpeedCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedCard == null) {
        break missingId;
      }

      id = R.id.svgaMatching;
      UiKitSVGAImageView svgaMatching = ViewBindings.findChildViewById(rootView, id);
      if (svgaMatching == null) {
        break missingId;
      }

      id = R.id.tvFreeTimes;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tvSpeedCard;
      TextView tvSpeedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedCard == null) {
        break missingId;
      }

      id = R.id.tvSpeedPrice;
      TextView tvSpeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedPrice == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new FragmentFindCpMatchBinding((LinearLayout) rootView, btnQuit, layoutSpeedCard, svgaMatching, tvFreeTimes, tvSpeedCard, tvSpeedPrice);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
