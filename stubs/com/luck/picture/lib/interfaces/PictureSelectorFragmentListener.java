// Stand-in for parts of the PictureSelector fork (com.luck.picture.lib) that the served
// io.github.lucksiege:pictureselector AAR does not have; the AAR's classes are used elsewhere.
package com.luck.picture.lib.interfaces;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface PictureSelectorFragmentListener {
    /** data holds the chosen media as a Serializable list under "extra_result_media". */
    void onSelectedImages(Intent data, List<LocalMedia> selected, boolean isOriginal);
}
