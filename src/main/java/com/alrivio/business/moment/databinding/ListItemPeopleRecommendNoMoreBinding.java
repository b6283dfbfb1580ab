/*
 * Wraps an inflated list_item_people_recommend_no_more layout: a LinearLayout root with a single
 * TextView, tvLivingStatus. ListItemPeopleRecommendBinding also looks up an id named
 * tvLivingStatus, typed there as StateTextView, but each bind searches only its own root, so the
 * two never interfere.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.list_item_people_recommend_no_more: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemPeopleRecommendNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, so this layout may declare it as any TextView subclass.
   */
  @NonNull
  public final TextView tvLivingStatus;

  private ListItemPeopleRecommendNoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLivingStatus) {
    this.rootView = rootView;
    this.tvLivingStatus = tvLivingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeopleRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeopleRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout params; the returned root is attached below when
    // requested.
    View root = inflater.inflate(R.layout.list_item_people_recommend_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeopleRecommendNoMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvLivingStatus;
      TextView tvLivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemPeopleRecommendNoMoreBinding((LinearLayout) rootView, tvLivingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only name this message can carry is tvLivingStatus's, since it is the single lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
