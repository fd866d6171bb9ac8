/*
 * Changes a client's stored mobile number. The worker reads the client id, the new number and the
 * caller's ResultReceiver from the intent, then builds an UpdateClientMobile payload inside the
 * common envelope. It posts this to /passenger/updateMobile and forwards the server's reply string
 * to the receiver.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMobileNumberService extends IntentService {

    private static final String TAG = "UpdateMobileNumberIS";

    protected ResultReceiver mReceiver;

    public UpdateMobileNumberService(String name) {
        super(name);
    }

    public UpdateMobileNumberService() { super(TAG); }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Every request replaces mReceiver. IntentService runs one intent at a time on a single
        // worker thread, so the value set here is the one deliverResultToReceiver uses.
        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        String clientId = intent.getStringExtra("clientId");
        String mobile = intent.getStringExtra("mobile");


        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("ClientId", clientId);
            payloadObj.put("Mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            // The envelope names no real sender; the client id travels only inside the payload as
            // ClientId.
            ordObj.put("SenderId", "null");
            ordObj.put("PayloadType", "UpdateClientMobile");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/updateMobile", ordObj);

        deliverResultToReceiver(result);
    }

    /**
     * Only the result string is returned, with the fixed SUCCESS_RESULT code; the client id and
     * number are not echoed.
     */
    private void deliverResultToReceiver(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
