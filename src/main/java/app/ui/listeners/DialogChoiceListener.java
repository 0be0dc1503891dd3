/*
 * Handles a choice in a dialog for several screens. The action fixed at construction decides both
 * the behaviour and which activity type the stored AppCompatActivity is cast to. Action 0 reads
 * which as an item index in ChatActivity's camera, gallery and cancel chooser. Action 1 opens the
 * app's system settings page from EditProfileActivity. Action 2 and every other value close every
 * activity in the task of MainActivity or SplashActivity and then end the process, and a mismatch
 * between action and activity type throws ClassCastException.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Must match the activity's class: 0 for ChatActivity, 1 for EditProfileActivity, 2 for
     * MainActivity, and any other value for SplashActivity.
     */
    public final int action;
    
    public DialogChoiceListener(AppCompatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) activity;
                if (which == 0) {
                    // Camera option
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // resolveActivity returns null when no installed app handles image capture.
                    // Starting the intent then would throw ActivityNotFoundException, so a toast
                    // is shown instead.
                    if (cameraIntent.resolveActivity(chatActivity.getPackageManager()) != null) {
                        // The captured photo comes back to ChatActivity's onActivityResult with
                        // request code 1.
                        chatActivity.startActivityForResult(cameraIntent, 1);
                    } else {
                        Toast.makeText(chatActivity, "No camera app available", Toast.LENGTH_SHORT).show();
                    }
                } else if (which == 1) {
                    // Gallery option using ActivityResultLauncher
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Gallery picks return through the activity's photoPickerLauncher rather than
                    // onActivityResult.
                    chatActivity.photoPickerLauncher.launch(pickIntent);
                } else {
                    // Cancel option
                    dialog.dismiss();
                }
                break;
            case 1:
                EditProfileActivity editProfileActivity = (EditProfileActivity) activity;
                // A package: URI built from this app's own name makes the settings screen open on
                // this app's details page, where a denied permission can be turned on.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", editProfileActivity.getPackageName(), null));
                editProfileActivity.startActivity(intent);
                break;
            case 2:
                ((MainActivity) activity).finishAffinity();
                // finishAffinity closes the task's activities, and System.exit(0) then stops the
                // process.
                System.exit(0);
                break;
            default:
                ((SplashActivity) activity).finishAffinity();
                System.exit(0);
                break;
        }
    }
}
