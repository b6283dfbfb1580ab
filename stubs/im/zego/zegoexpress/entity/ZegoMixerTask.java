// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoMixerTask): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import java.util.ArrayList;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;

public class ZegoMixerTask {
    public String taskID;
    public ArrayList<ZegoMixerInput> inputList = new ArrayList<>();
    public ArrayList<ZegoMixerOutput> outputList = new ArrayList<>();
    public ZegoMixerVideoConfig videoConfig = new ZegoMixerVideoConfig();
    public ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();
    public ZegoWatermark watermark;
    public String backgroundImageURL = "";
    public int backgroundColor;
    public int minPlayStreamBufferLength;
    public boolean enableSoundLevel;
    public ZegoStreamAlignmentMode streamAlignmentMode = ZegoStreamAlignmentMode.NONE;

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }

    public void setInputList(ArrayList<ZegoMixerInput> inputList) { this.inputList = inputList; }

    public void setOutputList(ArrayList<ZegoMixerOutput> outputList) { this.outputList = outputList; }

    public void setVideoConfig(ZegoMixerVideoConfig videoConfig) { this.videoConfig = videoConfig; }

    public void setAudioConfig(ZegoMixerAudioConfig audioConfig) { this.audioConfig = audioConfig; }

    public void setWatermark(ZegoWatermark watermark) { this.watermark = watermark; }

    public void setBackgroundImageURL(String url) { this.backgroundImageURL = url; }

    public void setStreamAlignmentMode(ZegoStreamAlignmentMode mode) { this.streamAlignmentMode = mode; }

    public void enableSoundLevel(boolean enable) { this.enableSoundLevel = enable; }
}
