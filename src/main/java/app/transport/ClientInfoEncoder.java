/*
 * Serialises a client-info value through the Firebase encoders API, writing its clientType and
 * androidClientInfo under the names held by the two descriptors; the shared INSTANCE keeps no
 * state.
 */
package app.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
	public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
	public static final FieldDescriptor CLIENT_TYPE_DESCRIPTOR = FieldDescriptor.of("clientType");
	public static final FieldDescriptor ANDROID_CLIENT_INFO_DESCRIPTOR = FieldDescriptor.of("androidClientInfo");

	private final void encode(ClientInfoWrapper value, ObjectEncoderContext context) throws IOException {
		// The value must in fact be a ClientInfoData; any other ClientInfoWrapper fails here with
		// ClassCastException.
		ClientInfoData clientInfo = (ClientInfoData) value;
		ClientType clientType = clientInfo.clientType;
		context.add(CLIENT_TYPE_DESCRIPTOR, clientType);
		context.add(ANDROID_CLIENT_INFO_DESCRIPTOR, clientInfo.androidClientInfo);
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		encode((ClientInfoWrapper) value, (ObjectEncoderContext) context);
	}
}
