// Stand-in for the Zego Express RTC engine (im.zego.zegoexpress.ZegoExpressEngine), with the members
// the project calls. No RTC service is reachable through it: logging into a room, publishing,
// playing, mixing, CDN relay, log upload and recording all answer with ERROR_SERVICE_UNREACHABLE
// (room state DISCONNECTED, publisher NO_PUBLISH, player NO_PLAY), on the main thread, as the real
// engine would when its servers cannot be reached. Local settings are kept and can be read back;
// media players play local files through android.media.MediaPlayer.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.*;
import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * createEngine builds the one static engine once, and later calls only swap its event handler;
 * destroyEngine empties it. Each callback is posted to the main looper. Settings without a getter
 * sit in fields that nothing reads, so unlike the SDK they change no sound or picture.
 */
public class ZegoExpressEngine {
    /** Error code of every call that needs the RTC service. */
    public static final int ERROR_SERVICE_UNREACHABLE = 1000002;
    /** Error code of a call made before createEngine or after destroyEngine. */
    public static final int ERROR_ENGINE_NOT_CREATED = 1000001;

    private static final String VERSION = "stand-in";
    private static ZegoExpressEngine instance;
    private static ZegoLogConfig logConfig;
    private static ZegoEngineConfig engineConfig;
    private static ZegoRoomMode roomMode = ZegoRoomMode.SINGLE_ROOM;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Application application;
    private final long appID;
    private final ZegoScenario scenario;
    private IZegoEventHandler eventHandler;
    private IZegoCustomVideoCaptureHandler customVideoCaptureHandler;
    private IZegoCustomVideoProcessHandler customVideoProcessHandler;
    private IZegoCustomAudioProcessHandler customAudioProcessHandler;
    private IZegoDataRecordEventHandler dataRecordEventHandler;
    private final List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();
    private final List<ZegoAudioEffectPlayer> effectPlayers = new ArrayList<>();
    private final Set<String> mutedPlayAudio = new HashSet<>();
    private final Set<String> mutedPlayVideo = new HashSet<>();

    private ZegoAudioConfig audioConfig = new ZegoAudioConfig();
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoAudioRoute audioRoute = ZegoAudioRoute.RECEIVER;
    private ZegoAudioDeviceMode audioDeviceMode = ZegoAudioDeviceMode.GENERAL;
    private ZegoVoiceChangerPreset voiceChangerPreset = ZegoVoiceChangerPreset.NONE;
    private ZegoReverbPreset reverbPreset = ZegoReverbPreset.NONE;
    private boolean microphoneMuted;
    private boolean cameraEnabled = true;
    private boolean frontCamera = true;
    private boolean publishAudioMuted;
    private boolean publishVideoMuted;
    private boolean allPlayAudioMuted;
    private boolean allPlayVideoMuted;
    private int captureVolume = 100;
    private int allPlayStreamVolume = 100;
    private int headphoneMonitorVolume = 60;
    private float cameraZoomFactor = 1f;

