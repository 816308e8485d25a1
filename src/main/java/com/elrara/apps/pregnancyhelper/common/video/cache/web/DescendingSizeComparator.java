package com.elrara.apps.pregnancyhelper.common.video.cache.web;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders cache entries largest size first. A positive result places first after second.
 */
class DescendingSizeComparator implements Comparator {

	final DiskCache owner;

	DescendingSizeComparator(DiskCache diskCache) {
		owner = diskCache;
	}

	@Override
	public int compare(Object first, Object second) {
		return compareSizes((Map.Entry) first, (Map.Entry) second);
	}

	public int compareSizes(Map.Entry<String, CacheStat> first, Map.Entry<String, CacheStat> second) {
		int secondSize = second.getValue().size;
		int firstSize = first.getValue().size;

		// Example: sizes 10 and 30 give 30 - 10 = 20, so the 30 entry sorts first.
		return secondSize - firstSize;
	}

}
