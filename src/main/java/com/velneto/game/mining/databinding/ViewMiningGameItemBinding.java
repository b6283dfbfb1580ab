/*
 * Binds a merge layout, so the binding's root is the parent passed to inflate, or whatever view is
 * handed to bind. That root is kept as a plain View with no cast. The binding exposes two
 * ViewStubs, a ConstraintLayout and a TextView, all looked up under that root in field order.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The ViewStub field keeps pointing at the stub; once the stub is inflated it leaves the
   * hierarchy, and the inflated view must be taken from what the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub vsNormalLock;

  @NonNull
  public final ViewStub vsNormalUnlock;

  @NonNull
  public final ConstraintLayout containerMine;

  @NonNull
  public final TextView tvMineralNum;

  private ViewMiningGameItemBinding(@NonNull View rootView, @NonNull ViewStub vsNormalLock, @NonNull ViewStub vsNormalUnlock, @NonNull ConstraintLayout containerMine, @NonNull TextView tvMineralNum) {
    this.rootView = rootView;
    this.vsNormalLock = vsNormalLock;
    this.vsNormalUnlock = vsNormalUnlock;
    this.containerMine = containerMine;
    this.tvMineralNum = tvMineralNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, because a merge layout cannot be inflated without a parent
   * to receive its views.
   */
  @NonNull
  public static ViewMiningGameItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_item, parent);
    // bind searches parent's children in order, so a view already in parent with one of these ids
    // is matched before the newly merged one.
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.vsNormalLock;
      ViewStub vsNormalLock = ViewBindings.findChildViewById(rootView, id);
      if (vsNormalLock == null) {
        break missingId;
      }

      id = R.id.vsNormalUnlock;
      ViewStub vsNormalUnlock = ViewBindings.findChildViewById(rootView, id);
      if (vsNormalUnlock == null) {
        break missingId;
      }

      id = R.id.containerMine;

      ConstraintLayout containerMine = ViewBindings.findChildViewById(rootView, id);

      if (containerMine == null) {

        break missingId;

      }


      id = R.id.tvMineralNum;


      TextView tvMineralNum = ViewBindings.findChildViewById(rootView, id);


      if (tvMineralNum == null) {


        break missingId;


      }



      // Unlike the LinearLayout-rooted bindings, rootView is stored unchanged, so any View type is
      // accepted as root.
      return new ViewMiningGameItemBinding(rootView, vsNormalLock, vsNormalUnlock, containerMine, tvMineralNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
