/*
 * Callback that runs after a page's input changes, to refresh the display.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

public interface DueDateCallback {
	/* 控件信息更新时的回调 */
	public void onUpdate();
}
