/*
 * Concrete ClientInfoWrapper; both values are stored as given, with no null check.
 */
package app.transport;

public final class ClientInfoData extends ClientInfoWrapper {
	public final ClientType clientType;
	public final AndroidClientInfo androidClientInfo;

	public ClientInfoData(ClientType clientType, AndroidClientInfo androidClientInfo) {
		this.clientType = clientType;
		this.androidClientInfo = androidClientInfo;
	}
}
