/*
 * Lets a page ask for data: a pregnancy day, or -1 for a placeholder page.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

public interface PageSelectListener {
    void onPageSelected(int pregnantDays);
}
