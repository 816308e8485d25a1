/*
 * Orders pregnancy check items by ascending check number, which sorts the list parsed from the
 * asset file.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import java.util.Comparator;

final class CheckTimesComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTimes((PregnancyCheckItem) lhs, (PregnancyCheckItem) rhs);
    }

    /**
     * Returns -1, 1 or 0 when the left getTimes() is smaller, larger or equal; for example, 3
     * against 5 gives -1.
     */
    public int compareByTimes(PregnancyCheckItem lhs, PregnancyCheckItem rhs) {
        return lhs.getTimes() < rhs.getTimes() ? -1 : lhs
                .getTimes() > rhs.getTimes() ? 1 : 0;

    }
}
