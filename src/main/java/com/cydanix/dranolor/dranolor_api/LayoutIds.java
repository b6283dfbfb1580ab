package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int item_room_level_up_task_info = R.layout.item_room_level_up_task_info;
    public static final int public_live_chat_item_skill_boss_convene = R.layout.public_live_chat_item_skill_boss_convene;

    private LayoutIds() {
    }
}
