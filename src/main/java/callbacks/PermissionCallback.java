/*
 * Contract a permission request reports back through: the activity that asks, then either a grant
 * or a refusal with a message.
 */
package callbacks;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Answer to a runtime permission request made through dialogs.PermissionDialog.
 */
public interface PermissionCallback {
  /** The activity that asks for the permissions and shows what follows. */
  AppCompatActivity getActivity();

  /**
   * Called when every requested permission was granted.
   */
  void onPermissionGranted();

  /** At least one permission was refused; message tells the user how to turn it on. */
  void onPermissionDenied(String message);
}
