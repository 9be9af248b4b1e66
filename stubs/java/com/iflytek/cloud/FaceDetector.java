/*
 * Stands in for iFlytek MSC's face detector (com.iflytek.cloud.FaceDetector, not served; its engine
 * is native code). trackNV21 answers in the engine's JSON form:
 *   {"ret":0,"face":[{"position":{"left","top","right","bottom"},"landmark":{name:{"x","y"}...}}]}
 * This engine finds at most one face: the box around the pixels of the frame's luminance (the Y
 * plane of NV21) that differ clearly from the frame's border, in the frame's own coordinates
 * (direction is not applied). It does not find facial features: the 21 landmarks are placed at
 * fixed proportions of that box, so they move with the face but never blink. A frame with nothing
 * on its background gives an empty face list.
 */
package com.iflytek.cloud;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceDetector {
    private static final int THRESHOLD = 48;
    private static final String[] LANDMARK_NAMES = {
            "left_eyebrow_left_corner", "left_eyebrow_middle", "left_eyebrow_right_corner",
            "right_eyebrow_left_corner", "right_eyebrow_middle", "right_eyebrow_right_corner",
            "left_eye_left_corner", "left_eye_right_corner",
            "right_eye_left_corner", "right_eye_right_corner",
            "nose_left", "nose_bottom", "nose_right",
            "mouth_upper_lip_top", "mouth_middle", "mouth_lower_lip_bottom",
            "left_eye_center", "right_eye_center", "nose_top", "mouth_left_corner",
            "mouth_right_corner"
    };
    /** x, y of each landmark as a fraction of the face box, in LANDMARK_NAMES order. */
    private static final float[][] LANDMARK_LAYOUT = {
            {0.20f, 0.30f}, {0.30f, 0.27f}, {0.42f, 0.30f},
            {0.58f, 0.30f}, {0.70f, 0.27f}, {0.80f, 0.30f},
            {0.22f, 0.40f}, {0.40f, 0.40f},
            {0.60f, 0.40f}, {0.78f, 0.40f},
            {0.42f, 0.60f}, {0.50f, 0.63f}, {0.58f, 0.60f},
            {0.50f, 0.72f}, {0.50f, 0.76f}, {0.50f, 0.81f},
            {0.31f, 0.40f}, {0.69f, 0.40f}, {0.50f, 0.42f}, {0.38f, 0.76f},
            {0.62f, 0.76f}
    };

    private boolean destroyed;

    private FaceDetector() {
    }

    /** Fails with a SpeechError when SpeechUtility.createUtility has not run. */
    public static FaceDetector createDetector(Context context, String params) throws SpeechError {
        if (SpeechUtility.getUtility() == null) {
            throw new SpeechError(21001, "engine not initialised: SpeechUtility.createUtility first");
        }
        return new FaceDetector();
    }

    public String trackNV21(byte[] nv21, int width, int height, int isAlign, int direction) {
        JSONObject answer = new JSONObject();
        try {
            if (destroyed || nv21 == null || nv21.length < width * height) {
                answer.put("ret", 10106);
                return answer.toString();
            }
            answer.put("ret", 0);
            JSONArray faces = new JSONArray();
            int[] box = findBox(nv21, width, height);
            if (box != null) {
                faces.put(face(box));
            }
            answer.put("face", faces);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }

    public void destroy() {
        destroyed = true;
    }

    /** left, top, right, bottom of the pixels that differ from the border's mean, or null. */
    private static int[] findBox(byte[] nv21, int width, int height) {
        long sum = 0;
        for (int x = 0; x < width; x++) {
            sum += (nv21[x] & 0xff) + (nv21[(height - 1) * width + x] & 0xff);
        }
        for (int y = 0; y < height; y++) {
            sum += (nv21[y * width] & 0xff) + (nv21[y * width + width - 1] & 0xff);
        }
        int background = (int) (sum / (2L * (width + height)));
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs((nv21[y * width + x] & 0xff) - background) > THRESHOLD) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? null : new int[]{left, top, right + 1, bottom + 1};
    }

    private static JSONObject face(int[] box) throws JSONException {
        JSONObject position = new JSONObject();
        position.put("left", box[0]);
        position.put("top", box[1]);
        position.put("right", box[2]);
        position.put("bottom", box[3]);
        JSONObject landmark = new JSONObject();
        for (int i = 0; i < LANDMARK_NAMES.length; i++) {
            JSONObject point = new JSONObject();
            point.put("x", Math.round(box[0] + LANDMARK_LAYOUT[i][0] * (box[2] - box[0])));
            point.put("y", Math.round(box[1] + LANDMARK_LAYOUT[i][1] * (box[3] - box[1])));
            landmark.put(LANDMARK_NAMES[i], point);
        }
        JSONObject face = new JSONObject();
        face.put("position", position);
        face.put("landmark", landmark);
        return face;
    }
}
