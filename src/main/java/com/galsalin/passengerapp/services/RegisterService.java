/*
 * Creates a passenger account. The IntentService worker reads the caller's ResultReceiver and the
 * sign-up fields from the intent, nests them in a Register payload inside the common message
 * envelope, and posts it to /passenger/addPassenger. The server's string reply then goes back
 * through the receiver. Intents are handled one at a time on that worker, and each request
 * overwrites mReceiver before using it.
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

public class RegisterService extends IntentService {

    private static final String TAG = "PassengerRegisterIS";

    protected ResultReceiver mReceiver;

    public RegisterService(String name) {
        super(name);
    }

    public RegisterService() { super("PassengerRegisterIS"); }

    @Override
    protected void onHandleIntent(Intent intent) {
        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        // This check comes before any work, so deliverResultToReceiver, which dereferences
        // mReceiver, is only reached with a receiver set.
        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }


        String firstName = intent.getStringExtra("firstName");
        String lastName = intent.getStringExtra("lastName");
        String email = intent.getStringExtra("email");
        String password = intent.getStringExtra("password");
        String mobile = intent.getStringExtra("mobile");


        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("FirstName", firstName);
            payloadObj.put("LastName", lastName);
            payloadObj.put("Email", email);
            payloadObj.put("Password", password);
            payloadObj.put("Mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            // SenderId is the four-letter string null, not a JSON null.
            ordObj.put("SenderId", "null");
            ordObj.put("PayloadType", "Register");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/addPassenger", ordObj);


        deliverResultToReceiver(result);

    }

    /**
     * Sends SUCCESS_RESULT for every reply, so the receiver has to inspect the result string to
     * tell success from failure.
     */
    private void deliverResultToReceiver(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }

}
