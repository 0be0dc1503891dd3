/*
 * Copies the twelve field references of a StateHolder at construction and keeps them final.
 * Reassigning a holder field later leaves the snapshot unchanged, but the objects themselves are
 * shared, so changing a list or animator in place shows through both. A null holder throws
 * NullPointerException.
 */
package model;

import app.transport.StateHolder;

/**
 * A copy of a StateHolder's twelve fields as they were when it was taken.
 */
public final class StateSnapshot {
	public final Object firstList;
	public final Object secondList;
	public final Object thirdList;
	public final Object fourthList;
	public final Object firstValue;
	public final Object secondValue;
	public final Object thirdValue;
	public final Object fourthValue;
	public final Object firstAnimator;
	public final Object secondAnimator;
	public final Object thirdAnimator;
	public final Object fourthAnimator;

	public StateSnapshot(StateHolder holder) {
		this.firstList = holder.firstList;
		this.secondList = holder.secondList;
		this.thirdList = holder.thirdList;
		this.fourthList = holder.fourthList;
		this.firstValue = holder.firstValue;
		this.secondValue = holder.secondValue;
		this.thirdValue = holder.thirdValue;
		this.fourthValue = holder.fourthValue;
		this.firstAnimator = holder.firstAnimator;
		this.secondAnimator = holder.secondAnimator;
		this.thirdAnimator = holder.thirdAnimator;
		this.fourthAnimator = holder.fourthAnimator;
	}
}
