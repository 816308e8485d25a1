package com.elrara.apps.pregnancyhelper.common.video.fetch;

/**
 * Declares no fields or methods, so it carries no state or behaviour.
 */
class Marker {
}
