// Stand-in for the outside APM SDK's task that saves the page records after one changed
// (page.PageRecordUpdateTask). No registry serves the SDK; the stand-in records live only in
// PageRecorder.records, where the change already stands, so there is nothing to save.
package page;

public class PageRecordUpdateTask implements Runnable {
    @Override
    public void run() {
    }
}
