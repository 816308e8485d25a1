/*
 * Orders baby picture entities by ascending pregnancy day; equal days compare as 0. It sorts both
 * the data manager's cache and range results. Any argument that is not a BabyPictureEntity throws
 * ClassCastException.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import java.util.Comparator;

final class DayComparator implements Comparator {
    DayComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDays((BabyPictureEntity) lhs, (BabyPictureEntity) rhs);
    }

    public int compareDays(BabyPictureEntity lhs, BabyPictureEntity rhs) {
        if (lhs.getPregnantDays() < rhs.getPregnantDays()) {
            return -1;
        }
        return lhs.getPregnantDays() > rhs.getPregnantDays() ? 1 : 0;
    }
}
