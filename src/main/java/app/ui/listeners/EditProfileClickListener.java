/*
 * Handles the edit-profile screen's buttons by action code: 0 opens MainActivity, 1 fetches the
 * current location, 2 acts as back, 3 submits the form, and any other code asks for image
 * permission so a picture can be picked. Submitting builds multipart text parts in the activity's
 * params map and optionally an image part. It then adds the session user's id and sends editUser
 * through RetrofitClient, with EditProfileCallback handling the reply. The location branch shows
 * the loading dialog and either starts updates at once or requests ACCESS_FINE_LOCATION with
 * request code 111.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;
import dialogs.PermissionDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    /**
     * Selects the onClick branch. Every value other than 0 to 3, including negatives, leads to the
     * image-permission flow.
     */
    public final int action;
    
    public EditProfileClickListener(EditProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            case 1:
                // The dialog opens before permission is known. If permission has to be requested,
                // the answer reaches the activity's onRequestPermissionsResult under code 111.
                activity.loadingDialog.show();
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    activity.startLocationUpdates();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 111);
                }
                break;
            case 2:
                activity.onBackPressed();
                break;
            case 3:
                // Only the full name is required, and it is checked and sent without trimming.
                if (activity.binding.fullNameInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Please fill your full name", Toast.LENGTH_SHORT).show();
                } else {
                    // Params live on the activity, so a repeated save overwrites the same keys
                    // rather than adding more, and an emptied location drops the earlier one.
                    activity.params.put("fullname", RequestBody.create(activity.binding.fullNameInput.getText().toString(), MediaType.parse("text/plain")));
                    if (!activity.binding.locationInput.getText().toString().isEmpty()) {
                        activity.params.put("location", RequestBody.create(activity.binding.locationInput.getText().toString(), MediaType.parse("text/plain")));
                    } else {
                        activity.params.remove("location");
                    }
                    // Without a new file, imagePart is left as it was and is sent with that value.
                    if (activity.imageFile != null) {
                        // The file is sent as raw bytes with a multipart/form-data content type.
                        RequestBody requestFile = RequestBody.create(activity.imageFile, MediaType.parse("multipart/form-data"));
                        String fileName = activity.imageFile.getName();
                        // The "image" form part, with the file's name
                        activity.imagePart = MultipartBody.Part.createFormData("image", fileName, requestFile);
                    }
                    activity.loadingDialog.show();
                    // The id comes from the session user, so a saved user with data must exist
                    // before submitting.
                    activity.params.put("id", RequestBody.create(String.valueOf(activity.userSession.getUser().getData().getId()), MediaType.parse("text/plain")));
                    // The call is queued asynchronously. EditProfileCallback closes the loading
                    // dialog on both success and failure.
                    RetrofitClient.getService().editUser("123", activity.params, activity.imagePart).enqueue(new EditProfileCallback(activity));
                }
                break;
            default:
                // Same permission split as the chat screen, but callback action 1 opens the
                // gallery directly once granted and offers the settings page on denial.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                    PermissionRequestCallback callback = new PermissionRequestCallback(activity, 1);
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.callback = callback;
                    dialog.message = "If you reject permission, you can not download the images\n\nPlease turn on permissions at [Setting] > [Permission]";
                    dialog.permissions = permissions;
                    dialog.request();
                } else {
                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    PermissionRequestCallback callback = new PermissionRequestCallback(activity, 1);
                    PermissionDialog dialog = new PermissionDialog();
                    dialog.callback = callback;
                    dialog.message = "If you reject permission, you can not download the images\n\nPlease turn on permissions at [Setting] > [Permission]";
                    dialog.permissions = permissions;
                    dialog.request();
                }
                break;
        }
    }
}
