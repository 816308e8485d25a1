package com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

/**
 * Numeric Adapter
 * 
 */
public class YearAdapter implements WheelAdapter {

	// Values
	private int minValue;
	private int maxValue;

	// format
	private String format;

	/**
	 * Default constructor
	 */
	public YearAdapter() {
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
	public YearAdapter(int minValue, int maxValue) {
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
	public YearAdapter(int minValue, int maxValue, String format) {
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
			return format != null ? String.format(format, value + "年")
					: value + "年";
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Inclusive count: 2000..2030 gives 31.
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
		// The longer magnitude's digits, plus one for a minus sign, plus 2. For 2030 that gives 6.
		return maxLength + 2;
	}
}
