/*
 * Handles a Retrofit result for action code 0: a non-null body is turned into JSON with Gson and
 * stored under "fake_user" through the MainActivity session editor, and a failure is only logged.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FakeUserCallback implements Callback {
  public final int action;
  public final MainActivity activity;

  public FakeUserCallback(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final void onFailure(Call call, Throwable t) {
    switch (action) {
      case 0:
        Log.d("TAG", "onFailure: " + t.getMessage());
        break;
    }
  }

  @Override public final void onResponse(Call call, Response response) {
    switch (action) {
      case 0:

        if (response.body() != null) {

          SharedPreferences.Editor editor = activity.session.editor;
          // A null body skips this, so any value stored earlier stays in place.
          editor.putString("fake_user", new Gson().toJson(response.body()));
          editor.apply();
        }
        break;
    }
  }
}
