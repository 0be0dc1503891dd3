package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;

/**
 * Listener for handling click events for closing the dialog
 * implements View.OnClickListener  where dialog object is passed
 */
public final class DialogDismissListener implements View.OnClickListener
{
  /**
   * Every action does the same thing: it dismisses the dialog. The action value only picks the
   * case, so any value behaves alike.
   */
  public final int action;
  public final Dialog dialog;

  public DialogDismissListener(Dialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  /**
   * PopupMenuItemListener passes action 0 for call screens and action 1 for fake video screens.
   */
  @Override public void onClick(View v) {
    int code;
    switch (action) {
      case 0:
        String[] tags = CallActivity.TAGS;
        dialog.dismiss();
        break;
      case 1:
        code = FakeVideoActivity.DEFAULT_FLAG;
        dialog.dismiss();
        break;
      case 2:
        code = MainActivity.DEFAULT_VALUE;
        dialog.dismiss();
        break;
      case 3:
       code = ProfileActivity.DEFAULT_VALUE;
        dialog.dismiss();
        break;
      default:
        code = ProfileActivity.DEFAULT_VALUE;
        dialog.dismiss();
        break;
    }
  }
}
