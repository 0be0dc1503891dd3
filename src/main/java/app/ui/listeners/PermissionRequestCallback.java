/*
 * Reacts to PermissionDialog's result for image access, with the action chosen by the screen that
 * asked. Action 0, used by the chat screen, shows a chooser whose clicks go to
 * DialogChoiceListener action 0. Action 1, used by the edit-profile screen, opens the image picker
 * with request code 1. On denial only action 1 reacts, with a dialog whose Setting button opens
 * the app's settings page; a denial with action 0 shows nothing here.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.PermissionCallback;

/**
 * Permission callback for image selection
 */
public final class PermissionRequestCallback implements PermissionCallback {
    public final AppCompatActivity activity;
    public final int action;
    
    public PermissionRequestCallback(AppCompatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public void onPermissionGranted() {
        switch (action) {
            case 0:
                // Item order matches DialogChoiceListener 0: camera, gallery, cancel.
                new AlertDialog.Builder(activity)
                        .setItems(new String[]{"Camera", "Gallery", "Cancel"}, new DialogChoiceListener(activity, 0))
                        .show();
                break;
            case 1:
                // The picked image comes back to EditProfileActivity.onActivityResult.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
        }
    }

    @Override
    public void onPermissionDenied(String message) {
        switch (action) {
            case 1:
                // The Close button has a null listener, so it only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton("Setting", new DialogChoiceListener(activity, 1))
                        .setNegativeButton("Close", null)
                        .show();
                break;
        }
    }
}
