/*
 * Records one entry's size, key and flag for its owning DiskCache.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache.web;

class CacheStat {
	public int size;
	public String key;
	public byte flag;
	
	final DiskCache owner;

	CacheStat(DiskCache diskCache) {
		owner = diskCache;
	}
}
