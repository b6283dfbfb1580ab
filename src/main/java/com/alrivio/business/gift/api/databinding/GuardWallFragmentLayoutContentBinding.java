/*
 * Wraps the guard wall content layout, whose root is a LinearLayout holding an ImageView, a
 * RecyclerView and a TextView. GuardWallFragmentBinding.bind builds it from the container it finds
 * under R.id.layoutContent, and the inflate overloads build it from a fresh inflation.
 */
package com.alrivio.business.gift.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.guard_wall_fragment_layout_content: each field is a view of that layout, looked up by id once in bind.
 */
public final class GuardWallFragmentLayoutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tv;

  private GuardWallFragmentLayoutContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull RecyclerView mRecyclerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.mRecyclerView = mRecyclerView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardWallFragmentLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardWallFragmentLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guard_wall_fragment_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView, not rootView itself, so the container passed in from the parent
   * binding must have these three views as descendants.
   */
  @NonNull
  public static GuardWallFragmentLayoutContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      // A view with this id of another type fails with ClassCastException at this assignment,
      // since the generic lookup casts to the declared type.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only after all three views were found, so a root of another
      // type with all ids present fails here with ClassCastException.
      return new GuardWallFragmentLayoutContentBinding((LinearLayout) rootView, iv, mRecyclerView, tv);
    }
    // e.g. when mRecyclerView is missing but iv is present, id is R.id.mRecyclerView and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
