/*
 * Resolves data binding classes for this module's one layout and links to the mappers of the
 * modules it depends on. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local
 * constant; the root view's tag is then checked before a FragmentMemberMineBindingImpl is built.
 * InnerLayoutIdLookup maps the tag string back to the resource id, and InnerBrLookup maps binding
 * variable ids to names. Ids this module does not know give null or 0.
 */
package com.cydanix.member.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.api.databinding.FragmentMemberMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resid.secondary.SecondaryValueIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Must stay above zero, because the lookup below treats 0 as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTMEMBERMINE = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(SecondaryValueIds.fragmentMemberMine, LAYOUT_FRAGMENTMEMBERMINE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so a layout id from another module skips
        // straight to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout variant cannot be identified, so this fails instead of
            // guessing.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTMEMBERMINE: {
                    // The tag names the layout variant. Only variant 0 of fragment_member_mine has
                    // an Impl, so any other tag reaches the throw below.
                    if ("layout/fragment_member_mine_0".equals(tag)) {
                        return new FragmentMemberMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_mine is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the value used for no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named _all, is registered; any other id gives null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 36 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.com.velneto.fr.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.member.member_wallet.DataBinderMapperImpl());
        result.add(new com.cydanix.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.member.edit.DataBinderMapperImpl());
        result.add(new com.cydanix.member.icard.DataBinderMapperImpl());
        result.add(new com.cydanix.member.info.DataBinderMapperImpl());
        result.add(new com.cydanix.member.setting.DataBinderMapperImpl());
        result.add(new com.cydanix.member.visitors.DataBinderMapperImpl());
        result.add(new com.cydanix.pay.api.DataBinderMapperImpl());
        result.add(new com.cydanix.utils.DataBinderMapperImpl());
        result.add(new com.cydanix.widget.DataBinderMapperImpl());
        result.add(new com.alrivio.base.common.DataBinderMapperImpl());
        result.add(new com.alrivio.base.log.DataBinderMapperImpl());
        result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.alrivio.base.network.DataBinderMapperImpl());
        result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.api.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.effect.DataBinderMapperImpl());
        result.add(new com.alrivio.business.gift.view.panel.DataBinderMapperImpl());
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
        result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
        result.add(new com.velneto.language_api.DataBinderMapperImpl());
        result.add(new com.velneto.ui.res.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the variable-id-to-name table; this module registers no variables beyond _all.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps the layout tag string to its resource id, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP's key; getLayoutId reads it.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_member_mine_0", SecondaryValueIds.fragmentMemberMine);
        }
    }
}
