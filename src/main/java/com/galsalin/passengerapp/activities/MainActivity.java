package com.galsalin.passengerapp.activities;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * The launcher screen. GetNearestDriversService sends its results to the receiver this screen
 * registers here.
 */
public class MainActivity extends Activity {

    public static ResultReceiver getNearestDriversResultReceiver;
}
