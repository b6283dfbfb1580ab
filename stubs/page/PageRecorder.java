// Stand-in for the outside APM SDK's page recorder (page.PageRecorder): the page records, newest
// last. The SDK's own page tracking, which would add them, is not served by any registry and the
// app never starts it, so the list stays empty.
package page;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public class PageRecorder {
    public static final Deque<PageRecord> records = new ConcurrentLinkedDeque<>();
}
