/*
 * Binds the dialog_create_family layout: a FrameLayout root holding a container frame, a confirm
 * button, six image views, three RelativeLayout rows and eight text views. inflate creates the
 * view tree and passes it to bind, which can also be used on a root inflated elsewhere. bind
 * resolves the nineteen children one by one, keeping the id under test in a local so that the
 * first missing view is named in the thrown exception. Only when every lookup succeeds does it
 * cast the root to FrameLayout and build the binding, whose final fields then give typed access to
 * each view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class DialogCreateFamilyBinding implements ViewBinding {
    /**
     * The outer FrameLayout that getRoot returns. flContainer is a separate field, filled by
     * looking up fl_container under this root.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final FrameLayout flContainer;
    /**
     * imageView10 is filled from the view with id iv_close, not from an image_view_10 id.
     * imageView11 and imageView6 to imageView9 come from image_view_11 and image_view_6 to
     * image_view_9.
     */
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * The three RelativeLayout fields come from rl_chat_room, rl_friend_chat_room and
     * rl_p2_family_chat_room, and all three must be present for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rlChatRoom;
    @NonNull
    public final RelativeLayout rlFriendChatRoom;
    @NonNull
    public final RelativeLayout rlP2FamilyChatRoom;
    @NonNull
    public final TextView tvBind;
    @NonNull
    public final TextView tvBindRelation;
    @NonNull
    public final TextView tvChatRoom;
    /**
     * tvChatRoom2 and tvChatRoom3 come from the ids tv_chat_room_2 and tv_chat_room_3.
     */
    @NonNull
    public final TextView tvChatRoom2;
    @NonNull
    public final TextView tvChatRoom3;
    @NonNull
    public final TextView tvFriendChatRoom;
    @NonNull
    public final TextView tvP2FamilyChatRoom;
    @NonNull
    public final TextView tvDesc;

    /**
     * Parameters put flContainer before btnConfirm and order the image views 10, 11, then 6 to 9.
     * bind passes its locals in exactly this order, so any reordering here must be mirrored there.
     */
    public DialogCreateFamilyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer, @NonNull Button btnConfirm, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull RelativeLayout rlChatRoom, @NonNull RelativeLayout rlFriendChatRoom, @NonNull RelativeLayout rlP2FamilyChatRoom, @NonNull TextView tvBind, @NonNull TextView tvBindRelation, @NonNull TextView tvChatRoom, @NonNull TextView tvChatRoom2, @NonNull TextView tvChatRoom3, @NonNull TextView tvFriendChatRoom, @NonNull TextView tvP2FamilyChatRoom, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.btnConfirm = btnConfirm;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.rlChatRoom = rlChatRoom;
        this.rlFriendChatRoom = rlFriendChatRoom;
        this.rlP2FamilyChatRoom = rlP2FamilyChatRoom;
        this.tvBind = tvBind;
        this.tvBindRelation = tvBindRelation;
        this.tvChatRoom = tvChatRoom;
        this.tvChatRoom2 = tvChatRoom2;
        this.tvChatRoom3 = tvChatRoom3;
        this.tvFriendChatRoom = tvFriendChatRoom;
        this.tvP2FamilyChatRoom = tvP2FamilyChatRoom;
        this.tvDesc = tvDesc;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * A given parent provides layout parameters during inflation even though the root is not
     * attached then. The explicit addView attaches it only on request, and a true flag with a null
     * parent throws at that call.
     */
    @NonNull
    public static DialogCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_create_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateFamilyBinding bind(@NonNull View rootView) {
        // The lookups follow the constructor's parameter order, so the exception reports the
        // earliest missing view in that order, not in the order views appear in the layout.
        int i = ViewIds2.fl_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = ViewIds2.btn_confirm;
            Button button = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button != null) {
                // Local names are numbered by lookup order, not by id: imageView here is iv_close,
                // and imageView2 is image_view_11.
                i = ViewIds2.iv_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = ViewIds2.image_view_11;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = ViewIds2.image_view_6;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView3 != null) {
                            i = ViewIds2.image_view_7;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView4 != null) {
                                i = ViewIds2.image_view_8;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView5 != null) {
                                    i = ViewIds2.image_view_9;
                                    // This local imageView6 holds image_view_9 and ends up in the
                                    // imageView9 field. The field named imageView6 receives the
                                    // local imageView3.
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView6 != null) {
                                        i = ViewIds2.rl_chat_room;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (relativeLayout != null) {
                                            i = ViewIds2.rl_friend_chat_room;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (relativeLayout2 != null) {
                                                i = ViewIds2.rl_p2_family_chat_room;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (relativeLayout3 != null) {
                                                    i = ViewIds2.tv_bind;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView != null) {
                                                        i = ViewIds2.tv_bind_relation;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (textView2 != null) {
                                                            i = ViewIds2.tv_chat_room;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (textView3 != null) {
                                                                i = ViewIds2.tv_chat_room_2;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (textView4 != null) {
                                                                    i = ViewIds2.tv_chat_room_3;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textView5 != null) {
                                                                        i = ViewIds2.tv_friend_chat_room;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textView6 != null) {
                                                                            i = ViewIds2.tv_p2_family_chat_room;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (textView7 != null) {
                                                                                i = ViewIds2.tv_desc;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (textView8 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. rootView must be a FrameLayout, or the
                                                                                    // cast throws ClassCastException.
                                                                                    return new DialogCreateFamilyBinding((FrameLayout) rootView, frameLayout, button, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with btn_confirm absent, i was set to btn_confirm just before the failed
        // lookup. The message therefore ends with that id's resource name, even though
        // fl_container was found.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
