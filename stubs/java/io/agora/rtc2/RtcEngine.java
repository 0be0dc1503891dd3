// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2.RtcEngine): no media. Engines that join the same channel in
// this process see each other; events reach the handler through the main looper.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final List<RtcEngine> engines = new ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    public boolean videoEnabled, localAudioMuted, speakerphone;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) {
            throw new IllegalArgumentException("context and appId are required");
        }
        RtcEngine engine = new RtcEngine(handler);
        engines.add(engine);
        return engine;
    }

    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(engines)) {
            engine.leaveChannel();
        }
        engines.clear();
    }

    /**
     * These setters only record values in public fields; unlike the real engine, no camera, audio
     * route or rendering is touched.
     */
    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    /**
     * The token and optionalInfo are ignored, while Agora checks the token against the project's
     * certificate.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (channelName == null || channelName.isEmpty()) {
                return -2;
            }
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            // With a zero uid, a random one from 1 to Integer.MAX_VALUE - 1 is picked locally,
            // where Agora's server assigns it.
            uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                channels.put(channelName, members = new ArrayList<>());
            }
            final int myUid = uid;
            // elapsed is always 0 here; Agora reports the milliseconds since the join call.
            post(() -> handler.onJoinChannelSuccess(channelName, myUid, 0));
            for (RtcEngine other : members) {
                final int otherUid = other.uid;
                post(() -> other.handler.onUserJoined(myUid, 0));
                post(() -> handler.onUserJoined(otherUid, 0));
            }
            members.add(this);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            final int myUid = uid;
            for (RtcEngine other : members) {
                post(() -> other.handler.onUserOffline(myUid, 0));
            }
            channel = null;
            remoteCanvases.clear();
            return 0;
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
