/*
 * Holds one set of device and app details as twelve nullable public final fields, and gives that
 * set value semantics. Two instances are equal when each field pair is equal or both are null. The
 * hash mixes the same twelve fields in the same order, and the text form lists them all. The
 * constructor stores its arguments as given, with no checks or defaults, so any field may be null.
 */
package app.transport;

public final class AndroidClientInfo extends ClientInfo {
	/**
	 * Integer rather than int, so a missing SDK level can be null; equals and hashCode treat null
	 * as a value of its own.
	 */
	public final Integer sdkVersion;

	public final String model;

	public final String hardware;

	public final String device;

	public final String product;

	public final String osBuild;

	public final String manufacturer;

	public final String fingerprint;

	public final String locale;

	public final String country;

	public final String mccMnc;

	public final String applicationBuild;

	/**
	 * Argument order matches field order, and all but the first are Strings, so two swapped string
	 * arguments still compile and go unnoticed.
	 */
	public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
		this.sdkVersion = sdkVersion;
		this.model = model;
		this.hardware = hardware;
		this.device = device;
		this.product = product;
		this.osBuild = osBuild;
		this.manufacturer = manufacturer;
		this.fingerprint = fingerprint;
		this.locale = locale;
		this.country = country;
		this.mccMnc = mccMnc;
		this.applicationBuild = applicationBuild;
	}

	/**
	 * Compares fields in declaration order and returns false at the first mismatch. A null field
	 * only equals a null field, so an instance with model null and one with model "a" differ. Any
	 * field added to the class must be added here and in hashCode, or equal objects could hash
	 * differently.
	 */
	public final boolean equals(Object obj) {
		boolean result = false;
		if (obj == this) {
			return true;
		}
		// The class is final, so no subclass can make this instanceof check asymmetric.
		if (!(obj instanceof AndroidClientInfo)) {
			return false;
		}
		AndroidClientInfo clientInfo = (AndroidClientInfo) obj;
		Integer num = this.sdkVersion;
		if (num == null) {
			if (clientInfo.sdkVersion != null) {
				return false;
			}
		} else if (!num.equals( clientInfo.sdkVersion)) {
			return false;
		}
		String str = this.model;
		if (str == null) {
			if (clientInfo.model != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.model)) {
			return false;
		}
		str = this.hardware;
		if (str == null) {
			if (clientInfo.hardware != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.hardware)) {
			return false;
		}
		str = this.device;
		if (str == null) {
			if (clientInfo.device != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.device)) {
			return false;
		}
		str = this.product;
		if (str == null) {
			if (clientInfo.product != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.product)) {
			return false;
		}
		str = this.osBuild;
		if (str == null) {
			if (clientInfo.osBuild != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.osBuild)) {
			return false;
		}
		str = this.manufacturer;
		if (str == null) {
			if (clientInfo.manufacturer != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.manufacturer)) {
			return false;
		}
		str = this.fingerprint;
		if (str == null) {
			if (clientInfo.fingerprint != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.fingerprint)) {
			return false;
		}
		str = this.locale;
		if (str == null) {
			if (clientInfo.locale != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.locale)) {
			return false;
		}
		str = this.country;
		if (str == null) {
			if (clientInfo.country != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.country)) {
			return false;
		}
		str = this.mccMnc;
		if (str == null) {
			if (clientInfo.mccMnc != null) {
				return false;
			}
		} else if (!str.equals( clientInfo.mccMnc)) {
			return false;
		}
		// The last field sets result instead of returning early; result starts false, so it
		// becomes true only when both values are null or equal.
		str = this.applicationBuild;
		if (str == null) {
			if (clientInfo.applicationBuild == null) {
				result = true;
			}
		} else {
			result = str.equals(clientInfo.applicationBuild);
		}
		return result;
	}

	/**
	 * Each step XORs the running value with one field's hash (0 for null) and multiplies by
	 * 1000003. The first step seeds with sdkVersion's hash XOR 1000003, and the last field is
	 * XORed in without a final multiply. Int overflow wraps around, as Java defines.
	 */
	public final int hashCode() {
		int mccMncHash;
		int applicationBuildHash = 0;
		Integer num = this.sdkVersion;
		int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
		String str = this.model;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.hardware;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.device;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.product;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.osBuild;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.manufacturer;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.fingerprint;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.locale;
		hashCode = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
		str = this.country;
		// The country step is split across two lines but matches the others: XOR here, multiply on
		// the next line.
		hashCode = (str == null ? 0 : str.hashCode()) ^ hashCode;
		int mixed = hashCode * 1000003;
		str = this.mccMnc;
		if (str == null) {
			mccMncHash = 0;
		} else {
			mccMncHash = str.hashCode();
		}
		hashCode = (mixed ^ mccMncHash) * 1000003;
		str = this.applicationBuild;
		if (str != null) {
			applicationBuildHash = str.hashCode();
		}
		return hashCode ^ applicationBuildHash;
	}

	/**
	 * Null fields appear as the text null, since StringBuilder.append writes that for a null
	 * reference.
	 */
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("AndroidClientInfo{sdkVersion=");
		stringBuilder.append(this.sdkVersion);
		stringBuilder.append(", model=");
		stringBuilder.append(this.model);
		stringBuilder.append(", hardware=");
		stringBuilder.append(this.hardware);
		stringBuilder.append(", device=");
		stringBuilder.append(this.device);
		stringBuilder.append(", product=");
		stringBuilder.append(this.product);
		stringBuilder.append(", osBuild=");
		stringBuilder.append(this.osBuild);
		stringBuilder.append(", manufacturer=");
		stringBuilder.append(this.manufacturer);
		stringBuilder.append(", fingerprint=");
		stringBuilder.append(this.fingerprint);
		stringBuilder.append(", locale=");
		stringBuilder.append(this.locale);
		stringBuilder.append(", country=");
		stringBuilder.append(this.country);
		stringBuilder.append(", mccMnc=");
		stringBuilder.append(this.mccMnc);
		stringBuilder.append(", applicationBuild=");
		stringBuilder.append(this.applicationBuild);
		stringBuilder.append("}");
		return stringBuilder.toString();
	}

}
