/*
 * Parses a JSON face-detection response into FaceRect objects. A missing or non-zero "ret", empty
 * input, or a parse failure before the array is sized gives null. Later failures are logged, and
 * whatever has been filled so far is returned.
 */
package com.telmelin.utils.face;

import android.graphics.Point;
import android.text.TextUtils;

import com.dalbenix.base.tools.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ParseResult {
    /**
     * Array position becomes the landmark index. FaceCheckUtil relies on this order: 0–5 eyebrows,
     * 6–9 eye corners, 16–17 eye centres.
     */
    private final static String[] landmarkNames = new String[]{
            "left_eyebrow_left_corner", "left_eyebrow_middle", "left_eyebrow_right_corner",
            "right_eyebrow_left_corner", "right_eyebrow_middle", "right_eyebrow_right_corner",
            "left_eye_left_corner", "left_eye_right_corner",
            "right_eye_left_corner", "right_eye_right_corner",
            "nose_left", "nose_bottom", "nose_right",
            "mouth_upper_lip_top", "mouth_middle", "mouth_lower_lip_bottom",
            "left_eye_center", "right_eye_center", "nose_top", "mouth_left_corner",
            "mouth_right_corner"
    };

    public static FaceRect[] parseFaces(String results) {
        FaceRect[] faceRects = null;
        if (!TextUtils.isEmpty(results)) {
            try {
                JSONTokener tokener = new JSONTokener(results);
                JSONObject faceDetectResponse = new JSONObject(tokener);

                // 识别失败
                if (faceDetectResponse.optInt("ret") != 0) {
                    // optInt yields 0 when "ret" is absent, so a response without that key is
                    // still parsed.
                    return null;
                }


                JSONArray faceArray = faceDetectResponse.getJSONArray("face");
                // Sized before filling, so a later failure leaves null entries after the last face
                // that was built.
                faceRects = new FaceRect[faceArray.length()];

                for (int i = 0; i < faceArray.length(); i++) {
                    JSONObject face = faceArray.getJSONObject(i);
                    JSONObject position = face.getJSONObject("position");

                    faceRects[i] = new FaceRect();


                    faceRects[i].getRect().left = position.getInt("left");
                    faceRects[i].getRect().top = position.getInt("top");
                    faceRects[i].getRect().right = position.getInt("right");
                    faceRects[i].getRect().bottom = position.getInt("bottom");
                    try {
                        // A missing or malformed landmark object only affects this face; its array
                        // may keep null points after the failing name.
                        JSONObject landmarks = faceArray.getJSONObject(i).getJSONObject("landmark");
                        int len = landmarks.length();
                        faceRects[i].setLandmarks(new Point[len]);
                        for (int j = 0; j < len; j++) {
                            // The number of points comes from the object's key count, but the
                            // names are looked up in fixed order, so keys outside the list are
                            // never read.
                            JSONObject coordinateJson = landmarks.getJSONObject(landmarkNames[j]);
                            faceRects[i].getLandmarks()[j] = new Point(coordinateJson.getInt("x"), coordinateJson.getInt("y"));
                        }
                    } catch (JSONException e) {
                        Logger.e(e);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a missing "position" or a non-integer coordinate, is
                // logged, and the array built so far is returned.
                Logger.e(e);
            }
        }
        return faceRects;
    }
}
