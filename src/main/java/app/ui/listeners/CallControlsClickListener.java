package app.ui.listeners;

import android.view.View;
import android.widget.PopupMenu;

import app.res.MenuResIds;

import com.torvilor.randomvideocall.activity.CallActivity;

/**
 * Listener for handling click events for the call controls
 * implements View.OnClickListener  where action id passed as integer & object of CallActivity
 */
public final class CallControlsClickListener implements View.OnClickListener
{
  public final int action;
  public final CallActivity activity;

  public CallControlsClickListener(CallActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  /**
   * Actions 0 and any value above 2 leave the call through onBackPressed. Action 1 opens the call
   * menu. Action 2 hides the overlay, then handles the local audio button.
   */
  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        activity.onBackPressed();
        break;
      case 1:
        // Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(activity, view);
        // Inflating the Popup using xml file
        popup.inflate(MenuResIds.call_menu);
        // registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(activity, 0));
        popup.show();
        break;
      case 2:
        activity.binding.answerCall.rootLayout.setVisibility(View.GONE);
        // Speakerphone is set on every time. Only onLocalAudioMuteClicked is handed the clicked
        // view.
        activity.rtcEngine.setEnableSpeakerphone(true);
        activity.onLocalAudioMuteClicked(view);
        break;
      default:
        activity.onBackPressed();
        break;
    }
  }
}
