/*
 * Gives typed access to a RecyclerView, three TextViews and a nested binding for an included view,
 * all under a LinearLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind searches for each child in a fixed order and wraps the stealBtn view in its own binding. It
 * then either returns a binding of final references or throws naming the first id not found.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreStealBtnBinding;
import com.cydanix.R;

/**
 * Binds R.layout.list_item_relation_title_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class ListItemRelationTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding made from the view with id stealBtn, not the view itself.
   */
  @NonNull
  public final UikitListItemNoMoreStealBtnBinding stealBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRecommendTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ListItemRelationTitleItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull UikitListItemNoMoreStealBtnBinding stealBtn, @NonNull TextView tvCount, @NonNull TextView tvRecommendTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stealBtn = stealBtn;
    this.tvCount = tvCount;
    this.tvRecommendTxt = tvRecommendTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; addView below attaches only
    // when asked.
    View root = inflater.inflate(R.layout.list_item_relation_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationTitleItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break skips the return with id on the failed search. If recyclerView is found but stealBtn
    // is not, the throw names R.id.stealBtn and the text views are never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stealBtn;
      View stealBtn_ = ViewBindings.findChildViewById(rootView, id);
      if (stealBtn_ == null) {
        break missingId;
      }
      // The nested bind runs on the found view before tvCount is searched, and it works from that
      // included view, not from rootView.
      UikitListItemNoMoreStealBtnBinding stealBtn = UikitListItemNoMoreStealBtnBinding.bind(stealBtn_);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendTxt;
      TextView tvRecommendTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is itself a LinearLayout.
      return new ListItemRelationTitleItemBinding((LinearLayout) rootView, recyclerView, stealBtn, tvCount, tvRecommendTxt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
