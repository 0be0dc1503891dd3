/*
 * Receives results of activities launched for the target and routes them by action number. Only
 * 28, the chat's gallery pick, does anything; any other number is ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torvilor.randomvideocall.activity.ChatActivity;

/**
 * Takes activity results for the target; the action number picks the case.
 */
public final class GalleryPickCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int action;

    public GalleryPickCallback(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (action) {
            case 28: {
                // Gallery pick in the chat: the picked image's URI is sent as a photo message.
                Intent data = result.getData();
                // A cancelled pick, or one without an Intent, sends nothing. The Intent's own URI
                // may still be null and is passed on unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    ((ChatActivity) target).sendPhotoMessage(data.getData());
                }
                break;
            }
        }
    }
}
