/*
 * Mutable box for one float that several holders can share and change.
 */
package model;

public final class FloatValue {
	public float value;

	public FloatValue(float value) {
		this.value = value;
	}
}
