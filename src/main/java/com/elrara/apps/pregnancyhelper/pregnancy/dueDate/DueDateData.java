/*
 * Holds one page's input and result: the last-period time and due date in milliseconds, as passed
 * to Date, and the cycle length in days, as passed to addDays.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

public class DueDateData {

	private long lmpTime;
	private int cycleLength;
	private long dueDate;

	public long getLmpTime() {
		return lmpTime;
	}

	public void setLmpTime(long lmpTime) {
		this.lmpTime = lmpTime;
	}

	public int getCycleLength() {
		return cycleLength;
	}

	public void setCycleLength(int cycleLength) {
		this.cycleLength = cycleLength;
	}

	public long getDueDate() {
		return dueDate;
	}

	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

}
