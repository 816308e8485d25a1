/*
 * Pure helpers for the picture pager. They map a page index to its pregnancy day, choose the
 * window of days to load around a day, and place a popup relative to an anchor rectangle. Days are
 * clamped to 1..280.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.graphics.Point;
import android.graphics.Rect;

import com.vanchu.libs.common.util.LogUtil;

import java.util.List;

public class BabyPictureUtils {
    // Pregnancy days are kept within 1..280
    public static int getPregnantDaysAt(List<BabyPictureEntity> entities, int position) {
        // The pages are the entities plus a leading placeholder whenever the first entity is not
        // day 1. A position at or past that page count is the trailing placeholder, one day after
        // the last entity and capped at 280. For example, entities for days 10..16 with a lead
        // page give 8 pages, and position 8 yields 17.
        if (position >= entities.size() + (entities.get(0).getPregnantDays() == 1 ? 0 : 1)) {
            int days = entities.get(entities.size() - 1).getPregnantDays();
            return days + 1 > 280 ? 280 : days + 1;
        } else if (position == 0) {
            int days = entities.get(0).getPregnantDays();
            return days - 1 < 1 ? 1 : days - 1;
        } else if (entities.get(0).getPregnantDays() == 1) {
            return entities.get(position).getPregnantDays();
        } else {
            return entities.get(position - 1).getPregnantDays();
        }
    }

    /**
     * The range is centred on centerDays. Centre 100 with 7 pages gives 97..103, and centre 280
     * gives 274..280. In the general case the start is clamped to 1 and the end to 280.
     */
    public static int[] getPageRange(int centerDays, int maxPages) {
        int endDay;
        int startDay;
        if (centerDays == 280) {
            startDay = 280 - maxPages + 1;
            endDay = 280;
        } else if (centerDays == 1) {
            startDay = 1;
            endDay = maxPages;
        } else {
            // This uses integer division. With 6 pages, 6 / 2 = 3 on each side, so centre 100
            // gives 97..103, a window of 7 days.
            startDay = centerDays - (maxPages / 2);
            if (startDay < 1) {
                startDay = 1;
            }
            endDay = Math.min(280, centerDays + (maxPages / 2));
        }
        return new int[]{startDay, endDay};
    }

    public static Point calcPopupPosition(int boundsW, int boundsH, Rect anchor, int popupW, int popupH, boolean below) {
        int aX = (anchor.right + anchor.left) / 2;
        int aY = (anchor.bottom + anchor.top) / 2;
        int pX = aX - (popupW / 2);
        // Both y values are offset by boundsH, and the above case subtracts the popup height as
        // well. For example, anchor top 300 and bottom 400 with boundsH 1000 and popupH 100 give
        // -600 below and -800 above.
        int pY = below ? anchor.bottom - boundsH : (anchor.top - boundsH) - popupH;
        // The popup is first centred on the anchor and then clamped so its left edge is at least
        // 0. If popupW exceeds boundsW, the second clamp wins and pX ends up negative.
        if (pX < 0) {
            pX = 0;
        }
        if (pX + popupW > boundsW) {
            pX = boundsW - popupW;
        }
        LogUtil.info("Mtw", "aX:" + aX + "aY:" + aY + " bW:" + boundsW + " bH:" + boundsH + " pW:" + popupW + " pH:" + popupH + " pX:" + pX + " pY:" + pY);
        return new Point(pX, pY);
    }
}
