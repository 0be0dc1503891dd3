/*
 * Concrete LogRequestWrapper; the list is kept by reference, element type left open.
 */
package app.transport;

import java.util.List;

public final class LogRequestData extends LogRequestWrapper {
	public final List<?> logRequests;

	public LogRequestData(List<?> logRequests) {
		this.logRequests = logRequests;
	}
}
