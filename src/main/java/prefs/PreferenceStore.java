/*
 * Session storage in the private preferences file named session. Values go in as Gson JSON strings
 * and come back parsed into new objects on every get, so a change to a returned object persists
 * only after it is saved again.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.fakeuser.FakeUser;
import com.torvilor.randomvideocall.modal.settings.AppSettings;
import com.torvilor.randomvideocall.retrofit.Const;

/**
 * The signed-in user, the server settings and the fake users, kept as JSON in SharedPreferences.
 */
public class PreferenceStore {
    private static final String USER = "user";
    public final SharedPreferences preferences;
    /**
     * One editor is reused for every write.
     */
    public final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void saveUser(User user) {
        editor.putString(USER, gson.toJson(user));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getUser right after this sees the new user.
        editor.apply();
    }

    // Null until a user has been saved.
    public User getUser() {
        return gson.fromJson(preferences.getString(USER, null), User.class);
    }

    // Empty blocks until the server's settings are stored: the splash's ad view reads them first.
    public AppSettings getSettings() {
        return gson.fromJson(preferences.getString(Const.Settings, "{\"admobs\":{},\"gender\":{},\"miscs\":{}}"), AppSettings.class);
    }

    public FakeUser getFakeUser() {
        return gson.fromJson(preferences.getString("fake_user", null), FakeUser.class);
    }

    // Adds the coins when add is true, takes them away otherwise.
    public void updateCoins(int coins, boolean add) {
        User user = getUser();
        User.Data data = user.getData();
        // Example: with 50 coins, updateCoins(20, false) stores 30; with 10 coins it stores -10.
        // With no saved user it throws NullPointerException.
        data.setCoins(add ? data.getCoins() + coins : data.getCoins() - coins);
        saveUser(user);
    }
}
