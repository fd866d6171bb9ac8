/*
 * Completes a password reset. The worker takes the email, reset code and new password from the
 * intent and posts them as a ResetPassword payload to /passenger/resetPassword. The server's reply
 * goes to the ResultReceiver supplied in the same intent. A missing string extra is null, and
 * JSONObject.put removes a key given null, so absent fields are simply left out of the payload.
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

public class ResetPasswordService extends IntentService {

    private static final String TAG = "ResetPasswordIS";

    protected ResultReceiver mReceiver;

    public ResetPasswordService(String name) {
        super(name);
    }

    public ResetPasswordService() { super(TAG); }

    @Override
    protected void onHandleIntent(Intent intent) {

        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        String email = intent.getStringExtra("email");
        String resetCode = intent.getStringExtra("resetCode");
        String newPassword = intent.getStringExtra("newPassword");


        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("Email", email);
            payloadObj.put("ResetCode", resetCode);
            payloadObj.put("NewPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            ordObj.put("SenderId", "null");
            ordObj.put("PayloadType", "ResetPassword");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/resetPassword", ordObj);

        // The email is returned alongside the result, so the receiver can link the reply to the
        // account it asked about.
        deliverResultToReceiver(result, email);

    }

    /**
     * Always reports SUCCESS_RESULT, so the result string is the only sign of how the reset went.
     */
    private void deliverResultToReceiver(String result, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("email", email);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