    private ZegoExpressEngine(long appID, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        this.appID = appID;
        this.scenario = scenario;
        this.application = application;
        this.eventHandler = eventHandler;
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
                                                              ZegoScenario scenario, Application application,
                                                              IZegoEventHandler eventHandler) {
        // appSign and isTestEnv are never read, and a second call keeps the first appID and
        // scenario; the SDK uses appSign to authenticate the app.
        if (instance == null) instance = new ZegoExpressEngine(appID, scenario, application, eventHandler);
        else instance.eventHandler = eventHandler;
        return instance;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return instance;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine;
        synchronized (ZegoExpressEngine.class) {
            engine = instance;
            instance = null;
        }
        if (engine != null) {
            for (ZegoMediaPlayer p : new ArrayList<>(engine.mediaPlayers)) p.release();
            engine.mediaPlayers.clear();
            engine.effectPlayers.clear();
            engine.eventHandler = null;
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void setLogConfig(ZegoLogConfig config) {
        logConfig = config;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        roomMode = mode;
    }

    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private static JSONObject errorData(String what) {
        JSONObject o = new JSONObject();
        try {
            o.put("error", what + ": RTC service not reachable");
        } catch (org.json.JSONException ignored) {
        }
        return o;
    }

    // Rooms

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        loginRoom(roomID, user, config, null);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null) {
                h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject());
                h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ERROR_SERVICE_UNREACHABLE, errorData("loginRoom"));
            }
            if (callback != null) callback.onRoomLoginResult(ERROR_SERVICE_UNREACHABLE, errorData("loginRoom"));
        });
    }

    public void logoutRoom() {
        logoutRoom(null, null);
    }

    public void logoutRoom(String roomID) {
        logoutRoom(roomID, null);
    }

    /** Leaving is local: a room that was never joined is left at once. */
    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        if (callback != null) post(() -> callback.onRoomLogoutResult(0, new JSONObject()));
    }

    public void renewToken(String roomID, String token) {
    }

    // Publishing

    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, null, ZegoPublishChannel.MAIN);
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        startPublishingStream(streamID, null, channel);
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        post(() -> {
            IZegoEventHandler h = eventHandler;
            // config and channel are not read; the failure names only the stream ID.
            if (h != null) h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_SERVICE_UNREACHABLE, errorData("startPublishingStream"));
        });
    }

    public void stopPublishingStream() {
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
    }

    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) post(() -> callback.onPublisherUpdateCdnUrlResult(ERROR_SERVICE_UNREACHABLE));
    }

    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) post(() -> callback.onPublisherUpdateCdnUrlResult(ERROR_SERVICE_UNREACHABLE));
    }

    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
    }

    public void sendSEI(byte[] data) {
    }

    public void setStreamAlignmentProperty(int alignment, ZegoPublishChannel channel) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void enableTrafficControl(boolean enable, int property, ZegoPublishChannel channel) {
    }

    public void setMinVideoFpsForTrafficControl(int fps, ZegoPublishChannel channel) {
    }

    public void enableHardwareEncoder(boolean enable) {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    // Playing

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        startPlayingStream(streamID, canvas, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        post(() -> {
            IZegoEventHandler h = eventHandler;
            // canvas and config are not read, so nothing is drawn into the canvas view, which is
            // where the SDK renders the remote stream.
            if (h != null) h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_SERVICE_UNREACHABLE, errorData("startPlayingStream"));
        });
    }

    public void stopPlayingStream(String streamID) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
        // The muted IDs here and the play-side flags below are only recorded and cannot be read
        // back, whereas the SDK applies them to the streams being played.
        if (mute) mutedPlayAudio.add(streamID); else mutedPlayAudio.remove(streamID);
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
        if (mute) mutedPlayVideo.add(streamID); else mutedPlayVideo.remove(streamID);
    }

    public void muteAllPlayStreamAudio(boolean mute) {
        allPlayAudioMuted = mute;
    }

    public void muteAllPlayStreamVideo(boolean mute) {
        allPlayVideoMuted = mute;
    }

    public void setAllPlayStreamVolume(int volume) {
        allPlayStreamVolume = volume;
    }

    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }

    public void setPlayStreamFocusOn(String streamID) {
    }

    public void setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode mode) {
    }

    // Mixing

    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        if (callback != null) post(() -> callback.onMixerStartResult(ERROR_SERVICE_UNREACHABLE, errorData("startMixerTask")));
    }

    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        if (callback != null) post(() -> callback.onMixerStopResult(ERROR_SERVICE_UNREACHABLE));
    }

    // Devices and audio settings (kept; there is no capture or playback device behind them)

    public void startPreview(ZegoCanvas canvas) {
    }

    /**
     * Both preview calls are empty, so the canvas stays blank; the SDK opens the camera and draws
     * the local preview into it.
     */
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
    }

    public void stopPreview() {
    }

    public void stopPreview(ZegoPublishChannel channel) {
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        // Only MAIN is recorded and any other channel is ignored, as in the channel forms of
        // useFrontCamera, setAudioConfig and setVideoConfig.
        if (channel == ZegoPublishChannel.MAIN) cameraEnabled = enable;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        if (channel == ZegoPublishChannel.MAIN) frontCamera = enable;
    }

    public void setCameraZoomFactor(float factor) {
        cameraZoomFactor = factor;
    }

    /** No camera is open, so no zoom is available. */
    public float getCameraMaxZoomFactor() {
        return 1f;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void mutePublishStreamAudio(boolean mute) {
        publishAudioMuted = mute;
    }

    public void mutePublishStreamVideo(boolean mute) {
        publishVideoMuted = mute;
    }

    public void enableAudioCaptureDevice(boolean enable) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        // getAudioRouteType reads back only this flag, whereas the SDK reports the route in use,
        // such as a wired or Bluetooth headset.
        audioRoute = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRoute;
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
        audioDeviceMode = mode;
    }

    public void setAudioConfig(ZegoAudioConfig config) {
        if (config != null) audioConfig = config;
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
        if (channel == ZegoPublishChannel.MAIN) setAudioConfig(config);
    }

    public ZegoAudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        if (config != null) videoConfig = config;
    }

    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        if (channel == ZegoPublishChannel.MAIN) setVideoConfig(config);
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
    }

    public void setAudioSource(ZegoAudioSourceType source, ZegoPublishChannel channel) {
    }

    public void setVideoSource(ZegoVideoSourceType source, ZegoPublishChannel channel) {
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void enableAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void enableHeadphoneMonitor(boolean enable) {
    }

    public void setHeadphoneMonitorVolume(int volume) {
        headphoneMonitorVolume = volume;
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void setHeadphoneAECParam(int param1, int param2) {
    }

    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
    }

    public void setAudioEqualizationGain(int bandIndex, int bandGain) {
    }

    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        voiceChangerPreset = preset;
    }

    public void setReverbPreset(ZegoReverbPreset preset) {
        reverbPreset = preset;
    }

    public void enableEffectsBeauty(boolean enable) {
    }

    /** Experimental calls are not known to the stand-in; the answer says so. */
    public String callExperimentalAPI(String params) {
        return errorData("callExperimentalAPI").toString();
    }

    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
    }

    public void startSoundLevelMonitor() {
    }

    public void stopSoundLevelMonitor() {
    }

    public void startPerformanceMonitor(int millisecond) {
    }

    public void uploadLog(IZegoUploadLogResultCallback callback) {
        if (callback != null) post(() -> callback.onUploadLogResult(ERROR_SERVICE_UNREACHABLE));
    }

    // Custom capture and processing

    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
    }

    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
    }

    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // The handler is kept but never called, so onStart never asks the app to feed frames; the
        // frames sent below are dropped.
        customVideoCaptureHandler = handler;
    }

    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode) {
    }

    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode, ZegoPublishChannel channel) {
    }

    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
    }

    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        // Kept but never called; no captured frame reaches it, unlike the SDK, which hands frames
        // to it for processing.
        customVideoProcessHandler = handler;
    }

    public void enableCustomAudioIO(boolean enable, Object config) {
    }

    public void enableCustomAudioIO(boolean enable, Object config, ZegoPublishChannel channel) {
    }

    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
    }

    public void enableCustomAudioLocalProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
    }

    public void enableCustomAudioPlaybackProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
    }

    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
        customAudioProcessHandler = handler;
    }

    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
    }

    // Recording and screen capture

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
        dataRecordEventHandler = handler;
    }

    /** Nothing is captured, so nothing can be recorded: the handler hears NO_RECORD with an error. */
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        post(() -> {
            IZegoDataRecordEventHandler h = dataRecordEventHandler;
            if (h != null) h.onCapturedDataRecordStateUpdate(ZegoDataRecordState.NO_RECORD, ERROR_SERVICE_UNREACHABLE, config, channel);
        });
    }

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
    }

    public void startScreenCapture(ZegoScreenCaptureConfig config) {
        post(() -> {
            IZegoEventHandler h = eventHandler;
            // config is not read; the only report is an exception of type UNKNOWN, and no capture
            // starts.
            if (h != null) h.onScreenCaptureExceptionOccurred(ZegoScreenCaptureExceptionType.UNKNOWN);
        });
    }

    public void stopScreenCapture() {
    }

    // Players

    public ZegoMediaPlayer createMediaPlayer() {
        ZegoMediaPlayer player = new ZegoMediaPlayer(mediaPlayers.size());
        mediaPlayers.add(player);
        return player;
    }

    public void destroyMediaPlayer(ZegoMediaPlayer player) {
        if (player == null) return;
        player.release();
        mediaPlayers.remove(player);
    }

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        ZegoAudioEffectPlayer player = new ZegoAudioEffectPlayer();
        effectPlayers.add(player);
        return player;
    }

    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer player) {
        if (player == null) return;
        // Stops each effect it is playing before the engine forgets it.
        player.stopAll();
        effectPlayers.remove(player);
    }
}
