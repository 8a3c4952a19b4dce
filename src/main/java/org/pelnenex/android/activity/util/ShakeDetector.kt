package org.pelnenex.android.activity.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.Toast
import kotlin.math.sqrt

/**
 * A mechanism for detecting whether the device is shaken.
 */
class ShakeDetector(
    private val applicationContext: Context,
    private val onShakeDetected: () -> Unit
) : SensorEventListener {
    /**
     * The sensor manager is used for detecting the existence of an accelerometer.
     */
    private var sensorManager: SensorManager? = null

    /**
     * A decaying sum of the change in the magnitude between events from the
     * accelerometer. This gives a rough estimate of how quickly the device is being shaken.
     */
    private var filteredDelta = 0f

    /**
     * The current acceleration magnitude reported by the accelerometer.
     */
    private var currentMagnitude = 0f

    /**
     * The previous acceleration magnitude reported by the accelerometer.
     */
    private var previousMagnitude = 0f

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Do nothing.
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The values are the x, y and z axes in m/s². The magnitude includes gravity, about 9.81
        // at rest.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        previousMagnitude = currentMagnitude
        currentMagnitude = sqrt((x * x + y * y + z * z).toDouble()).toFloat()

        // The change since the previous event is accumulated into a decaying sum.
        val delta = currentMagnitude - previousMagnitude
        // A steady delta d pushes the sum towards 10d. Starting from 10, a delta of 3 gives
        // exactly 12, which does not fire, but 3.1 gives 12.1, which does.
        filteredDelta = 0.90f * filteredDelta + delta
        if (filteredDelta > MAGNITUDE_THRESHOLD) {
            // This fires on every event while the sum stays above the threshold, so one shake can
            // call back more than once.
            onShakeDetected()
        }
    }

    fun start() {
        sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sensorManager?.registerListener(
                this,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
            // Seeding the magnitudes with gravity keeps the first delta near zero for a device at
            // rest. The seeded sum of 10 decays by 10% per event.
            this.filteredDelta = THRESHOLD_OF_ACCEPTANCE
            this.currentMagnitude = SensorManager.GRAVITY_EARTH
            this.previousMagnitude = SensorManager.GRAVITY_EARTH
        } else {
            // No listener is registered here, so stop() does nothing.
            Toast.makeText(applicationContext, ACCELEROMETER_SENSOR_MISSING_MESSAGE, Toast.LENGTH_SHORT).show()
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    companion object {
        /**
         * The initial value of the filtered change in magnitude.
         */
        private const val THRESHOLD_OF_ACCEPTANCE = 10.0f

        /**
         * The strength of the magnitude to detect shake (the larger, the harder).
         */
        private const val MAGNITUDE_THRESHOLD = THRESHOLD_OF_ACCEPTANCE + 2.0f

        /**
         * The message indicating that an accelerometer doesn't exist.
         */
        private const val ACCELEROMETER_SENSOR_MISSING_MESSAGE = "Accelerometer sensor is not available"
    }
}
