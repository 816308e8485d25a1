/*
 * Serializable popup message with its x, y position on a baby picture, built from the JSON keys
 * msg, locX and locY.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import com.elrara.libs.common.SolidifySerializable;

import org.json.JSONObject;

public class BabyPicturePopMsgEntity implements SolidifySerializable {
	private static final long serialVersionUID = -4068928347870583403L;

	private int popupX;
	private int popupY;
	private String popMsg;

    public BabyPicturePopMsgEntity(int popupX, int popupY, String popMsg) {
        this.popupX = popupX;
        this.popupY = popupY;
        this.popMsg = popMsg;
    }

    public int getPopupX() {
        return popupX;
    }

    public int getPopupY() {
        return popupY;
    }

    public String getPopMsg() {
        return popMsg;
    }

    /**
     * Missing or non-numeric locX and locY become 0 instead of throwing.
     */
    public static BabyPicturePopMsgEntity fromJson(JSONObject obj) {
        String msg = obj.optString("msg");
        int locX = obj.optInt("locX");
        int locY = obj.optInt("locY");

        return new BabyPicturePopMsgEntity(locX, locY, msg);
    }
}
