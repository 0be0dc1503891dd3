/*
 * Holds the wait, in milliseconds, that a JSON reply asks for before the next request, and parses
 * that reply.
 */
package app.transport;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
	public final long nextRequestWaitMillis;

	public LogResponse(long nextRequestWaitMillis) {
		this.nextRequestWaitMillis = nextRequestWaitMillis;
	}

	/**
	 * Scans the top-level object and returns at the first nextRequestWaitMillis, skipping other
	 * fields; a string "1500" and a number 1500 both give 1500. Without the field it throws
	 * IOException, and the finally block closes the JsonReader, which also closes the given
	 * reader.
	 */
	public static LogResponse parse(BufferedReader reader) throws IOException {
		JsonReader jsonReader = new JsonReader(reader);
		long waitMillis;
		try {
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
					if (jsonReader.peek() == JsonToken.STRING) {
						waitMillis = Long.parseLong(jsonReader.nextString());
					} else {
						waitMillis = jsonReader.nextLong();
					}
					LogResponse response = new LogResponse(waitMillis);
					return response;
				}
				jsonReader.skipValue();
			}
			throw new IOException("Response is missing nextRequestWaitMillis field.");
		} finally {
			jsonReader.close();
		}
	}

	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LogResponse)) {
			return false;
		}
		if (this.nextRequestWaitMillis != ((LogResponse) obj).nextRequestWaitMillis) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		long waitMillis = this.nextRequestWaitMillis;
		// Folds the long into an int as Long.hashCode does, then XORs with 1000003.
		return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ 1000003;
	}

	public final String toString() {
		return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
	}

}
