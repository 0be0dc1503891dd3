/*
 * Runs one of several click actions chosen by an action code, casting target and extra to the
 * types that code expects. Code 0 queues a block request for the call partner and leaves the call.
 * Code 1 sends a password-reset email for the typed address. Code 2 reports a block and leaves a
 * fake-video screen. Any other code opens a bot chat or reports the bot offline.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.binding.EmailInputBinding;
import app.presenter.BotAdapter;
import app.presenter.BotGalleryView;
import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.BotGalleryActivity;
import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.activity.EmailLoginActivity;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.model.BotProfile;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

/**
 * Listener for handling click events for callback dialogs
 * implements View.OnClickListener  where dialog object is passed as an object
 */
public final class DialogActionListener implements View.OnClickListener {
  /**
   * Only 0, 1 and 2 have their own cases; every other value runs the bot-profile branch.
   */
  public final int action;
  public final Object target;
  /**
   * The Dialog to close for codes 0 and 2, the email input binding for 1, and a BotProfile for any
   * other code.
   */
  public final Object extra;

  public DialogActionListener(int action, Object target, Object extra) {
    this.action = action;
    this.target = target;
    this.extra = extra;
  }

  @Override public final void onClick(View view) {
    switch (action) {
      case 0: {
        CallActivity activity = (CallActivity) target;
        Dialog dialog = (Dialog) extra;
        dialog.dismiss();
        // The block list is sent as one comma-joined string: with none stored it is just the
        // partner id, e.g. "7"; with "3,5" stored it becomes "3,5,7". The reply goes to
        // CallResponseCallback code 0 while the screen is already closing.
        RetrofitClient.getService().blockUserForUser(
            "123",
            activity.preferenceStore.getUser().getData().getId(),
            activity.preferenceStore.getUser().getData().getBlockedUsers() == null
                ? String.valueOf(activity.connectedUser.getId())
                : activity.preferenceStore.getUser().getData().getBlockedUsers()
                .concat(",").concat(String.valueOf(activity.connectedUser.getId()))
        ).enqueue(new CallResponseCallback(activity, 0));
        activity.onBackPressed();
        break;
      }
      case 1: {
        EmailLoginActivity activity = (EmailLoginActivity) target;
        EmailInputBinding binding = (EmailInputBinding) extra;
        String email = binding.emailInput.getText().toString();
        // Text made only of spaces is not empty and is sent as typed; an empty field only shows a
        // toast and never shows the loader.
        if (email.isEmpty()) {
          Toast.makeText(activity, StringResIds.enter_your_mail, Toast.LENGTH_SHORT).show();
        } else {
          activity.loadingDialog.show();
          // Success is routed to EmailLoginTaskListener code 1 and failure to code 2.
          FirebaseAuth.getInstance().sendPasswordResetEmail(email)
              .addOnSuccessListener(new EmailLoginTaskListener(activity, 1))
              .addOnFailureListener(new EmailLoginTaskListener(activity, 2));
        }
        break;
      }
      case 2: {
        ComponentActivity activity = (FakeVideoActivity) target;
        Dialog dialog = (Dialog) extra;
        dialog.dismiss();
        Toast.makeText(activity,
            StringResIds.user_blocked_successfully, Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
        break;
      }
      default: {
        BotAdapter adapter = (BotAdapter) target;
        BotProfile profile = (BotProfile) extra;
        // A non-zero status with a gallery view attached opens ChatActivity with the profile id
        // under "bot_id".
        if (profile.getStatus() != 0) {
          BotGalleryView galleryView = adapter.galleryView;
          if (galleryView != null) {
            Context context = (BotGalleryActivity) galleryView;
            if (profile.getStatus() == 0) {
              Toast.makeText(context, profile.getName() + " is offline. Try again later!",
                  Toast.LENGTH_SHORT).show();
              return;
            }
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("bot_id", profile.getId());
            context.startActivity(intent);
            return;
          }
        }
        // Offline bots only get a message
        if (profile.getStatus() == 0) {
          String message = profile.getName() + " is offline. Try again later!";
          // Reached for status zero, or for a non-zero status with no gallery view, in which case
          // the tap does nothing.
          Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        }
        break;
      }
    }
  }
}
