/*
 * Carries an Agora remote-user event onto the UI thread for CallActivity. When a user goes
 * offline, it leaves the call screen through onBackPressed. When a user joins, it requests that
 * user's profile and attaches a new SurfaceView bound to the uid's video. It then starts charging
 * coins and cancels the pending partner-search retry.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.SurfaceView;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import io.agora.rtc2.video.VideoCanvas;

public final class CallUserRunnable implements Runnable {
    // 0 handles a remote user going offline, anything else a remote user joining.
    public final int action;
    public final AgoraEventHandler handler;
    public final int uid;

    public CallUserRunnable(AgoraEventHandler handler, int uid, int action) {
        this.action = action;
        this.handler = handler;
        this.uid = uid;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    // Agora uids are unsigned 32-bit values.
                    Log.i("agora", "User offline, uid: " + (uid & 0xffffffffL));
                    CallActivity callActivity = handler.activity;
                    callActivity.onBackPressed();
                    return;
                }
            default:
                {
                    CallActivity callActivity = handler.activity;
                    // CallUserCallback handles the fetched profile and also arms the call-duration
                    // limit.
                    RetrofitClient.getService().getConnectedUser("123", callActivity.preferenceStore.getUser().getData().getId(), callActivity.token)
                            .enqueue(new CallUserCallback(callActivity));
                    // Each join event adds a fresh SurfaceView to the container.
                    // RENDER_MODE_HIDDEN scales the video to fill the view and crops the overflow.
                    SurfaceView view = new SurfaceView(callActivity.getBaseContext());
                    callActivity.remoteVideoContainer.addView(view);
                    VideoCanvas canvas = callActivity.remoteVideoCanvas = new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid);
                    callActivity.rtcEngine.setupRemoteVideo(canvas);
                    callActivity.chargeCoins();
                    // This cancels the retry that SearchUserCallback posts after it matches the
                    // user with their own id.
                    callActivity.searchHandler.removeCallbacks(callActivity.searchRunnable);
                    return;
                }
        }
    }
}
