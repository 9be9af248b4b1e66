/*
 * Collects per-frame face landmarks into one shared list and classifies the accumulated sequence
 * as a facial action by looking for oscillations in the landmark coordinates. Collection is gated:
 * setState sets the mode, canCollect says whether frames may be added, and addFace stores a frame
 * after turning the eyebrow points into offsets from eye points. addFace reports true once more
 * than 2000 ms have passed since the last clear. recognizeAction then builds time series from the
 * stored frames and scores them through MathUtil.detectOscillation. clearFaces empties the list,
 * restarts the timer and drops the busy flag.
 */
package com.telmelin.utils.face;

import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FaceCheckUtil {

    /**
     * Created lazily; resetInstance drops it, so the next getInstance starts with an empty list
     * and a new lastResetTime.
     */
    private static FaceCheckUtil instance;


    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}


    /**
     * Frames in arrival order; recognizeAction treats each landmark coordinate across this list as
     * a time series.
     */
    private List<FaceRect> faces = new ArrayList<FaceRect>();
    /**
     * Set by addFace and cleared only by clearFaces; while it is true, canCollect returns true
     * without looking at state or time.
     */
    private boolean busy;
    /**
     * Only the value 3 is consulted, in canCollect.
     */
    private int state;
    /**
     * Restarted by every clearFaces; it is the base for the 500 ms wait in canCollect and the 2000
     * ms result of addFace.
     */
    long lastResetTime = System.currentTimeMillis();

    private FaceCheckUtil() {

    }

    public static FaceCheckUtil getInstance() {
        if (instance == null) {
            instance = new FaceCheckUtil();
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    // 判断两个矩形的位置关系
    public int classifyRect(RectF rect1, RectF rect2) {
        // Returns 2 when rect1 holds rect2 and is at least 1.5 times its area, 1 when rect2 holds
        // rect1 and is at least 5 times its area, 0 when neither holds the other and some edge
        // moved by more than half of rect2's width, and 3 in every other case.
        int type = checkContainment(rect1, rect2);
        if (type == 1) {
            // rect2被rect1包含，此时判断rect1是否比rect2大一定的比例
            double sizeRatioThreshold = 1.5;
            // Example: rect1 (0,0,100,100) and rect2 (10,10,70,70) give 10000 / 3600 ≈ 2.78, which
            // is at least 1.5, so the result is 2.
            double sizeRatio = (rect1.right - rect1.left)
                    * (rect1.bottom - rect1.top) * 1.0 / ((rect2.right - rect2.left) * (rect2.bottom - rect2.top));
            if (sizeRatio >= sizeRatioThreshold)
                return 2;

            return 3;

        } else if (type == -1) {
            // rect1被rect2包含，此时判断rect2是否比rect1大一定的比例
            float sizeRatioThreshold = 5f;
            float sizeRatio = ((rect2.right - rect2.left) * (rect2.bottom - rect2.top))
                    / ((rect1.right - rect1.left) * (rect1.bottom - rect1.top));
            if (sizeRatio >= sizeRatioThreshold)
                return 1;

            return 3;

        } else {
            // 两个都不包含，判断两个矩形的位置差别是否较大
            // 获得两个矩形对应的四条边之间的差值，取最大的数值
            float diffLeft = Math.abs(rect1.left - rect2.left);
            float diffTop = Math.abs(rect1.top - rect2.top);
            float diffRight = Math.abs(rect1.right - rect2.right);
            float diffBottom = Math.abs(rect1.bottom - rect2.bottom);
            float maxDiff = Math.max(diffLeft, diffTop);
            maxDiff = Math.max(maxDiff, diffRight);
            maxDiff = Math.max(maxDiff, diffBottom);
            // 与rect2宽度的1/2比较
            float thresholdDiff = Math.abs(rect2.right - rect2.left) / 2;
            // Example: rect1 (0,0,100,100) and rect2 (60,0,160,100) have a largest edge difference
            // of 60, and half of rect2's width is 50, so the result is 0.
            if (maxDiff > thresholdDiff) {
                return 0;
            } else {
                return 3;
            }
        }
    }


    // 判断包含关系
    public int checkContainment(RectF rect1, RectF rect2) {
        // 若rect1包含rect2，返回1；rect2包含rect1，返回-1；两个都不包含，返回0
        if (rect1.left <= rect2.left && rect1.top <= rect2.top && rect1.right >= rect2.right
                && rect1.bottom >= rect2.bottom)
            return 1;

        // Identical rectangles already pass the first test and return 1, so classifyRect sees an
        // area ratio of 1 and answers 3.
        if (rect2.left <= rect1.left && rect2.top <= rect1.top && rect2.right >= rect1.right
                && rect2.bottom >= rect1.bottom)
            return -1;

        return 0;
    }

    public boolean canCollect() {
        // When not busy and state is not 3, the collected faces are discarded, so switching mode
        // starts a fresh series. With state 3, collecting waits until more than 500 ms have passed
        // since the last clear.
        if (!busy) {
            // 状态不为3时清空已收集的人脸；状态为3时距上次清空需超过500ms
            if (state != 3) {
                clearFaces();
                return false;
            } else {
                if (System.currentTimeMillis() - lastResetTime <= 500) {
                    return false;
                }
            }
        }

        return true;
    }


    public boolean addFace(FaceRect faceRect) {
        boolean rst = true;

        // Marking busy makes canCollect return true from here until the next clearFaces.
        busy = true;

        // Beyond 10000 frames the list is wiped instead, and rst stays true.
        if (faces.size() > 10000) {
            busy = false;
            clearFaces();
        } else {
            // 坐标预处理
            Point[] landmarks = faceRect.getLandmarks();
            if (landmarks != null) {
                // 眉毛各点减去对应的眼部点，得到相对坐标
                for (int j = 0; j < landmarks.length; j++) {
                    Point landmark = landmarks[j];
                    // The normalized flag keeps a frame from being offset twice if it is added
                    // again. This step needs at least 18 landmarks.
                    if (!faceRect.isNormalized()) {
                        if (j == 0) {
                            // The reference points 6–9, 16 and 17 are never changed in this loop,
                            // so subtracting them in index order gives the same result as using a
                            // snapshot.
                            landmark.x -= landmarks[6].x;
                            landmark.y -= landmarks[6].y;
                        } else if (j == 2) {
                            landmark.x -= landmarks[7].x;
                            landmark.y -= landmarks[7].y;
                        } else if (j == 3) {
                            landmark.x -= landmarks[8].x;
                            landmark.y -= landmarks[8].y;
                        } else if (j == 5) {
                            landmark.x -= landmarks[9].x;
                            landmark.y -= landmarks[9].y;
                        } else if (j == 1) {
                            landmark.x -= landmarks[16].x;
                            landmark.y -= landmarks[16].y;
                        } else if (j == 4) {
                            landmark.x -= landmarks[17].x;
                            landmark.y -= landmarks[17].y;
                        }
                    }


                }
                // Set even when the frame was already normalized, so the flag means these offsets
                // have been applied once.
                faceRect.setNormalized(true);
            }

            faces.add(faceRect);

            // True only after more than 2000 ms of collection since the last clear.
            rst = System.currentTimeMillis() - lastResetTime > 2000;
        }
        return rst;
    }

    public void clearFaces() {
        // Locking on the list only orders this clear against other blocks that lock the same list;
        // addFace and recognizeAction do not take this lock.
        synchronized (faces) {
            faces.clear();
            lastResetTime = System.currentTimeMillis();
            busy = false;
        }
    }

    public void setState(@State int state) {
        this.state = state;

    }


    public int recognizeAction(int resultState) {

        Log.i("FaceCheck", "faces size:" + faces.size());
        List<List<Integer>> left_eyebrow_y_temp = new ArrayList<List<Integer>>();
        List<List<Integer>> eye_x_temp = new ArrayList<List<Integer>>();
        List<List<Integer>> eye_y_temp = new ArrayList<List<Integer>>();

        List<Integer> eye_width_temp = new ArrayList<Integer>();

        // Six series each: the y of points 0–5, and the x and y of points 10–15. One extra series
        // holds the y distance from point 13 to point 15 for each frame.
        for (int m = 0; m < 6; m++) {
            left_eyebrow_y_temp.add(m, new ArrayList<Integer>());
            eye_x_temp.add(m, new ArrayList<Integer>());
            eye_y_temp.add(m, new ArrayList<Integer>());
        }

        for (int i = 0; i < faces.size(); i++) {
            FaceRect faceRect = faces.get(i);
            Point[] landmarks = faceRect.getLandmarks();
            if (landmarks != null) {
                for (int j = 0; j < 6; j++) {

                    left_eyebrow_y_temp.get(j).add(landmarks[j].y);

                    eye_x_temp.get(j).add(landmarks[j + 10].x);
                    eye_y_temp.get(j).add(landmarks[j + 10].y);
                }
                int eye_width = landmarks[15].y - landmarks[13].y;
                eye_width_temp.add(eye_width);
            }
        }

        int browJumpCount = 0;
        int eyeOpenCount = 0;
        int linkEyeCloseCount = 0;
        int swingHeadCount = 0;
        // Each count is the number of the six series that oscillate under that count's window and
        // amplitude settings, capped at 3.
        for (int m = 0; m < 6; m++) {
            if (browJumpCount < 3 && MathUtil.getInstance().detectOscillation(left_eyebrow_y_temp.get(m), 50, 3,
                    true, 1)) {
                browJumpCount++;
            }

            if (eyeOpenCount < 3 && MathUtil.getInstance().detectOscillation(eye_x_temp.get(m), 300, 15,
                    false, 1)) {
                eyeOpenCount++;
            }
            if (swingHeadCount < 3 && MathUtil.getInstance().detectOscillation(eye_x_temp.get(m), 50, 10,
                    false, 2)) {
                swingHeadCount++;
            }

            if (linkEyeCloseCount < 3 && MathUtil.getInstance().detectOscillation(eye_y_temp.get(m), 20, 10,
                    false, 2)) {
                linkEyeCloseCount++;
            }
        }

        // 先判断指定的动作
        switch (resultState) {
            // The requested action is tested first with strict rules. If it fails, the general
            // order below may still return it or a different action.
            case 1:
                if (eyeOpenCount >= 3) {
                    return 1;
                }
                break;
            case 2:
                if (browJumpCount >= 3 && linkEyeCloseCount < 3 && swingHeadCount < 3) {
                    return 2;
                }
                break;
            case 3:
                if (MathUtil.getInstance().detectOscillation(eye_width_temp, 100, 12, false, 1)) {
                    return 3;
                }
                break;
            default:
                break;
        }

        // 否则依次判断其余动作
        if (MathUtil.getInstance().detectOscillation(eye_width_temp, 100, 12, false, 1)) {
            return 3;
        } else if (eyeOpenCount >= 3) {
            return 1;
        } else if (browJumpCount >= 1 && linkEyeCloseCount < 3 && swingHeadCount < 3) {
            // In the fallback a single brow series is enough. Example: request 2 with
            // browJumpCount 2 fails the strict test, but it returns 2 here if the eye-width series
            // does not oscillate and eyeOpenCount is below 3.
            return 2;
        } else if (linkEyeCloseCount >= 3) {
            return 4;
        }

        return 0;
    }


}
