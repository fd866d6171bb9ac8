/*
 * Requests a password reset email. The worker reads an email address and the caller's
 * ResultReceiver from the intent and wraps the address in a SendResetPasswordEmail payload inside
 * the shared envelope. It posts this to /passenger/sendResetPasswordEmail and sends the reply,
 * plus the address, back through the receiver.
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

public class SendResetPasswordEmailService extends IntentService {

    private static final String TAG = "SendResetPasswordEmailIS";

    protected ResultReceiver mReceiver;

    public SendResetPasswordEmailService(String name) {
        super(name);
    }

    public SendResetPasswordEmailService() { super(TAG); }

    @Override
    protected void onHandleIntent(Intent intent) {

        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        // If the email extra is missing, put drops the Email key because it was given null, yet
        // the request is still posted.
        String email = intent.getStringExtra("email");


        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("Email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            ordObj.put("SenderId", "null");
            ordObj.put("PayloadType", "SendResetPasswordEmail");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/sendResetPasswordEmail", ordObj);

        // The address travels back with the result, so the receiver gets both from one Bundle.
        deliverResultToReceiver(result, email);

    }

    /**
     * SUCCESS_RESULT is sent for every reply; only the result string distinguishes outcomes.
     */
    private void deliverResultToReceiver(String result, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("email", email);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
