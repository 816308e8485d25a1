/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

class ProxyHelper {
}
