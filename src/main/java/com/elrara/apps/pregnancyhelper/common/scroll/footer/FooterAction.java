/*
 * One-method callback that is handed a footer View to act on.
 */
package com.elrara.apps.pregnancyhelper.common.scroll.footer;

import android.view.View;

public interface FooterAction {
	void perform(View pullUpFooter);
}
