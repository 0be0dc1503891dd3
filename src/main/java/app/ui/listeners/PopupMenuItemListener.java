/*
 * Answers taps on a call-screen popup menu: action 0 treats the activity as a CallActivity and any
 * other code as a FakeVideoActivity. The report item opens ReportActivity and then leaves the
 * screen. The block item shows a confirmation dialog whose confirm button runs
 * DialogActionListener and whose cancel button dismisses it through DialogDismissListener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ActionBaseBinding;
import app.res.LayoutResIds;
import app.res.StringResIds;
import app.res.ViewResIds;

import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.FakeVideoActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final int action;
  /**
   * Held as the base type and cast per branch, so an action code that does not match the activity
   * throws ClassCastException on the first item tap.
   */
  public final AppCompatActivity activity;

  public PopupMenuItemListener(AppCompatActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    switch (action) {
      case 0: {
        CallActivity callActivity = (CallActivity) activity;
        // Only the call branch passes the partner id, as the "userId" extra; the fake-video branch
        // starts ReportActivity without it.
        if (item.getItemId() == ViewResIds.menu_report) {
          callActivity.startActivity(new Intent(callActivity, ReportActivity.class).
              putExtra("userId", callActivity.connectedUser.getId()));
          callActivity.onBackPressed();
        } else if (item.getItemId() == ViewResIds.menu_block) {
          Dialog dialog = new Dialog(callActivity);
          // A transparent window background leaves only the inflated layout's own background
          // visible.
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          // The layout is inflated with no parent and bound afterwards; if binding yields null, no
          // dialog is shown.
          ActionBaseBinding binding = DataBindingUtil
              .bind(LayoutInflater.from(callActivity)
                  .inflate(LayoutResIds.item_confirmation_popup, null, false));
          if (binding != null) {
            binding.messageView.setText(callActivity.getResources().
                getString(StringResIds.block_acc_message));
            // Code 0 dismisses the dialog, queues the block request and leaves the call.
            binding.actionButton.setOnClickListener(new DialogActionListener(0, callActivity, dialog));
            binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.setContentView(binding.getRoot());
            // The dialog cannot be closed with Back or an outside tap. Only cancelButton or
            // actionButton close it.
            dialog.setCancelable(false);
            dialog.show();
          }
        }
        // Returns true for every item, even one matching neither id, so the tap counts as handled.
        return true;
      }
      default: {
        FakeVideoActivity videoActivity = (FakeVideoActivity) activity;
        if (item.getItemId() == ViewResIds.menu_report) {
          videoActivity.startActivity(new Intent(videoActivity, ReportActivity.class));
          videoActivity.onBackPressed();
        } else if (item.getItemId() == ViewResIds.menu_block) {
          Dialog dialog = new Dialog(videoActivity);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          ActionBaseBinding binding = DataBindingUtil
              .bind(LayoutInflater.from(videoActivity)
                  .inflate(LayoutResIds.item_confirmation_popup, null, false));
          if (binding != null) {
            binding.messageView.setText(videoActivity.getResources().
                getString(StringResIds.block_acc_message));
            // Code 2 only shows a toast and leaves; no block request is sent for fake video.
            binding.actionButton.setOnClickListener(new DialogActionListener(2, videoActivity, dialog));
            binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.show();
          }
        }
        return true;
      }
    }
  }
}
