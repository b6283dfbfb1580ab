/*
 * Binds a layout whose root is a LinearLayout containing a ScrollView and four included
 * sub-layouts, each wrapped in its own binding class. inflate creates the root unattached and adds
 * it to a parent only when asked. bind finds each include's root by id and hands it to that
 * class's bind, so one call binds the whole tree or throws.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMiningGameIncludeFarmBinding includeFarm;

  @NonNull
  public final ViewMiningGameIncludeTopBinding includeTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewMiningGameFixBinding layoutFix;

  @NonNull
  public final ViewFarmGameMapAreaBinding layoutMapArea;

  private ViewMiningGameBinding(@NonNull LinearLayout rootView, @NonNull ViewMiningGameIncludeFarmBinding includeFarm, @NonNull ViewMiningGameIncludeTopBinding includeTop, @NonNull ScrollView scrollView, @NonNull ViewMiningGameFixBinding layoutFix, @NonNull ViewFarmGameMapAreaBinding layoutMapArea) {
    this.rootView = rootView;
    this.includeFarm = includeFarm;
    this.includeTop = includeTop;
    this.scrollView = scrollView;
    this.layoutFix = layoutFix;
    this.layoutMapArea = layoutMapArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is created without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached here. Attaching happens only in the step below.
    View root = inflater.inflate(R.layout.view_mining_game, parent, false);
    // true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.includeFarm;
      View includeFarm_ = ViewBindings.findChildViewById(rootView, id);
      if (includeFarm_ == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the include. If one of its views is missing,
      // it throws an exception naming that inner id, which leaves this method directly rather than
      // through missingId.
      ViewMiningGameIncludeFarmBinding includeFarm = ViewMiningGameIncludeFarmBinding.bind(includeFarm_);

      // If a nested bind throws, the lookups after it never run. For example, a failure inside
      // includeFarm means includeTop is never checked.
      id = R.id.includeTop;
      View includeTop_ = ViewBindings.findChildViewById(rootView, id);
      if (includeTop_ == null) {
        break missingId;
      }
      ViewMiningGameIncludeTopBinding includeTop = ViewMiningGameIncludeTopBinding.bind(includeTop_);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutFix;

      View layoutFix_ = ViewBindings.findChildViewById(rootView, id);

      if (layoutFix_ == null) {

        break missingId;

      }

      ViewMiningGameFixBinding layoutFix = ViewMiningGameFixBinding.bind(layoutFix_);


      id = R.id.layoutMapArea;


      View layoutMapArea_ = ViewBindings.findChildViewById(rootView, id);


      if (layoutMapArea_ == null) {


        break missingId;


      }


      ViewFarmGameMapAreaBinding layoutMapArea = ViewFarmGameMapAreaBinding.bind(layoutMapArea_);



      // This cast throws ClassCastException if the root is not a LinearLayout, and it happens only
      // after every lookup and nested bind has succeeded.
      return new ViewMiningGameBinding((LinearLayout) rootView, includeFarm, includeTop, scrollView, layoutFix, layoutMapArea);
    }
    // Only a failed lookup in this method reaches here. The message names the first id of this
    // layout that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
