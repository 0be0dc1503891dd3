/*
 * Encodes a log-request value as a single field, logRequest, that holds its list; the shared
 * INSTANCE keeps no state.
 */
package app.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class LogRequestEncoder implements ObjectEncoder {
	public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
	public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

	private final void encode(LogRequestWrapper value, ObjectEncoderContext context) throws IOException {
		// Only a LogRequestData passes this cast; the list goes to the context as is, so encoding
		// its elements is left to the context.
		List logRequests = ((LogRequestData) value).logRequests;
		context.add(LOG_REQUEST_DESCRIPTOR, logRequests);
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		encode((LogRequestWrapper) value, (ObjectEncoderContext) context);
	}
}
