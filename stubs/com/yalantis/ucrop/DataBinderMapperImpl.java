// Stand-in for the uCrop module's data-binding mapper
// (com.yalantis.ucrop.DataBinderMapperImpl): the served uCrop classes (bundled in PictureSelector)
// bind no data-binding layouts, so it maps none.
package com.yalantis.ucrop;

import com.alrivio.base.EmptyDataBinderMapper;

public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
