/*
 * Holds a public, initially empty, mutable list of articles for callers to fill.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

import java.util.ArrayList;
import java.util.List;

class InfoListHolder {
	public List<Article> items = new ArrayList<Article>();
}
