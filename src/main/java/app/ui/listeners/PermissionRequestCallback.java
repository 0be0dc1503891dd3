package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.PermissionCallback;

/**
 * Permission callback for image selection
 */
public final class PermissionRequestCallback implements PermissionCallback {
    /**
     * Activity that asked for the permissions.
     */
    public final AppCompatActivity activity;
    /**
     * 0 when the request comes from chat, 1 when it comes from edit profile.
     */
    public final int requestCode;
    
    public PermissionRequestCallback(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
    
}
