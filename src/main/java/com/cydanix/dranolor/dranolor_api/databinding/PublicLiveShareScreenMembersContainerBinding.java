/*
 * Binds the members container of the screen-share layout: fourteen PublicLiveEasyMicItemViewNew
 * slots named item1 to item14, a RecyclerView and a text view, under a LinearLayout root. Both
 * inflate methods go through bind, which resolves all sixteen children by id and throws
 * NullPointerException naming the first that is absent. Lookups and constructor parameters follow
 * the names in string order, item1, item10 to item14, then item2 to item9, so numeric slot order
 * is not the order in which they are checked.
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
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemViewNew;

/**
 * Binds R.layout.public_live_share_screen_members_container: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveShareScreenMembersContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen item fields are separate final references, not an array; code that walks the
   * slots has to list each one itself.
   */
  @NonNull
  public final PublicLiveEasyMicItemViewNew item1;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item10;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item11;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item12;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item13;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item14;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item2;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item3;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item4;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item5;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item6;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item7;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item8;

  @NonNull
  public final PublicLiveEasyMicItemViewNew item9;

  /**
   * Only the RecyclerView itself is found here; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final TextView tvAudienceCount;

  /**
   * Parameters run item1, item10 to item14, then item2 to item9; each is stored in the field of
   * the same name, so this order matters only to the call in bind.
   */
  private PublicLiveShareScreenMembersContainerBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveEasyMicItemViewNew item1, @NonNull PublicLiveEasyMicItemViewNew item10, @NonNull PublicLiveEasyMicItemViewNew item11, @NonNull PublicLiveEasyMicItemViewNew item12, @NonNull PublicLiveEasyMicItemViewNew item13, @NonNull PublicLiveEasyMicItemViewNew item14, @NonNull PublicLiveEasyMicItemViewNew item2, @NonNull PublicLiveEasyMicItemViewNew item3, @NonNull PublicLiveEasyMicItemViewNew item4, @NonNull PublicLiveEasyMicItemViewNew item5, @NonNull PublicLiveEasyMicItemViewNew item6, @NonNull PublicLiveEasyMicItemViewNew item7, @NonNull PublicLiveEasyMicItemViewNew item8, @NonNull PublicLiveEasyMicItemViewNew item9, @NonNull RecyclerView rvAudience, @NonNull TextView tvAudienceCount) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.rvAudience = rvAudience;
    this.tvAudienceCount = tvAudienceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveShareScreenMembersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveShareScreenMembersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.public_live_share_screen_members_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveShareScreenMembersContainerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the step that failed.
    missingId: {
      id = R.id.item1;
      PublicLiveEasyMicItemViewNew item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // Checked second, right after item1; if item2 and item10 were both missing, the error would
      // name item10, since item2 is checked only after item14.
      id = R.id.item10;
      PublicLiveEasyMicItemViewNew item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item11;
      PublicLiveEasyMicItemViewNew item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item12;
      PublicLiveEasyMicItemViewNew item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item13;
      PublicLiveEasyMicItemViewNew item13 = ViewBindings.findChildViewById(rootView, id);
      if (item13 == null) {
        break missingId;
      }

      id = R.id.item14;
      PublicLiveEasyMicItemViewNew item14 = ViewBindings.findChildViewById(rootView, id);
      if (item14 == null) {
        break missingId;
      }

      // item2 to item9 are checked after the two-digit slots, following the string order of the
      // names.
      id = R.id.item2;
      PublicLiveEasyMicItemViewNew item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      PublicLiveEasyMicItemViewNew item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      PublicLiveEasyMicItemViewNew item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      PublicLiveEasyMicItemViewNew item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      PublicLiveEasyMicItemViewNew item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      PublicLiveEasyMicItemViewNew item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      PublicLiveEasyMicItemViewNew item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item9;
      PublicLiveEasyMicItemViewNew item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      // The RecyclerView and text view come last, so a missing rvAudience is reported only once
      // all fourteen slots exist.
      id = R.id.rvAudience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.tvAudienceCount;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type; the arguments
      // must follow the constructor's item order, or views would land in the wrong fields, since
      // all fourteen share one type.
      return new PublicLiveShareScreenMembersContainerBinding((LinearLayout) rootView, item1, item10, item11, item12, item13, item14, item2, item3, item4, item5, item6, item7, item8, item9, rvAudience, tvAudienceCount);
    }
    // For a layout that lacks only tvAudienceCount, all fifteen earlier lookups pass and this
    // message ends in id/tvAudienceCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
