package com.elrara.apps.pregnancyhelper.common.video.cache.web;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders cache entries largest size first. A positive result places entry after entry1.
 */
class DescendingSizeComparator implements Comparator {

	final DiskCache owner;

	DescendingSizeComparator(DiskCache diskCache1) {
		owner = diskCache1;
	}

	@Override
	public int compare(Object obj, Object obj1) {
		return compareSizes((Map.Entry) obj, (Map.Entry) obj1);
	}

	public int compareSizes(Map.Entry<String, CacheStat> entry, Map.Entry<String, CacheStat> entry1) {
		int j = ((CacheStat) entry1.getValue()).size;
		int i = ((CacheStat) entry.getValue()).size;

		// Example: sizes 10 and 30 give 30 - 10 = 20, so the 30 entry sorts first.
		return j - i;
	}

}
