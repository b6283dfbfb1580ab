/*
 * Holds typed references to the 14 child views of R.layout.fragment_league_assistant_edit under a
 * LinearLayout root: text views, six check boxes, two edit fields, an image view, a
 * UiKitLoadingView, a RecyclerView and a UiKitTitleBar. The inflate overloads build the tree and
 * forward its root to bind, which looks each id up in a fixed order and either builds the holder
 * or throws for the first id it cannot find. A returned instance has every field set and non-null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_league_assistant_edit: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentLeagueAssistantEditBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the element with id btnSubmit must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Only the CheckBox is held; the binding does not link cbAll to the cbRole boxes, so their
   * checked states are independent unless a caller ties them together.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbRole3;

  @NonNull
  public final CheckBox cbRole4;

  @NonNull
  public final CheckBox cbRole5;

  @NonNull
  public final CheckBox cbRole6;

  @NonNull
  public final CheckBox cbRole7;

  /**
   * The two EditText fields give direct access to the typed text; no listeners or filters are
   * attached by this binding.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddImage;

  /**
   * Typed TextView, so the element with id ivClearTitle must be a TextView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView ivClearTitle;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Private, and called only from bind once all 14 views were found; parameter order must match
   * the argument order in bind.
   */
  private FragmentLeagueAssistantEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull CheckBox cbAll, @NonNull CheckBox cbRole3, @NonNull CheckBox cbRole4, @NonNull CheckBox cbRole5, @NonNull CheckBox cbRole6, @NonNull CheckBox cbRole7, @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAddImage, @NonNull TextView ivClearTitle, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rvImages, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAll = cbAll;
    this.cbRole3 = cbRole3;
    this.cbRole4 = cbRole4;
    this.cbRole5 = cbRole5;
    this.cbRole6 = cbRole6;
    this.cbRole7 = cbRole7;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAddImage = ivAddImage;
    this.ivClearTitle = ivClearTitle;
    this.loadingView = loadingView;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueAssistantEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_league_assistant_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup jumps out of this labeled block to the throw, carrying its id; success
    // runs through to the return.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAll;
      // The result is cast to CheckBox on assignment, so a view of another class with this id
      // throws ClassCastException here rather than the missing-view exception.
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cbRole3;
      CheckBox cbRole3 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole3 == null) {
        break missingId;
      }

      id = R.id.cbRole4;
      CheckBox cbRole4 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole4 == null) {
        break missingId;
      }

      id = R.id.cbRole5;
      CheckBox cbRole5 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole5 == null) {
        break missingId;
      }

      id = R.id.cbRole6;
      CheckBox cbRole6 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole6 == null) {
        break missingId;
      }

      id = R.id.cbRole7;
      CheckBox cbRole7 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole7 == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivClearTitle;
      // The view found here must be a TextView, matching the field type.
      TextView ivClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails at this
      // cast.
      return new FragmentLeagueAssistantEditBinding((LinearLayout) rootView, btnSubmit, cbAll, cbRole3, cbRole4, cbRole5, cbRole6, cbRole7, etContent, etTitle, ivAddImage, ivClearTitle, loadingView, rvImages, titleBar);
    }
    // For example, if cbRole5 is missing, btnSubmit through cbRole4 are found, id is R.id.cbRole5,
    // and the message names cbRole5 without checking cbRole6 or anything after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
