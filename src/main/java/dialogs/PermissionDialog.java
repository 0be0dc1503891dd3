/*
 * Runs a permission request; callback, message and permissions must be set before request() runs.
 * request() checks which permissions are still missing and answers at once if none are; otherwise
 * it registers itself for one result, launches the system prompt and unregisters when the answer
 * arrives.
 */
package dialogs;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import callbacks.PermissionCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * Asks for the permissions not yet granted and tells the callback the outcome; message is handed
 * on when any is refused.
 */
public final class PermissionDialog implements ActivityResultCallback<Map<String, Boolean>> {
  public PermissionCallback callback;
  public String message;
  public String[] permissions;
  public ActivityResultLauncher<String[]> launcher;

  public final void request() {
    AppCompatActivity activity = callback.getActivity();
    ArrayList<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      callback.onPermissionGranted();
      return;
    }
    // Registered without a lifecycle owner, so it works at any point but must be unregistered by
    // hand; only the missing permissions are asked for.
    launcher = activity.getActivityResultRegistry().register("permission_dialog",
        new ActivityResultContracts.RequestMultiplePermissions(), this);
    launcher.launch(missing.toArray(new String[0]));
  }

  @Override
  public final void onActivityResult(Map<String, Boolean> result) {
    launcher.unregister();
    // An empty result, as when the prompt is dismissed, counts as refused, and one false among
    // several is enough to refuse.
    if (!result.isEmpty() && !result.containsValue(false)) {
      callback.onPermissionGranted();
    } else {
      callback.onPermissionDenied(message);
    }
  }
}
