// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2.IRtcEngineEventHandler): the engine events the app handles.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
