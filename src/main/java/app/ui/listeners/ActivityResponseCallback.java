/*
 * Routes the results of Retrofit requests from several screens back to the screen that sent them.
 * The int action picks both the body type to expect and the activity subclass to cast to. Action 0
 * expects AppSettings for ProfileActivity, 1 any body for ReportActivity, 3 a User for
 * SplashActivity, and every other value a CoinPackages list for WalletActivity. Action 2 does
 * nothing on either path. Each branch casts without checking, so the caller must pair each action
 * with the matching activity, or a ClassCastException is thrown.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.CoinAdapter;
import app.res.StringResIds;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.torvilor.randomvideocall.activity.ProfileActivity;
import com.torvilor.randomvideocall.activity.ReportActivity;
import com.torvilor.randomvideocall.activity.SplashActivity;
import com.torvilor.randomvideocall.activity.WalletActivity;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.coinpackage.CoinPackages;
import com.torvilor.randomvideocall.modal.settings.AppSettings;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivityResponseCallback implements Callback {
    // Selects which activity and request this callback handles.
    public final int action;
    public final AppCompatActivity activity;

    public ActivityResponseCallback(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (action) {
            case 0:
                break;
            case 1:
                {
                    ReportActivity reportActivity = (ReportActivity) activity;
                    // Leaves the report screen and shows a failure toast.
                    reportActivity.onBackPressed();
                    Toast.makeText(reportActivity, reportActivity.getResources().getString(StringResIds.something_went_wrong), Toast.LENGTH_SHORT).show();
                    reportActivity.loadingDialog.dismiss();
                    break;
                }
            // Actions 2 and 3 ignore failures, so for 3 the user already in SplashActivity's
            // preference store stays unchanged.
            case 2:
            case 3:
                return;
            // Any action outside 0 to 3 is treated as the wallet's coin-package load.
            default:
                {
                    WalletActivity walletActivity = (WalletActivity) activity;
                    Toast.makeText(walletActivity, walletActivity.getResources().getString(StringResIds.something_went_wrong), Toast.LENGTH_SHORT).show();
                    walletActivity.loadingDialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                // Signs out of Google only when the delete request reports a true status. The
                // userManager editor is then cleared, SplashActivity is started, and
                // finishAffinity closes this task's activities so back cannot return to the
                // profile.
                if (response.body() != null && ((AppSettings) response.body()).isStatus()) {
                    ProfileActivity profileActivity = (ProfileActivity) activity;
                    GoogleSignIn.getClient(profileActivity, profileActivity.signInOptions).signOut();
                    profileActivity.userManager.editor.clear().apply();
                    profileActivity.loadingDialog.dismiss();
                    profileActivity.startActivity(new Intent(profileActivity, SplashActivity.class));
                    profileActivity.finishAffinity();
                }
                return;
            case 1:
                // Any non-null body counts as a submitted report; its content is never read.
                if (response.body() != null) {
                    ReportActivity reportActivity = (ReportActivity) activity;
                    reportActivity.onBackPressed();
                    Toast.makeText(reportActivity, reportActivity.getResources().getString(StringResIds.report_submitted_successfully), Toast.LENGTH_SHORT)
                            .show();
                    reportActivity.loadingDialog.dismiss();
                }
                return;
            case 2:
                return;
            case 3:
                // The user body is saved as it comes, without checking its status flag.
                if (response.body() != null) {
                    User user = (User) response.body();
                    ((SplashActivity) activity).preferenceStore.saveUser(user);
                }
                return;
            default:
                if (response.body() != null) {
                    CoinPackages packages = (CoinPackages) response.body();
                    WalletActivity walletActivity = (WalletActivity) activity;
                    List<CoinPackages.Data> data = packages.getData();
                    CoinAdapter adapter = walletActivity.coinAdapter;
                    // The adapter holds this same list object, so reversing it after the
                    // assignment also reverses what the adapter shows. Packages A, B, C from the
                    // server are listed as C, B, A, and notifyDataSetChanged redraws from that
                    // order.
                    adapter.coinPackages = data;
                    Collections.reverse(data);
                    adapter.notifyDataSetChanged();
                    walletActivity.loadingDialog.dismiss();
                }
                return;
        }
    }
}
