/*
 * Immutable carrier of seven profile values fixed in the constructor, so a changed profile means a
 * new instance. Nothing here checks or parses the token or the other values.
 */
package profile;

import android.net.Uri;

/**
 * A user's profile as BotStatusTracker.build() hands it over.
 */
public final class ProfileInfo {
	public final String id;
	public final String name;
	public final String email;
	public final String givenName;
	public final String familyName;
	public final Uri photoUri;
	public final String token;

	public ProfileInfo(String id, String name, String email, String givenName, String familyName,
			Uri photoUri, String token) {
		this.id = id;
		this.name = name;
		this.email = email;
		this.givenName = givenName;
		this.familyName = familyName;
		this.photoUri = photoUri;
		this.token = token;
	}
}
