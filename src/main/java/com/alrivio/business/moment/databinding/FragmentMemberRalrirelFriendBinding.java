/*
 * Holds typed references to the LinearLayout root of the fragment_member_ralrirel_friend layout
 * and to five views inside it: four TextViews and a RecyclerView. Both inflate overloads end in
 * bind. bind resolves every view once by id and either returns a fully populated instance or
 * throws, so no field of a returned binding is null. Callers reach the children through the public
 * final fields and the root through getRoot.
 */
package com.alrivio.business.moment.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.fragment_member_ralrirel_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMemberRalrirelFriendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBindRelation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentMemberRalrirelFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd, @NonNull TextView btnBack, @NonNull TextView btnBindRelation, @NonNull RecyclerView recyclerView, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnBindRelation = btnBindRelation;
    this.recyclerView = recyclerView;
    this.tvUnread = tvUnread;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * returned unattached.
   */
  @NonNull
  public static FragmentMemberRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout's own root rather than
    // parent. The addView below attaches it when asked, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_member_ralrirel_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRalrirelFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break jumps past the return to the throw below, with id holding the first lookup that came
    // back null. For example, if btnBack is absent, id holds R.id.btnBack, and btnBindRelation,
    // recyclerView and tvUnread are never looked up.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBindRelation;
      TextView btnBindRelation = ViewBindings.findChildViewById(rootView, id);
      if (btnBindRelation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this throws ClassCastException if the view given
      // to bind is not a LinearLayout.
      return new FragmentMemberRalrirelFriendBinding((LinearLayout) rootView, btnAdd, btnBack, btnBindRelation, recyclerView, tvUnread);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
