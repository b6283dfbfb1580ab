package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.view.SwitchButton;
import com.alrivio.core.uikit.view.RoundCornerImageView;

/**
 * Holds typed references to every view of the family setting dialog. bind either returns an
 * instance with all 34 fields set or throws. No partially bound instance is ever returned.
 */
public final class PublicLiveDialogFamilySettingBinding implements ViewBinding {

    /**
     * This is the same object as headerLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView noticeIconImage;

    @NonNull
    public final RoundCornerImageView levelIconImage;

    @NonNull
    public final ImageView emptyLevelIconImage;

    /**
     * This is the layout root itself, not a child view; see bind.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout noticeLayout;

    @NonNull
    public final LinearLayout dissolveLayout;

    @NonNull
    public final LinearLayout inviteLayout;

    @NonNull
    public final LinearLayout approveLayout;

    @NonNull
    public final LinearLayout memberLayout;

    @NonNull
    public final LinearLayout rankLayout;

    @NonNull
    public final LinearLayout levelLayout;

    @NonNull
    public final LinearLayout dissolveItemLayout;

    @NonNull
    public final LinearLayout transferLayout;

    @NonNull
    public final LinearLayout callLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final LinearLayout logLayout;

    @NonNull
    public final LinearLayout helpLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SwitchButton notificationSwitch;

    @NonNull
    public final SwitchButton autoJoinSwitch;

    @NonNull
    public final SwitchButton voiceRoomSwitch;

    @NonNull
    public final TextView familyNameText;

    @NonNull
    public final TextView noticeValueText;

    @NonNull
    public final TextView exitText;

    @NonNull
    public final TextView approveText;

    @NonNull
    public final TextView levelValueText;

    @NonNull
    public final TextView rankValueText;

    @NonNull
    public final TextView familyIdText;

    public PublicLiveDialogFamilySettingBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView backgroundImage,
                                                @NonNull ImageView avatarImage,
                                                @NonNull ImageView noticeIconImage,
                                                @NonNull RoundCornerImageView levelIconImage,
                                                @NonNull ImageView emptyLevelIconImage,
                                                @NonNull LinearLayout headerLayout,
                                                @NonNull FrameLayout contentLayout,
                                                @NonNull LinearLayout nameLayout,
                                                @NonNull LinearLayout noticeLayout,
                                                @NonNull LinearLayout dissolveLayout,
                                                @NonNull LinearLayout inviteLayout,
                                                @NonNull LinearLayout approveLayout,
                                                @NonNull LinearLayout memberLayout,
                                                @NonNull LinearLayout rankLayout,
                                                @NonNull LinearLayout levelLayout,
                                                @NonNull LinearLayout dissolveItemLayout,
                                                @NonNull LinearLayout transferLayout,
                                                @NonNull LinearLayout callLayout,
                                                @NonNull LinearLayout shareLayout,
                                                @NonNull LinearLayout reportLayout,
                                                @NonNull LinearLayout logLayout,
                                                @NonNull LinearLayout helpLayout,
                                                @NonNull ScrollView scrollView,
                                                @NonNull SwitchButton notificationSwitch,
                                                @NonNull SwitchButton autoJoinSwitch,
                                                @NonNull SwitchButton voiceRoomSwitch,
                                                @NonNull TextView familyNameText,
                                                @NonNull TextView noticeValueText,
                                                @NonNull TextView exitText,
                                                @NonNull TextView approveText,
                                                @NonNull TextView levelValueText,
                                                @NonNull TextView rankValueText,
                                                @NonNull TextView familyIdText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.noticeIconImage = noticeIconImage;
        this.levelIconImage = levelIconImage;
        this.emptyLevelIconImage = emptyLevelIconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.nameLayout = nameLayout;
        this.noticeLayout = noticeLayout;
        this.dissolveLayout = dissolveLayout;
        this.inviteLayout = inviteLayout;
        this.approveLayout = approveLayout;
        this.memberLayout = memberLayout;
        this.rankLayout = rankLayout;
        this.levelLayout = levelLayout;
        this.dissolveItemLayout = dissolveItemLayout;
        this.transferLayout = transferLayout;
        this.callLayout = callLayout;
        this.shareLayout = shareLayout;
        this.reportLayout = reportLayout;
        this.logLayout = logLayout;
        this.helpLayout = helpLayout;
        this.scrollView = scrollView;
        this.notificationSwitch = notificationSwitch;
        this.autoJoinSwitch = autoJoinSwitch;
        this.voiceRoomSwitch = voiceRoomSwitch;
        this.familyNameText = familyNameText;
        this.noticeValueText = noticeValueText;
        this.exitText = exitText;
        this.approveText = approveText;
        this.levelValueText = levelValueText;
        this.rankValueText = rankValueText;
        this.familyIdText = familyIdText;
    }

    /**
     * Returns the root LinearLayout, which is also headerLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the family setting layout and binds it. When attachToParent is true, parent must be
     * non-null, and the view is added at the end of its children.
     */
    @NonNull
    public static PublicLiveDialogFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so inflate returns the layout root rather than parent,
        // which bind needs. parent is still used to build the layout params.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_family_setting, parent, false);
        // addView runs before bind. A missing child therefore throws only after the view is
        // already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up 32 child views under rootView and casts the root for headerLayout. The first lookup
     * that returns null ends the chain and falls through to the throw, so nothing is returned
     * unless every lookup and the cast succeed.
     */
    @NonNull
    public static PublicLiveDialogFamilySettingBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup just made, so the exception names the first view
        // not found. Example: if only familyIdText is missing, the 31 earlier lookups pass and the
        // message names family_id_text.
        int id = ViewIds2.family_background_image;
        // The search covers all descendants of rootView, not just direct children. The result is
        // cast to the declared type at the assignment, so a view with this id but another type
        // fails with ClassCastException, not the NullPointerException below.
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = ViewIds2.family_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = ViewIds2.family_notice_icon_image;
                ImageView noticeIconImage = ViewBindings.findChildViewById(rootView, id);
                if (noticeIconImage != null) {
                    id = ViewIds2.family_level_icon_image;
                    // The view must be a RoundCornerImageView; a plain ImageView with this id
                    // fails the cast.
                    RoundCornerImageView levelIconImage = ViewBindings.findChildViewById(rootView, id);
                    if (levelIconImage != null) {
                        id = ViewIds2.family_empty_level_icon_image;
                        ImageView emptyLevelIconImage = ViewBindings.findChildViewById(rootView, id);
                        if (emptyLevelIconImage != null) {
                            // The root is taken by cast because findChildViewById skips the view
                            // it is called on. id is not updated here, since a failed cast throws
                            // ClassCastException directly instead of reaching the final throw. The
                            // root must therefore be a LinearLayout.
                            LinearLayout headerLayout = (LinearLayout) rootView;
                            id = ViewIds2.family_content_layout;
                            // From here on, every lookup again starts from rootView, so the order
                            // below only affects which missing id is reported.
                            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = ViewIds2.family_name_layout;
                                LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                if (nameLayout != null) {
                                    id = ViewIds2.family_notice_layout;
                                    LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (noticeLayout != null) {
                                        id = ViewIds2.family_dissolve_layout;
                                        LinearLayout dissolveLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (dissolveLayout != null) {
                                            id = ViewIds2.family_invite_layout;
                                            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (inviteLayout != null) {
                                                id = ViewIds2.family_approve_layout;
                                                LinearLayout approveLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (approveLayout != null) {
                                                    id = ViewIds2.family_member_layout;
                                                    LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (memberLayout != null) {
                                                        id = ViewIds2.family_rank_layout;
                                                        LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (rankLayout != null) {
                                                            id = ViewIds2.family_level_layout;
                                                            LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (levelLayout != null) {
                                                                id = ViewIds2.family_dissolve_item_layout;
                                                                LinearLayout dissolveItemLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (dissolveItemLayout != null) {
                                                                    id = ViewIds2.family_transfer_layout;
                                                                    LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (transferLayout != null) {
                                                                        id = ViewIds2.family_call_layout;
                                                                        LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (callLayout != null) {
                                                                            id = ViewIds2.family_share_layout;
                                                                            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (shareLayout != null) {
                                                                                id = ViewIds2.family_report_layout;
                                                                                LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (reportLayout != null) {
                                                                                    id = ViewIds2.family_log_layout;
                                                                                    LinearLayout logLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (logLayout != null) {
                                                                                        id = ViewIds2.family_help_layout;
                                                                                        LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (helpLayout != null) {
                                                                                            id = ViewIds2.family_scroll_view;
                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scrollView != null) {
                                                                                                // Each of the three switches must be a SwitchButton.
                                                                                                // A view of another type with the same id fails the
                                                                                                // cast rather than returning null.
                                                                                                id = ViewIds2.family_notification_switch;
                                                                                                SwitchButton notificationSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (notificationSwitch != null) {
                                                                                                    id = ViewIds2.family_auto_join_switch;
                                                                                                    SwitchButton autoJoinSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (autoJoinSwitch != null) {
                                                                                                        id = ViewIds2.family_voice_room_switch;
                                                                                                        SwitchButton voiceRoomSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (voiceRoomSwitch != null) {
                                                                                                            // The seven TextView lookups share a type, so an id
                                                                                                            // mix-up in the layout binds text to the wrong field
                                                                                                            // without any error.
                                                                                                            id = ViewIds2.family_name_text;
                                                                                                            TextView familyNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (familyNameText != null) {
                                                                                                                id = ViewIds2.family_notice_value_text;
                                                                                                                TextView noticeValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (noticeValueText != null) {
                                                                                                                    id = ViewIds2.family_exit_text;
                                                                                                                    TextView exitText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (exitText != null) {
                                                                                                                        id = ViewIds2.family_approve_text;
                                                                                                                        TextView approveText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (approveText != null) {
                                                                                                                            id = ViewIds2.family_level_value_text;
                                                                                                                            TextView levelValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (levelValueText != null) {
                                                                                                                                id = ViewIds2.family_rank_value_text;
                                                                                                                                TextView rankValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (rankValueText != null) {
                                                                                                                                    id = ViewIds2.family_id_text;
                                                                                                                                    TextView familyIdText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (familyIdText != null) {
                                                                                                                                        // headerLayout is passed twice, as rootView and as
                                                                                                                                        // headerLayout, so both fields point at the same
                                                                                                                                        // root view.
                                                                                                                                        return new PublicLiveDialogFamilySettingBinding(headerLayout, backgroundImage, avatarImage, noticeIconImage, levelIconImage, emptyLevelIconImage, headerLayout, contentLayout, nameLayout, noticeLayout, dissolveLayout, inviteLayout, approveLayout, memberLayout, rankLayout, levelLayout, dissolveItemLayout, transferLayout, callLayout, shareLayout, reportLayout, logLayout, helpLayout, scrollView, notificationSwitch, autoJoinSwitch, voiceRoomSwitch, familyNameText, noticeValueText, exitText, approveText, levelValueText, rankValueText, familyIdText);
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
        // This is reached only when a lookup returned null. getResourceName can itself throw
        // Resources.NotFoundException if id has no entry name, and that hides this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
