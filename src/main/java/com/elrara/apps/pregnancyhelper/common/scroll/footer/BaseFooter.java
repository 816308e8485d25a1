/*
 * Common FrameLayout base type that the list footers extend directly.
 */
package com.elrara.apps.pregnancyhelper.common.scroll.footer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseFooter extends FrameLayout {
	
	public BaseFooter(Context context) {
		super(context);
	}

}
