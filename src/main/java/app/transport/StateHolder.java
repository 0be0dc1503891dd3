/*
 * Holds twelve values in three groups of four (parts, float values and animator objects). They are
 * filled either from a StateSnapshot or with defaults, and snapshot() turns the holder back into a
 * new StateSnapshot.
 */
package app.transport;

import base.Part;
import model.DefaultPart;
import model.FloatValue;
import model.StateSnapshot;
import model.VariantPart;
import util.Defaults;

public final class StateHolder {
	public Object firstList;
	public Object secondList;
	public Object thirdList;
	public Object fourthList;
	public Object firstValue;
	public Object secondValue;
	public Object thirdValue;
	public Object fourthValue;
	public Object firstAnimator;
	public Object secondAnimator;
	public Object thirdAnimator;
	public Object fourthAnimator;

	/**
	 * Whatever the lines above set, each field ends up holding the snapshot's reference, null
	 * included, so this holder and the snapshot share those objects.
	 */
	public StateHolder(StateSnapshot snapshot) {
		this.firstList = new DefaultPart();
		this.secondList = new DefaultPart();
		this.thirdList = new DefaultPart();
		this.fourthList = new DefaultPart();

		this.firstValue = new FloatValue(0.0F);
		this.secondValue = new FloatValue(0.0F);
		this.thirdValue = new FloatValue(0.0F);
		this.fourthValue = new FloatValue(0.0F);

		this.firstAnimator = Defaults.create();
		this.secondAnimator = Defaults.create();
		this.thirdAnimator = Defaults.create();
		this.fourthAnimator = Defaults.create();

		this.firstList = snapshot.firstList;
		this.secondList = snapshot.secondList;
		this.thirdList = snapshot.thirdList;
		this.fourthList = snapshot.fourthList;

		this.firstValue = snapshot.firstValue;
		this.secondValue = snapshot.secondValue;
		this.thirdValue = snapshot.thirdValue;
		this.fourthValue = snapshot.fourthValue;

		this.firstAnimator = snapshot.firstAnimator;
		this.secondAnimator = snapshot.secondAnimator;
		this.thirdAnimator = snapshot.thirdAnimator;
		this.fourthAnimator = snapshot.fourthAnimator;
	}

	public StateHolder(int mode) {
		// Only mode 1 fills in the defaults; any other mode leaves every field null
		if (mode != 1) {
			return;
		}
		// Each field gets its own new DefaultPart and FloatValue, so changing one of them leaves
		// the others alone.
		this.firstList = new DefaultPart();
		this.secondList = new DefaultPart();
		this.thirdList = new DefaultPart();
		this.fourthList = new DefaultPart();

		this.firstValue = new FloatValue(0.0F);
		this.secondValue = new FloatValue(0.0F);
		this.thirdValue = new FloatValue(0.0F);
		this.fourthValue = new FloatValue(0.0F);

		this.firstAnimator = Defaults.create();
		this.secondAnimator = Defaults.create();
		this.thirdAnimator = Defaults.create();
		this.fourthAnimator = Defaults.create();
	}

	/**
	 * Does nothing for a DefaultPart, a VariantPart, any other part or null.
	 */
	public static void consume(Part value) {
		if (value instanceof DefaultPart) {
			// Nothing to adjust for this part type
		} else if (value instanceof VariantPart) {
			// Nothing to adjust for this part type
		}
	}

	/**
	 * Each call builds a new StateSnapshot from this holder, so two calls never return the same
	 * instance.
	 */
	public final StateSnapshot snapshot() {
		return new StateSnapshot(this);
	}
}
