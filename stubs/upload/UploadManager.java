// Stand-in for the outside APM SDK's upload manager (upload.UploadManager), which its connectivity
// receiver (cc.ee.cc.receiver.ConnectivityReceiver) tells when the network is back so that held
// reports go out. No registry serves the SDK and the app never starts it, so no report is ever
// held here: the app's own APM sends through analytics.Analytics' uploader. There is nothing to
// resume.
package upload;

public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void onNetworkAvailable() {
    }
}
