/*
 * Registers the device's push token with the server on a background worker and hands the server's
 * reply back to the caller. The ResultReceiver, token, registration id and user name all arrive as
 * intent extras. The handler builds a registration object, posts it with the registration id in
 * the query string, and forwards the returned string through deliverResultToReceiver.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPushNotificationClient extends IntentService {

    private static final String TAG = "RegisterPushNotificationClientIS";

    protected ResultReceiver mReceiver;

    public RegisterPushNotificationClient() {
        super("RegisterPushNotificationClientIS");
    }


    public RegisterPushNotificationClient(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
        // Without a receiver there is nowhere to report, so the request is dropped before any
        // network call.
        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        String token = intent.getStringExtra("token");
        String registrationId = intent.getStringExtra("registrationId");
        String clientId = intent.getStringExtra("username");

        // This set is always empty, so Tags goes out as an empty JSON array.
        HashSet<String> tags = new HashSet<>();

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("Operator", "Exampleoperator");
            obj1.put("Platform", "gcm");
            obj1.put("Handle", token);
            obj1.put("Username", clientId);
            obj1.put("Tags", new JSONArray(tags));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing registrationId extra is concatenated as the text null.
        String resultNtf = HttpRequests.HttpPostRequests("/registerController/register?id="+registrationId,obj1);

        deliverResultToReceiver(resultNtf);
    }

    /**
     * Always sends SUCCESS_RESULT, so the receiver must read the result string to tell outcomes
     * apart.
     */
    private void deliverResultToReceiver(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("result", s);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);

    }
}
