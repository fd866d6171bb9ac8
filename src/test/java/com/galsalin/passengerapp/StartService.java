package com.galsalin.passengerapp;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one service under Robolectric as the app's screens would, and prints what its receiver
 * gets. No test: run it with mvn test -Dtest=StartService and the system property intent, in
 * Android's intent URI form (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartService {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = Intent.parseUri(System.getProperty("intent"), Intent.URI_INTENT_SCHEME);
        Utils.clientId = System.getProperty("clientId");
        Utils.profileImage = System.getProperty("profileImage");

        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                System.out.println("result code " + resultCode);
                for (String key : resultData.keySet()) System.out.println(key + ": " + resultData.get(key));
            }
        };
        intent.putExtra(Constants.RECEIVER, receiver);
        MainActivity.getNearestDriversResultReceiver = receiver;
        OrderActivity.trackDriverToPickupResultReceiver = receiver;

        Class<? extends IntentService> service =
                (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildIntentService(service, intent).create().handleIntent();
    }
}
