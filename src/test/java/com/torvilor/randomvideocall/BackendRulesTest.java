/*
 * Exercises the StubBackend's matching, coin, reporting and registration rules by calling
 * ApiService directly, with no activity involved. This runs under the plain JUnit runner. Each
 * test starts a backend, points rvc.base.url at it and takes a service from RetrofitClient.
 */
package com.torvilor.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.StubBackend;

import com.torvilor.randomvideocall.modal.User;
import com.torvilor.randomvideocall.modal.searchuser.SearchUser;
import com.torvilor.randomvideocall.retrofit.ApiService;
import com.torvilor.randomvideocall.retrofit.RetrofitClient;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server rules the screens rest on, through the app's own Retrofit service. */
public class BackendRulesTest {
    private StubBackend backend;
    private ApiService api;

    @Before
    public void start() {
        backend = StubBackend.start(0);
        System.setProperty("rvc.base.url", backend.url());
        api = RetrofitClient.getService();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Fetches a fresh call token for the user, searches for the wanted gender, and returns the id
     * of the first user in the reply, or -1 when the reply is empty.
     */
    private int search(int id, int wanted) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", api.getCallToken("123", id).execute().body().getToken());
        map.put("gender_type", wanted);
        SearchUser reply = api.searchForCall("123", map).execute().body();
        return reply.getData().isEmpty() ? -1 : reply.getData().get(0).getId();
    }

    @Test
    public void pairsTwoFittingSearchersAndLeavesOneAloneWaiting() throws Exception {
        // Alice (1, female 0) waits alone for a man (1) and gets herself back.
        assertEquals(1, search(1, 1));
        // Carol (3, female) also wants a man: she does not fit Alice and waits too.
        assertEquals(3, search(3, 1));
        // Bob (2, male) wants a woman: paired with the first waiting user.
        assertEquals(1, search(2, 0));
        // Once paired, the waiting user searches again and gets the partner's id, 2, instead of
        // herself.
        assertEquals(2, search(1, 1));
        // The connected user is returned only for the current token; a stale token gets a reply
        // with no data.
        String aliceToken = api.getCallToken("123", 1).execute().body().getToken();
        assertEquals("Bob", api.getConnectedUser("123", 1, aliceToken).execute().body().getData().getFullname());
        assertNull(api.getConnectedUser("123", 1, "stale").execute().body().getData());

        // Closing the call from one side takes both users out of the call, while user 3, who is
        // still waiting, stays in.
        api.closeCall("123", 2).execute();
        assertFalse(backend.inCall(1));
        assertTrue(backend.inCall(3));
        // Bob blocked Carol: they are never paired.
        api.blockUserForUser("123", 2, "3").execute();
        // Bob wants a woman and user 3 is waiting, but the block excludes her, so his own id comes
        // back.
        assertEquals(2, search(2, 0));
    }

    @Test
    public void chargesOnlyWhatTheBalanceCovers() throws Exception {
        // User 3 holds 5 coins. A charge of 10 is refused and leaves the balance at 5. A charge of
        // 5 succeeds and brings it to 0, and adding 20 then gives 20.
        assertFalse(api.chargeCoins("123", 3, 10).execute().body().isStatus());
        assertEquals(5, backend.user("carol@example.com").get("coins").getAsInt());
        assertTrue(api.chargeCoins("123", 3, 5).execute().body().isStatus());
        assertTrue(api.addCoins("123", 3, 20).execute().body().isStatus());
        assertEquals(20, backend.user("carol@example.com").get("coins").getAsInt());
    }

    @Test
    public void unknownUsersGetNothingUntilRegistered() throws Exception {
        // Id 99 and this identity are unknown, so login, charging, token and report requests all
        // fail, and no report is stored.
        assertNull(api.loginUser("123", "eve@example.com").execute().body().getData());
        assertFalse(api.chargeCoins("123", 99, 1).execute().body().isStatus());
        assertNull(api.getCallToken("123", 99).execute().body().getToken());
        assertFalse(api.addReportForUser("123", "Rude", "Spam", "me@example.com", 99).execute().body().isStatus());
        assertTrue(backend.reports().isEmpty());
        // A first argument other than "123" gets no body at all.
        assertNull(api.registerUser("1234", new HashMap<>()).execute().body());

        HashMap<String, Object> params = new HashMap<>();
        params.put("identity", "eve@example.com");
        params.put("fullname", "Eve");
        User created = api.registerUser("123", params).execute().body();
        // A new account starts as new, with gender -1 and 50 coins. Registering the same identity
        // again returns the same id instead of creating a second user.
        assertTrue(created.isNewUser());
        assertEquals(-1, created.getData().getGender());
        assertEquals(50, created.getData().getCoins());
        assertEquals(created.getData().getId(), api.registerUser("123", params).execute().body().getData().getId());
        api.updateGender("123", created.getData().getId(), 1).execute();
        // Logging in with a gender chosen ends the new-user state.
        assertFalse(api.loginUser("123", "eve@example.com").execute().body().isNewUser());
    }
}
