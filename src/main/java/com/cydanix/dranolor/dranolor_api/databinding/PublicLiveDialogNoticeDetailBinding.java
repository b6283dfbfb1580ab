/*
 * Gives typed access to the notice detail dialog: a StateRelativeLayout root holding a scrollable
 * content area, title, content, time and footer texts, an input field, a close image and confirm
 * and cancel buttons. Inflate creates the view tree from its layout resource, optionally adds it
 * to the parent, and then hands it to bind. Bind resolves the ten children by ID in a fixed order
 * and builds the instance. If any child is absent, binding stops at that point with an exception
 * naming the missing ID.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.view.MaxHeightScrollView;
import com.alrivio.core.uikit.view.stateview.StateRelativeLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final StateTextView cancelButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final StateTextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final StateRelativeLayout rootLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public PublicLiveDialogNoticeDetailBinding(@NonNull StateRelativeLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull EditText inputEditText,
      @NonNull ImageView closeImage, @NonNull MaxHeightScrollView scrollView,
      @NonNull StateTextView confirmButton, @NonNull TextView titleText,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull StateTextView cancelButton,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.inputEditText = inputEditText;
    this.closeImage = closeImage;
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public StateRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogNoticeDetailBinding bind(@NonNull View rootView) {
    // Records the ID about to be searched, so the exception built after the labeled block names
    // the first view that was not found. For example, with close_image and footer_text both
    // missing, only close_image is reported.
    int id;
    missingId: {
      id = ViewIds2.notice_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ViewIds2.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the assignment casts to MaxHeightScrollView.
      // An XML element with this ID of another class fails with ClassCastException at this line,
      // not with the missing-view exception.
      id = ViewIds2.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds2.confirm_button;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds2.notice_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.notice_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds2.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds2.cancel_button;
      StateTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds2.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Ten views are passed in the constructor's exact parameter order. Several of them share the
      // type TextView or StateTextView, so a misordered pair would compile but put the wrong view
      // into a field.
      return new PublicLiveDialogNoticeDetailBinding((StateRelativeLayout) rootView, contentLayout,
          inputEditText, closeImage, scrollView, confirmButton, titleText, contentText, timeText,
          cancelButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False prevents the inflater from attaching the view itself while still using the parent for
    // layout parameters. The explicit addView applies the caller's choice.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
