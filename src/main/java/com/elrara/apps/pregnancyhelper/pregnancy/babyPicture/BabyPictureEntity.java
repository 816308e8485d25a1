/*
 * Holds one pregnancy day's baby picture: the image address and its pixel size, a video entity and
 * the list of popup messages drawn over the image. It has no setters. It implements Serializable
 * so it can travel where serialized objects are required.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.elrara.apps.pregnancyhelper.pregnancy.babyVideo.BabyVideoEntity;
import com.vanchu.libs.common.util.LogUtil;

import java.io.Serializable;
import java.util.List;

public class BabyPictureEntity implements Serializable {
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    /**
     * Key of the entity: the data manager, the range callbacks and DayComparator match and order
     * entities by this day.
     */
    private int pregnantDays;
    private BabyVideoEntity videoEntity;
    private List<BabyPicturePopMsgEntity> popMsgList;

    /**
     * The width and height are the image's own pixel size. ImageLoadListener scales them to the
     * screen width.
     */
    public BabyPictureEntity(int pregnantDays, String imageUrl, int imageWidth, int imageHeight,
                             BabyVideoEntity videoEntity, List<BabyPicturePopMsgEntity> popMsgList) {
        this.pregnantDays = pregnantDays;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.videoEntity = videoEntity;
        this.popMsgList = popMsgList;
    }

    public int getPregnantDays() {
        return pregnantDays;
    }

    public BabyVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public String getImageUrl() {
        LogUtil.debug("Mtw" , "babyImgH :" + imageHeight);
        return imageUrl;
    }

    public int getImageWidth() {
        LogUtil.debug("Mtw","babyImgW :" + imageWidth);
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public List<BabyPicturePopMsgEntity> getPopMsgList() {
        return popMsgList;
    }
}
