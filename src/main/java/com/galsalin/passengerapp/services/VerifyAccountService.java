/*
 * Runs on the IntentService worker thread and sends a client id and password to the server for
 * account verification. It reads the caller's ResultReceiver from the intent and nests the
 * operator login, client id and password as the Payload of a VerifyClientAccount envelope. It then
 * posts that envelope to /passenger/verifyAccount and hands the raw response back under "result".
 * onHandleIntent stores the receiver in mReceiver before deliverResultToReceiver reads it, so that
 * order must hold.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.FlavourConstants;
import com.galsalin.passengerapp.utils.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

// Helper class for verifying client account
public class VerifyAccountService extends IntentService {

    protected ResultReceiver mReceiver;

    private static final String TAG = "VerifyAccountIS";

    public VerifyAccountService(String name) {
        super(name);
    }

    /**
     * Android creates services through a no-argument constructor, so this one must exist; TAG
     * becomes the worker thread's name.
     */
    public VerifyAccountService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mReceiver = intent.getParcelableExtra(Constants.RECEIVER);

        // Returning here skips the network call entirely when nobody can receive the answer.
        if (mReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        // Get the clientId passed to this service through an extra.
        String clientId = intent.getStringExtra("clientId");
        // A missing extra gives null, and JSONObject.put with a null value drops the key, so the
        // payload then simply lacks that field.
        String password = intent.getStringExtra("password");

        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("OperatorUserId", FlavourConstants.taxiOperatorId);
            jsonData.put("ClientId", clientId);
            jsonData.put("Password", password);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }

        JSONObject jsonData2 = new JSONObject();
        try {
            jsonData2.put("Initiator", "Passenger");
            jsonData2.put("SenderId", "null");
            jsonData2.put("PayloadType", "VerifyClientAccount");
            jsonData2.put("Message", Constants.AppNameAndVersion);
            jsonData2.put("Version", Constants.AppNameAndVersion);
            jsonData2.put("Payload", jsonData);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        String response = HttpRequests.HttpPostRequests("/passenger/verifyAccount", jsonData2);

        deliverResultToReceiver(response);
    }

    /**
     * Always sends SUCCESS_RESULT, whatever the response says; the receiver must read the "result"
     * string to learn the outcome.
     */
    private void deliverResultToReceiver(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("result", message);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
