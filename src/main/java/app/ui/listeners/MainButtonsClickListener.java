/*
 * Handles main-screen taps by action code: 0 opens the wallet, 2 the profile, any code outside 0
 * to 5 the bot gallery, and 1 starts a call if the account is not blocked and the coins cover the
 * chosen filter. Codes 3, 4 and 5 set the activity's selectedGender to -1, 1 and 0 and repaint the
 * three filter buttons so the chosen one is red with white text and the others white with black
 * text. The selectedGender they write is what code 1 reads for its cost check and passes on to
 * CallActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.res.ColorResIds;
import app.res.StringResIds;

import com.torvilor.randomvideocall.activity.BotGalleryActivity;
import com.torvilor.randomvideocall.activity.CallActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;

/**
 * Listener for handling click events for main screen controls
 * implements View.OnClickListener  where action id passed as integer & object of MainActivity
 */
public final class MainButtonsClickListener implements View.OnClickListener
{
  /**
   * Codes 0 to 5 have their own cases; all other values fall to the default.
   */
  public final int action;
  public final MainActivity activity;

  public MainButtonsClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        activity.startActivity(new Intent(activity, WalletActivity.class));
        break;
      case 1:
        // An is_block value of 1 stops here with a toast, before any balance check.
        if (activity.session.getUser().getData().getIs_block() == 1) {
          Toast.makeText(activity, activity.getResources().
              getString(StringResIds.account_has_been_blocked), Toast.LENGTH_SHORT).show();
        } else {
          // Allowed when coins are non-zero and, for selectedGender 1 or 0, coins reach
          // gendermatch, and, for -1, coins reach bothMatch. Thanks to short-circuiting, each
          // setting is parsed only when its branch is reached, and text that is not a number
          // throws NumberFormatException. Example: gendermatch "10", bothMatch "20", 15 coins:
          // gender 1 passes, gender -1 fails; any other gender value needs only non-zero coins.
          boolean allControls = activity.session.getUser().getData().getCoins() != 0 && (activity.selectedGender != 1 && activity.selectedGender != 0 || activity.session.getUser().getData().getCoins() >= Integer.parseInt(activity.session.getSettings().getGender().getGendermatch())) && (activity.selectedGender != -1 || activity.session.getUser().getData().getCoins() >= Integer.parseInt(activity.session.getSettings().getGender().getBothMatch()));
          if (allControls) {
            // The chosen gender travels as the "gender" extra, with 200 as the request code for
            // the returned result.
            activity.startActivityForResult(new Intent(activity, CallActivity.class).
                    putExtra("gender", activity.selectedGender),
                200);
          } else {
            Toast.makeText(activity, activity.getResources().
                    getString(StringResIds.insufficient_balance), Toast.LENGTH_SHORT).show();
            // After the toast, a short balance goes straight to the wallet.
            activity.startActivity(new Intent(activity, WalletActivity.class));
          }
        }
        break;
      case 2:
        activity.startActivity(new Intent(activity, ProfileActivity.class));
        break;
      case 3:
        // A value of -1 makes code 1 compare coins against bothMatch.
        activity.selectedGender = -1;
        activity.binding.allLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.allSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.allButton.setBackgroundTintList(ColorStateList.
            valueOf(ContextCompat.getColor(activity, ColorResIds.btn_red)));
        activity.binding.maleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.maleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.maleButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat
            .getColor(activity, ColorResIds.white)));
        activity.binding.femaleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.femaleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.femaleButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat
            .getColor(activity, ColorResIds.white)));
        break;
      case 4:
        // A value of 1 makes code 1 compare coins against gendermatch; the red highlight moves to
        // the male button.
        activity.selectedGender = 1;
        activity.binding.allLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.allSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.allButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat
            .getColor(activity, ColorResIds.white)));
        activity.binding.maleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.maleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.maleButton.setBackgroundTintList(ColorStateList.
            valueOf(ContextCompat.getColor(activity, ColorResIds.btn_red)));
        activity.binding.femaleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.femaleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.femaleButton.setBackgroundTintList(ColorStateList
            .valueOf(ContextCompat.getColor(activity, ColorResIds.white)));
        break;
      case 5:
        // A value of 0 also uses gendermatch in the cost check; the female button takes the
        // highlight.
        activity.selectedGender = 0;
        activity.binding.allLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.allSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.allButton.setBackgroundTintList(ColorStateList
            .valueOf(ContextCompat.getColor(activity, ColorResIds.white)));
        activity.binding.maleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.maleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.black));
        activity.binding.maleButton.setBackgroundTintList(ColorStateList
            .valueOf(ContextCompat.getColor(activity, ColorResIds.white)));
        activity.binding.femaleLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.femaleSubLabel.setTextColor(ContextCompat.getColor(activity,
            ColorResIds.white));
        activity.binding.femaleButton.setBackgroundTintList(ColorStateList
            .valueOf(ContextCompat.getColor(activity, ColorResIds.btn_red)));
        break;
      default:
        // Reached for every code outside 0 to 5, including negatives.
        activity.startActivity(new Intent(activity, BotGalleryActivity.class));
        break;
    }
  }
}
