// Stand-in for the Sud mini-game wrapper module's data-binding mapper
// (tech.sud.mgp.SudMGPWrapper.DataBinderMapperImpl): the stand-in wrapper has no layouts, so it
// maps none.
package tech.sud.mgp.SudMGPWrapper;

import com.alrivio.base.EmptyDataBinderMapper;

public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
