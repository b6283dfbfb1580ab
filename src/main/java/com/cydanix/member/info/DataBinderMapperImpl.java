/*
 * Routes data binding lookups for this module's four layouts. A layout resource id is translated
 * through sLocalLayoutIds into a local index from 1 to 4, the root view's tag is checked against
 * the exact "layout/<name>_0" string for that layout, and the matching generated binding class is
 * built over the view. Layout ids absent from the table give null, which leaves the layout to the
 * mappers listed by collectDependencies. LayoutTagMap performs the same tag-to-layout matching in
 * reverse for getLayoutId, and BrIdNames backs convertBrIdToString.
 */
package com.cydanix.member.info;

import member.route.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.info.databinding.FragmentMemberInfoBindingImpl;
import com.cydanix.member.info.databinding.FragmentMemberInfoNoclickBindingImpl;
import com.cydanix.member.info.databinding.FragmentMemberInfoV2BindingImpl;
import com.cydanix.member.info.databinding.FragmentMoreTagsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
     * free to mean "not this module's layout"; every value must stay unique and have its own case
     * in getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTMEMBERINFO = 1;
    private static final int LAYOUT_FRAGMENTMEMBERINFONOCLICK = 2;
    private static final int LAYOUT_FRAGMENTMEMBERINFOV2 = 3;
    /**
     * Registered for LayoutIds.fragment_more_tags in the static block below, whatever the
     * constant's name suggests.
     */
    private static final int LAYOUT_FRAGMENTMOREONETAG = 4;
    /**
     * Filled once in the static initializer with four entries and read by both getDataBinder
     * overloads; keys are global layout ids, values are the local indices above.
     */
    public static final SparseIntArray sLocalLayoutIds;

    static {
        // Capacity 4 matches the four layouts put into the table right after.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        sLocalLayoutIds = sparseIntArray;
        sparseIntArray.put(LayoutIds.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
        sLocalLayoutIds.put(LayoutIds.fragment_member_info_noclick, LAYOUT_FRAGMENTMEMBERINFONOCLICK);
        sLocalLayoutIds.put(LayoutIds.fragment_member_info_v2, LAYOUT_FRAGMENTMEMBERINFOV2);
        sLocalLayoutIds.put(LayoutIds.fragment_more_tags, LAYOUT_FRAGMENTMOREONETAG);
    }

    /**
     * Builds a new list with new mapper instances on every call; the 32 entries exactly fill the
     * initial capacity, so adding a dependency only grows the list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fennevik.skill.skill_interface.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
        result.add(new com.cydanix.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.member.icard.DataBinderMapperImpl());
        result.add(new com.cydanix.member.setting.DataBinderMapperImpl());
        result.add(new com.cydanix.member.ttcard.DataBinderMapperImpl());
        result.add(new com.cydanix.utils.DataBinderMapperImpl());
        result.add(new com.cydanix.widget.DataBinderMapperImpl());
        result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
        result.add(new com.alrivio.base.common.DataBinderMapperImpl());
        result.add(new com.alrivio.base.log.DataBinderMapperImpl());
        result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.alrivio.base.network.DataBinderMapperImpl());
        result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
        result.add(new com.alrivio.charm.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
        result.add(new com.alrivio.core.member.DataBinderMapperImpl());
        result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
        result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
        result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
        result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.alrivio.language.update.DataBinderMapperImpl());
        result.add(new com.alrivio.mvvm.DataBinderMapperImpl());
        result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
        result.add(new com.velneto.badge.DataBinderMapperImpl());
        result.add(new com.velneto.language_api.DataBinderMapperImpl());
        result.add(new com.velneto.ui.res.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: a view inflated from fragment_member_info arrives with
     * LayoutIds.fragment_member_info, which maps to 1; if its tag equals
     * "layout/fragment_member_info_0" a FragmentMemberInfoBindingImpl is built over it, any other
     * non-null tag throws IllegalArgumentException naming the tag, and a null tag throws
     * RuntimeException before the switch is reached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = sLocalLayoutIds.get(layoutId);
        // A result of 0 means the id is missing from sLocalLayoutIds, so the view's tag is never
        // read and the method falls through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its one exact string; these strings are the same keys
            // LayoutTagMap holds, so both must change together.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTMEMBERINFO: {
                    if ("layout/fragment_member_info_0".equals(tag)) {
                        return new FragmentMemberInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEMBERINFONOCLICK: {
                    if ("layout/fragment_member_info_noclick_0".equals(tag)) {
                        return new FragmentMemberInfoNoclickBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_info_noclick is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEMBERINFOV2: {
                    if ("layout/fragment_member_info_v2_0".equals(tag)) {
                        return new FragmentMemberInfoV2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_info_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOREONETAG: {
                    if ("layout/fragment_more_tags_0".equals(tag)) {
                        return new FragmentMoreTagsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more_tags is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids owned by other modules; a local index with no case would also end
        // here, but the four cases cover every value in the table.
        return null;
    }

    /**
     * Handles layouts whose bindings span several root views; none of the four layouts is built
     * here, so for any input the result is null, after a tag check on the first view when the
     * layout is one of this module's.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, which also keeps views[0] from
        // throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLocalLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Example: "layout/fragment_more_tags_0" gives back LayoutIds.fragment_more_tags; a null tag
     * or one not in LayoutTagMap gives 0, the same "not found" value sLocalLayoutIds uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, so every other id returns null from the SparseArray lookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Holds a single entry, id 0 with the name "_all".
     */
    public static class BrIdNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    /**
     * Keys must match the strings tested in getDataBinder; a key added here without a case there
     * would resolve to a layout id that getDataBinder cannot build.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(4);
        static {
            tagToLayoutId.put("layout/fragment_member_info_0", LayoutIds.fragment_member_info);
            tagToLayoutId.put("layout/fragment_member_info_noclick_0", LayoutIds.fragment_member_info_noclick);
            tagToLayoutId.put("layout/fragment_member_info_v2_0", LayoutIds.fragment_member_info_v2);
            tagToLayoutId.put("layout/fragment_more_tags_0", LayoutIds.fragment_more_tags);
        }
    }
}
