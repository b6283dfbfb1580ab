// Stand-in for the face SDK engine's frame bookkeeping (com.veldavan.toyger.base.HandlerThreadPool),
// of which AESEncrypt reads two lists: the hashes of the result frames the engine produced and the
// marks of frames that matched none of them. No engine runs here, so no result frame is ever listed.
package com.veldavan.toyger.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HandlerThreadPool {
    public static final List<String> result_image_frame_hash = Collections.synchronizedList(new ArrayList<>());
    public static final List<Integer> check_image_frame_result = Collections.synchronizedList(new ArrayList<>());

    private HandlerThreadPool() {
    }
}
