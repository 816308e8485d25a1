/*
 * Holds one pregnancy day's baby and mother info: size, image with its pop-up markers, growth
 * texts, tips, a share image and an optional video. Entities are built from the server's "data"
 * object by parseFromJson and stored in PregnancyInfoCache's persistent list, keyed by
 * pregnantDaysCnt. updateTimeStamp is the version compared on refresh, and todayDate is filled in
 * by the load callback with the date being shown.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.BabyPicturePopMsgEntity;
import com.elrara.apps.pregnancyhelper.pregnancy.babyVideo.BabyVideoEntity;
import com.elrara.libs.common.SolidifySerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PregnancyInfoEntity implements SolidifySerializable {
    private static final long serialVersionUID = -7708522022241094228L;

    /**
     * Default for entities made without server data; a fetched entity must be at least this new to
     * count as updated.
     */
    private long updateTimeStamp = 1000000001l;

    private int pregnantDaysCnt;//[1,280]

    /**
     * Not sent by the server; PregnancyInfoLoadCallback sets it to the shown date before binding.
     */
    private long todayDate;

    //宝宝身高
    private int babyHeight;
    //宝宝体重
    private int babyWeight;
    //宝宝图片
    private String babyImg;
    private int babyImgW;
    private int babyImgH;
    //宝宝图片描述
    private List<BabyPicturePopMsgEntity> babyPicturePopMsgLs;
    // 宝宝发育变化
    private String babyGrowthTips;
    //  妈妈身体变化
    private String momGrowthTips;
    private List<String> todayTips;

    private String shareImg;

    private BabyVideoEntity babyVideoEntity;

    public PregnancyInfoEntity(int pregnantDaysCnt) {
        this.pregnantDaysCnt = pregnantDaysCnt;
    }

    /**
     * parseEntity sets the timestamp afterwards from the reply's dateline.
     */
    public PregnancyInfoEntity(int pregnantDaysCnt,long updateTimeStamp,int babyHeight, int babyWeight, String babyImg,
                               int babyImgW, int babyImgH, List<BabyPicturePopMsgEntity> babyPicturePopMsgLs,
                               String babyGrowthTips, String momGrowthTips, List<String> todayTips, String shareImg,
                               BabyVideoEntity babyVideoEntity) {
        this.pregnantDaysCnt = pregnantDaysCnt;
        this.babyHeight = babyHeight;
        this.babyWeight = babyWeight;
        this.babyImg = babyImg;
        this.babyImgW = babyImgW;
        this.babyImgH = babyImgH;
        this.babyPicturePopMsgLs = babyPicturePopMsgLs;
        this.babyGrowthTips = babyGrowthTips;
        this.momGrowthTips = momGrowthTips;
        this.todayTips = todayTips;
        this.shareImg = shareImg;
        this.babyVideoEntity = babyVideoEntity;
    }

    /**
     * Copies references, so the two entities share the same lists and video object afterwards.
     */
    public void copy(PregnancyInfoEntity mBaseConfigInfo) {
        this.updateTimeStamp = mBaseConfigInfo.updateTimeStamp;
        this.pregnantDaysCnt = mBaseConfigInfo.pregnantDaysCnt;
        this.todayDate = mBaseConfigInfo.todayDate;
        this.babyHeight = mBaseConfigInfo.babyHeight;
        this.babyWeight = mBaseConfigInfo.babyWeight;
        this.babyImg = mBaseConfigInfo.babyImg;
        this.babyImgW = mBaseConfigInfo.babyImgW;
        this.babyImgH = mBaseConfigInfo.babyImgH;
        this.babyPicturePopMsgLs = mBaseConfigInfo.babyPicturePopMsgLs;
        this.babyGrowthTips = mBaseConfigInfo.babyGrowthTips;
        this.momGrowthTips = mBaseConfigInfo.momGrowthTips;
        this.todayTips = mBaseConfigInfo.todayTips;
        this.shareImg = mBaseConfigInfo.shareImg;
        this.babyVideoEntity = mBaseConfigInfo.babyVideoEntity;

    }

    public int getPregnantDaysCnt() {
        return pregnantDaysCnt;
    }

    public void setPregnantDaysCnt(int pregnantDaysCnt) {
        this.pregnantDaysCnt = pregnantDaysCnt;
    }

    public int getBabyHeight() {
        return babyHeight;
    }

    public int getBabyWeight() {
        return babyWeight;
    }

    public String getBabyImg() {
        return babyImg;
    }

    public int getBabyImgW() {
        return babyImgW;
    }

    public int getBabyImgH() {
        return babyImgH;
    }

    public List<BabyPicturePopMsgEntity> getBabyPicturePopMsgLs() {
        return babyPicturePopMsgLs;
    }

    public String getBabyGrowthTips() {
        return babyGrowthTips;
    }

    public String getMomGrowthTips() {
        return momGrowthTips;
    }

    public List<String> getTodayTips() {
        return todayTips;
    }

    public String getShareImg() {
        return shareImg;
    }

    public BabyVideoEntity getBabyVideoEntity() {
        return babyVideoEntity;
    }

    /**
     * Writes the same field as setPregnantDaysCnt.
     */
    public void setDaysBeforeDueDate(int daysBeforeDueDate) {
        this.pregnantDaysCnt = daysBeforeDueDate;
    }

    /**
     * Missing fields fall back to org.json defaults: 0 for numbers and "" for strings. The day
     * count comes from "id", and the field names differ from the class's, e.g. babyStature gives
     * the height.
     */
    public static PregnancyInfoEntity parseFromJson(JSONObject json) {
        int id = json.optInt("id");
        long upDateTimeStamp = json.optLong("userCfg");
        int height = json.optInt("babyStature");
        int weight = json.optInt("babyWeight");
        JSONObject babyImgJson = json.optJSONObject("babyImg");
        String url = "";
        int w = 0;
        int h = 0;
        // Without "babyImg" the url is "" and the size is 0 by 0.
        if (babyImgJson != null) {
            url = babyImgJson.optString("url");
            w = babyImgJson.optInt("w");
            h = babyImgJson.optInt("h");
        }
        List<BabyPicturePopMsgEntity> pointList = new ArrayList<>();
        JSONArray pointListArray = json.optJSONArray("pointList");
        if (pointListArray != null) {
            for (int i = 0; i < pointListArray.length(); i++) {
                JSONObject object = pointListArray.optJSONObject(i);
                // Non-object entries are skipped, so the marker list can be shorter than the
                // array.
                if (object != null) {
                    BabyPicturePopMsgEntity pop = BabyPicturePopMsgEntity.fromJson(object);
                    pointList.add(pop);
                }
            }
        }
        String babyChanges = json.optString("babyChanges");
        String momChanges = json.optString("momChanges");
        List<String> tipsList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("tipsList");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns a null or non-string entry into text instead of skipping it, so
                // the tips keep the array's length.
                String tips = jsonArray.optString(i);
                tipsList.add(tips);
            }
        }
        String shareImg = json.optString("shareImg");
        JSONObject videoJson = json.optJSONObject("video");
        // Stays null when there is no video object; readers must check it.
        BabyVideoEntity babyVideo = null;
        if (videoJson != null) {
            String cover = videoJson.optString("cover");
            String videoUrl = videoJson.optString("url");
            int videoW = videoJson.optInt("w");
            int videoH = videoJson.optInt("h");
            int duration = videoJson.optInt("duration");
            babyVideo = new BabyVideoEntity(videoUrl,cover,videoW,videoH,duration);
        }
        return new PregnancyInfoEntity(id,upDateTimeStamp, height, weight, url, w, h, pointList, babyChanges, momChanges, tipsList, shareImg, babyVideo);

    }

    public long getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(long todayDate) {
        this.todayDate = todayDate;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setUpdateTimeStamp(long timeStamp) {
        this.updateTimeStamp = timeStamp;
    }
}
