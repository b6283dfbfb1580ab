// Stand-in for the face SDK engine's security callback type (com.veldavan.toyger.base.blob), which
// SecurityExt.initInternationalSec only takes as a parameter; none of its members is called.
package com.veldavan.toyger.base.blob;

public interface ISecurityCallBack {
}
