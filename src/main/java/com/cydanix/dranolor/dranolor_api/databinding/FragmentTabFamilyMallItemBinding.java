/*
 * Wraps a layout whose LinearLayout root holds an included header, a RecyclerView and a TextView.
 * bind finds the three ids in order. The header view is not stored itself: it is passed to
 * DranolorFamilyMallHeaderBinding.bind, and the resulting nested binding becomes layoutHeader, so
 * callers reach the header's children through it. The inflate overloads create the hierarchy and
 * finish in bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.dranolor_fragment_tab_family_mall_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTabFamilyMallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. It is built from the child with id layoutHeader, and its
   * own views are reached through its fields.
   */
  @NonNull
  public final DranolorFamilyMallHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView rcGiftList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTabFamilyMallItemBinding(@NonNull LinearLayout rootView, @NonNull DranolorFamilyMallHeaderBinding layoutHeader, @NonNull RecyclerView rcGiftList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rcGiftList = rcGiftList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFamilyMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFamilyMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dranolor_fragment_tab_family_mall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFamilyMallItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      // The trailing underscore keeps the raw view apart from the nested binding variable declared
      // right after it.
      View layoutHeader_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_ == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Anything it throws passes straight out of this method before rcGiftList is looked up.
      DranolorFamilyMallHeaderBinding layoutHeader = DranolorFamilyMallHeaderBinding.bind(layoutHeader_);

      id = R.id.rcGiftList;
      RecyclerView rcGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rcGiftList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTabFamilyMallItemBinding((LinearLayout) rootView, layoutHeader, rcGiftList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
