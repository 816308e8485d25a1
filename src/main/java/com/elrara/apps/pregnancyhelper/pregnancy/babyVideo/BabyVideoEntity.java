/*
 * A video's description, with its URL, cover image URL, pixel size and duration. It is set only in
 * the constructor and passed between screens as a serialized intent extra.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyVideo;

import com.elrara.libs.common.SolidifySerializable;

public class BabyVideoEntity implements SolidifySerializable {
    /**
     * A fixed stream version for this class. Changing it makes serialized instances written under
     * the old value unreadable.
     */
    private static final long serialVersionUID = 1038567012478L;

    private String videoUrl;
    private String coverImgUrl;

    private int videoWidth;
    private int videoHeight;

    private int duration;

    public BabyVideoEntity(String videoUrl, String coverImgUrl, int videoWidth, int videoHeight, int duration) {
        this.videoUrl = videoUrl;
        this.coverImgUrl = coverImgUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.duration = duration;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDuration() {
        return duration;
    }
}
