/*
 * Binds the views of the common room dialog layout, whose root is a LinearLayout. inflate creates
 * LiveResourceIds.friend_live_dialog_room_common and calls bind, which resolves six children by id
 * and reuses the root itself as rightLayout. Field names do not follow the ids: actionButton comes
 * from confirm_btn, confirmButton from cancel_btn and cancelButton from single_btn, so code that
 * wires these buttons must go by this mapping. Any missing child aborts construction with a
 * NullPointerException naming its id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class DranoLorDialogRoomCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain Button, unlike the two StateButton fields; bind fills it from
     * ViewIds2.confirm_btn.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateButton confirmButton;

    @NonNull
    public final LinearLayout leftLayout;

    /**
     * Same object as rootView when the binding is created through bind.
     */
    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public DranoLorDialogRoomCommonBinding(@NonNull LinearLayout rootView,
            @NonNull Button actionButton, @NonNull StateButton confirmButton,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull StateButton cancelButton, @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DranoLorDialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the manual addView runs only when attachToParent is true, so a
        // non-null parent is required in that case.
        View root = inflater.inflate(LiveResourceIds.friend_live_dialog_room_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DranoLorDialogRoomCommonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The id is confirm_btn but the result lands in actionButton; the next lookup and the
            // single_btn one shift the same way.
            id = ViewIds2.confirm_btn;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds2.cancel_btn;
            StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds2.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            // The root layout doubles as the right layout.
            LinearLayout rightLayout = (LinearLayout) rootView;

            id = ViewIds2.single_btn;
            StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds2.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds2.tv_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root was already cast to LinearLayout for rightLayout after the first three
            // lookups, so a wrong root type fails there with ClassCastException rather than the
            // missing-view error.
            return new DranoLorDialogRoomCommonBinding((LinearLayout) rootView, actionButton,
                    confirmButton, leftLayout, rightLayout, cancelButton, titleText, messageText);
        }
        // Names the id of the first failed lookup; for example, a layout without single_btn passes
        // the first three lookups and reports single_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
