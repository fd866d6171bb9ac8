/*
 * Sends a client's verification code to the server from the IntentService worker thread, handling
 * one intent at a time. The ResultReceiver found under Constants.RECEIVER is kept in mReceiver.
 * The operator login, client id and code become the Payload of a VerifyClientPhoneNumber envelope,
 * and the body returned by the post to /passenger/verifyClientPhoneNumber is passed back unparsed.
 * The receiver check comes first, so no request is made unless there is somewhere to send its
 * result.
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

// Helper class for verifying client phone number
public class VerifyPhoneNumberService extends IntentService {

    protected ResultReceiver mReceiver;

    private static final String TAG = "VerifyPhoneNumberIS";

    public VerifyPhoneNumberService(String name) {
        super(name);
    }

    /**
     * The framework instantiates the service with this no-argument form; the other constructor
     * only lets a caller pick the worker thread name.
     */
    public VerifyPhoneNumberService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mReceiver = intent.getParcelableExtra(Constants.RECEIVER);

        if (mReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        // Get the clientId passed to this service through an extra.
        String clientId = intent.getStringExtra("clientId");
        String verificationCode = intent.getStringExtra("verificationCode");

        JSONObject jsonData = new JSONObject();

        // If a put throws, the trace is printed and the request still goes out with the fields
        // added before it.
        try {
            jsonData.put("OperatorUserId", FlavourConstants.taxiOperatorId);
            jsonData.put("ClientId", clientId);
            jsonData.put("VerificationCode", verificationCode);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }

        JSONObject jsonData2 = new JSONObject();
        try {
            jsonData2.put("Initiator", "Passenger");
            // SenderId carries the four-letter text "null", not a JSON null.
            jsonData2.put("SenderId", "null");
            jsonData2.put("PayloadType", "VerifyClientPhoneNumber");
            jsonData2.put("Message", Constants.AppNameAndVersion);
            jsonData2.put("Version", Constants.AppNameAndVersion);
            jsonData2.put("Payload", jsonData);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        String response = HttpRequests.HttpPostRequests("/passenger/verifyClientPhoneNumber", jsonData2);

        deliverResultToReceiver(response);
    }

    /**
     * The result code is fixed at SUCCESS_RESULT; whether the code was accepted shows only in the
     * "result" string.
     */
    private void deliverResultToReceiver(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("result", message);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
