/*
 * Implements the profile screen's click actions, with one listener instance per button chosen by
 * action. Actions 0 to 3 navigate: back, edit profile, wallet, and the privacy URL from stored
 * settings in an external viewer. Action 4 opens a confirmation popup for deleting the account,
 * and every other value opens one for logging out. In each popup the confirm button runs
 * ProfileDialogClickListener (0 delete, 1 logout) and the cancel button runs a
 * DialogDismissListener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ActionBaseBinding;
import app.res.LayoutResIds;
import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.EditProfileActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects which click behaviour of the profile screen this listener runs.
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, WalletActivity.class));
                return;
            case 3:
                // The URL is read from userManager's stored settings. If no app can handle the
                // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(activity.userManager.getSettings().getMiscs().getPrivcyUrl())));
                return;
            case 4:
                {
                    // Confirmation popup for deleting the account.
                    Dialog dialog = new Dialog(activity);
                    // The transparent window background shows the popup layout's own shape in
                    // place of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View popupView = LayoutInflater.from(activity).inflate(LayoutResIds.item_confirmation_popup, null, false);
                    // The binding gives typed access to the popup's message view and its two
                    // buttons.
                    ActionBaseBinding binding = DataBindingUtil.bind(popupView);
                    binding.messageView.setText(activity.getResources().getString(StringResIds.delete_acc_message));
                    ProfileDialogClickListener confirmListener = new ProfileDialogClickListener(activity, dialog, 0);
                    binding.actionButton.setOnClickListener(confirmListener);
                    // Cancel uses DialogDismissListener action 3 here; the logout popup uses 4.
                    DialogDismissListener cancelListener = new DialogDismissListener(dialog, 3);
                    binding.cancelButton.setOnClickListener(cancelListener);
                    dialog.setContentView(popupView);
                    // With the dialog not cancelable, back presses and outside taps leave it open,
                    // so only the button listeners close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
            // Any action other than 0 to 4 opens the logout popup. It uses the same layout with
            // the logout message and logout confirm action.
            default:
                {
                    // Confirmation popup for logging out.
                    Dialog dialog = new Dialog(activity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View popupView = LayoutInflater.from(activity).inflate(LayoutResIds.item_confirmation_popup, null, false);
                    ActionBaseBinding binding = DataBindingUtil.bind(popupView);
                    binding.messageView.setText(activity.getResources().getString(StringResIds.log_out_message));
                    ProfileDialogClickListener confirmListener = new ProfileDialogClickListener(activity, dialog, 1);
                    binding.actionButton.setOnClickListener(confirmListener);
                    DialogDismissListener cancelListener = new DialogDismissListener(dialog, 4);
                    binding.cancelButton.setOnClickListener(cancelListener);
                    dialog.setContentView(popupView);
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
        }
    }
}
