/*
 * Binds the new-user task layout of the room-level dialog. inflate builds
 * LiveResourceIds.public_live_dialog_room_level_new_user_task and passes its root, which must be a
 * LinearLayout, to bind. bind finds a RecyclerView and a TextView by ViewIds2 ids and throws,
 * naming the id, if either is missing.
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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveDialogRoomLevelNewUserTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView taskText;

    public PublicLiveDialogRoomLevelNewUserTaskBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView taskList,
                                                       @NonNull TextView taskText) {
        this.rootLayout = rootLayout;
        this.taskList = taskList;
        this.taskText = taskText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogRoomLevelNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LiveResourceIds.public_live_dialog_room_level_new_user_task, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PublicLiveDialogRoomLevelNewUserTaskBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Uses ViewIds2.recycler_list, the same id the main binding uses for recyclerList. The
            // search covers only rootView's descendants, so the two layouts can share that id.
            id = ViewIds2.recycler_list;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            id = ViewIds2.task_text;
            TextView taskText = ViewBindings.findChildViewById(rootView, id);
            if (taskText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs only
            // after both views are found.
            return new PublicLiveDialogRoomLevelNewUserTaskBinding((LinearLayout) rootView,
            taskList, taskText);
        }
        // Reached only by a break, so id is whichever of the two lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
