package com.galsalin.passengerapp.activities;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * The order screen. TrackDriverToPickupService sends its results to the receiver this screen
 * registers here.
 */
public class OrderActivity extends Activity {

    public static ResultReceiver trackDriverToPickupResultReceiver;
}
