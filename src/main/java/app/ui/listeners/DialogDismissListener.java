package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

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
    switch (action) {
      case 0:
        dialog.dismiss();
        break;
      case 1:
        dialog.dismiss();
        break;
      case 2:
        dialog.dismiss();
        break;
      case 3:
        dialog.dismiss();
        break;
      default:
        dialog.dismiss();
        break;
    }
  }
}
