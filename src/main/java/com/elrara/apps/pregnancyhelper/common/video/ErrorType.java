/*
 * Error categories for PlayerException; DEFAULT applies when no category is given.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public enum ErrorType {DEFAULT, NETWORK_INTERRUPT, GET_REQUEST_ERROR, DATA_ERROR}
