/*
 * One listener per control on the gender screen, told apart by action. A pick only changes the
 * activity's selectedGender and dims the other option. Saving posts updateGender with the stored
 * user's id and reports back to this same object through onResponse or onFailure, both run on the
 * main thread. A selectedGender of -1 is treated as no pick, and the save is refused.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torvilor.randomvideocall.activity.GenderSelectActivity;
import com.torvilor.randomvideocall.activity.MainActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import app.res.StringResIds;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 0 picks male (1), 1 picks female (0), as the main screen's filter numbers them; 2 opens the terms,
 * 3 the privacy page; 4 saves the picked gender on the server, and the reply opens the main screen.
 */
public final class GenderOptionClickListener implements View.OnClickListener, Callback<User> {
    public final GenderSelectActivity activity;
    public final int action;

    public GenderOptionClickListener(GenderSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
            case 1:
                activity.selectedGender = action == 0 ? 1 : 0;
                // The picked option stays at full opacity and the other fades to 0.4; for example,
                // action 1 sets male to 0.4 and female to 1.
                activity.binding.maleOption.setAlpha(action == 0 ? 1f : 0.4f);
                activity.binding.femaleOption.setAlpha(action == 1 ? 1f : 0.4f);
                break;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.store.getSettings().getMiscs().getTerms())));
                break;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.store.getSettings().getMiscs().getPrivcyUrl())));
                break;
            // Any action other than 0 to 3 lands here, not just 4.
            default:
                if (activity.selectedGender == -1) {
                    Toast.makeText(activity, StringResIds.please_select_your_gender, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.loaderDialog.show();
                // Needs a saved user, since the id comes from the stored session.
                RetrofitClient.getService().updateGender("123", activity.store.getUser().getData().getId(),
                        activity.selectedGender).enqueue(this);
                break;
        }
    }

    @Override
    public final void onResponse(Call<User> call, Response<User> response) {
        activity.loaderDialog.dismiss();
        // A reply with no body or no data only closes the loader and leaves the user on this
        // screen.
        if (response.body() != null && response.body().getData() != null) {
            activity.store.saveUser(response.body());
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing the whole affinity keeps Back from returning to this screen or those
            // beneath it.
            activity.finishAffinity();
        }
    }

    @Override
    public final void onFailure(Call<User> call, Throwable t) {
        activity.loaderDialog.dismiss();
        Toast.makeText(activity, StringResIds.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
