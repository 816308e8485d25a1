package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import java.util.Comparator;

/**
 * Orders entities by ascending pregnancy day, and equal days compare as 0. As a raw comparator, it
 * throws ClassCastException on any non-entity object.
 */
final class DayComparator implements Comparator {
    DayComparator() {
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDays((BabyPictureEntity) arg0, (BabyPictureEntity) arg1);
    }

    public int compareDays(BabyPictureEntity ca1, BabyPictureEntity ca2) {
        if (ca1.getPregnantDays() < ca2.getPregnantDays()) {
            return -1;
        }
        return ca1.getPregnantDays() > ca2.getPregnantDays() ? 1 : 0;
    }
}
