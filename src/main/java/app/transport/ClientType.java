/*
 * Kinds of client a ClientInfoData can carry.
 */
package app.transport;

public enum ClientType {
	UNKNOWN,
	ANDROID_FIREBASE
}
