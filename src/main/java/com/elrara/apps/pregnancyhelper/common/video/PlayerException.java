/*
 * Checked exception carrying an error category, a description and an optional ErrorListener for
 * retry or give-up; the shorter constructors leave the category as DEFAULT and the listener null.
 */
package com.elrara.apps.pregnancyhelper.common.video;

public class PlayerException extends Exception {
	
	private ErrorType errorType = ErrorType.DEFAULT;
	/**
	 * Kept in its own field and never passed to Exception's constructor, so getMessage returns
	 * null; read it with getDescription.
	 */
	private String description;
	private ErrorListener listener;
	
	public PlayerException(String description) {
		this.description = description;
	}
	
	public PlayerException(ErrorType errorType, String description) {
		this.errorType = errorType;
		this.description = description;
	}
	
	public PlayerException(ErrorType errorType, String description, ErrorListener listener) {
		this.errorType = errorType;
		this.description = description;
		this.listener = listener;
	}
	
	public ErrorType getErrorType() {
		return errorType;
	}
	
	public String getDescription() {
		return description;
	}
	
	public ErrorListener getListener() {
		return listener;
	}
	
}
