package com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

/**
 * Numeric Adapter
 * 
 */
public class MonthAdapter implements WheelAdapter {

	// Values
	private int minValue;
	private int maxValue;

	// format
	private String format;

	/**
	 * Default constructor
	 */
	public MonthAdapter() {
		this(0, 9);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 */
	public MonthAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * 
	 * @param minValue
	 *            the wheel min value
	 * @param maxValue
	 *            the wheel max value
	 * @param format
	 *            the format string
	 */
	public MonthAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	// Contract
	@Override
	public String getItem(int index) {
		// An index out of range returns null instead of throwing.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			// The suffixed text is the format argument, so any format must take it through %s.
			return format != null ? String.format(format, value + "月")
					: value + "月";
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Inclusive count: 1..12 gives 12.
		return maxValue - minValue + 1;
	}

	@Override
	public int getMaximumLength() {
		int maxLength = Integer
				.toString(Math.max(Math.abs(maxValue), Math.abs(minValue)))
				.length();
		if (minValue < 0) {
			maxLength++;
		}
		// The longer magnitude's digits, plus one for a minus sign, plus 2. For 1..12 that gives
		// 4.
		return maxLength + 2;
	}
}
