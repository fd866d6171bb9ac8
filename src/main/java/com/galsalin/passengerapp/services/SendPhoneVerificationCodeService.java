/*
 * Asks the server to send a phone verification code for a client. The worker reads the client id
 * and the caller's ResultReceiver from the intent and wraps the id in a SendPhoneVerificationCode
 * payload. After posting it, the worker returns the server reply together with the same client id
 * through the receiver.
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

public class SendPhoneVerificationCodeService extends IntentService {

    private static final String TAG = "SendPhoneVerificationCodeIS";

    protected ResultReceiver mReceiver;

    public SendPhoneVerificationCodeService(String name) {
        super(name);
    }

    public SendPhoneVerificationCodeService() { super(TAG); }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The receiver must be attached under this extra key; without it the request ends here and
        // nothing is posted.
        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        String clientId = intent.getStringExtra("clientId");

        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("ClientId", clientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            ordObj.put("SenderId", "null");
            ordObj.put("PayloadType", "SendPhoneVerificationCode");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/toSendPhoneNumberVerificationCodeUseThisApi", ordObj);

        // Passing the client id back lets the receiver pair the reply with the client it requested
        // the code for.
        deliverResultToReceiver(result, clientId);

    }

    /**
     * The result code is fixed at SUCCESS_RESULT, whatever the post returned.
     */
    private void deliverResultToReceiver(String result, String clientId) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("clientId", clientId);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
