package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameCpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub vsCpLock;

  @NonNull
  public final ViewStub vsCpUnlock;

  private ViewMiningGameCpBinding(@NonNull View rootView, @NonNull ViewStub vsCpLock, @NonNull ViewStub vsCpUnlock) {
    this.rootView = rootView;
    this.vsCpLock = vsCpLock;
    this.vsCpUnlock = vsCpUnlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameCpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_game_cp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningGameCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.vsCpLock;
      ViewStub vsCpLock = ViewBindings.findChildViewById(rootView, id);
      if (vsCpLock == null) {
        break missingId;
      }

      id = R.id.vsCpUnlock;
      ViewStub vsCpUnlock = ViewBindings.findChildViewById(rootView, id);
      if (vsCpUnlock == null) {
        break missingId;
      }

      return new ViewMiningGameCpBinding(rootView, vsCpLock, vsCpUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
