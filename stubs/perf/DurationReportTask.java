// Stand-in for the outside APM SDK's duration report (perf.DurationReportTask): a measured time
// under a category, for one page. No registry serves the SDK's reporting, so the duration goes to
// the app log.
package perf;

import logging.Logger;

public class DurationReportTask implements Runnable {
    private final String category;
    private final long durationMs;
    private final String pageName;

    public DurationReportTask(String category, long durationMs, String pageName) {
        this.category = category;
        this.durationMs = durationMs;
        this.pageName = pageName;
    }

    @Override
    public void run() {
        Logger.log(category, pageName + " " + durationMs + "ms");
    }
}
