/*
 * Holds a timeout value that can be set and starts at 1 * 60 * 1000 = 60,000.
 */
package com.elrara.apps.pregnancyhelper.common.video.cache.web;

public class CacheTimeout
{
	private int timeout = 1 * 60 * 1000;
	
	public void setTimeout(int timeout){
		this.timeout = timeout;
	}
	
}
