/*
 * Empty class with no fields or methods.
 */
package com.elrara.apps.pregnancyhelper.common.video;

class PlaceholderHolder {
	
}
