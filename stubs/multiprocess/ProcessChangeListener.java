// Stand-in for the outside APM SDK's multi-process listener (multiprocess.ProcessChangeListener),
// which cc.dd.dd.process.ProcessNameReceiver calls when a broadcast names a process other than
// the current one. No registry serves the SDK.
package multiprocess;

public interface ProcessChangeListener {
    void onOtherProcessDetected();
}
