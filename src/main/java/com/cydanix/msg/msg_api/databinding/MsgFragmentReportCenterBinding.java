/*
 * Inflates or wraps the report-center layout and exposes its LinearLayout root and eight child
 * views, among them two RecyclerViews, an EditText and several TextViews. Both inflate overloads
 * funnel into bind, which resolves the views in a fixed order and stops at the first id that
 * cannot be found, throwing with that id's resource name. A binding that is returned therefore has
 * every field non-null, as the NonNull annotations promise. Each field keeps pointing at the view
 * found at bind time.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_fragment_report_center: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgFragmentReportCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText contentInput;

  /**
   * Typed as plain View, so bind accepts a widget of any class that carries the isInitialized id.
   */
  @NonNull
  public final View isInitialized;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView textCount;

  private MsgFragmentReportCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull EditText contentInput, @NonNull View isInitialized, @NonNull TextView photoCount, @NonNull RecyclerView photoList, @NonNull RecyclerView reasonList, @NonNull TextView submitButton, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentInput = contentInput;
    this.isInitialized = isInitialized;
    this.photoCount = photoCount;
    this.photoList = photoList;
    this.reasonList = reasonList;
    this.submitButton = submitButton;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so layout_ attributes on the root are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.msg_fragment_report_center, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    // bind runs after any attachment; its lookups search only below root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static MsgFragmentReportCenterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup breaks to the error path on null, so the lookup order decides which id is
    // reported: if both photoList and textCount were absent, photoList would be named.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentInput;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.isInitialized;
      // findChildViewById is generic, so the View local here matches whatever view type carries
      // this id.
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.photoCount;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new MsgFragmentReportCenterBinding((LinearLayout) rootView, backButton, contentInput, isInitialized, photoCount, photoList, reasonList, submitButton, textCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id held when the break
    // happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
