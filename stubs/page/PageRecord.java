// Stand-in for the outside APM SDK's page record (page.PageRecord): one shown page, with the time
// its target view first showed. No registry serves the SDK.
package page;

public class PageRecord {
    public String activityName;
    public long viewShowTime;
}
