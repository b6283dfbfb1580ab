// Stand-in for the face SDK engine's report hook (com.veldavan.toyger.base.blob.SgomInfoManager) that
// SecurityExt reports device-security errors to: no engine sets a reporter here, so sReportCrash
// stays null until something assigns one.
package com.veldavan.toyger.base.blob;

public class SgomInfoManager {
    public interface IReport {
        void onReport(String[] info);
    }

    public static volatile IReport sReportCrash;

    private SgomInfoManager() {
    }
}
