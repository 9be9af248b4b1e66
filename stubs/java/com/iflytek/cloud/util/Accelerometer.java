/*
 * Stands in for iFlytek MSC's accelerometer helper (com.iflytek.cloud.util.Accelerometer, not
 * served): from the device's gravity sensor it keeps which way the device is turned, 0 upright,
 * 1 turned to the left, 2 upside down, 3 turned to the right. With no reading it stays 0.
 */
package com.iflytek.cloud.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Accelerometer {
    private static int direction = 0;
    private final SensorManager sensorManager;
    private final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            if (Math.abs(y) >= Math.abs(x)) {
                direction = y >= 0 ? 0 : 2;
            } else {
                direction = x > 0 ? 1 : 3;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public Accelerometer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(listener);
    }

    public static int getDirection() {
        return direction;
    }
}
