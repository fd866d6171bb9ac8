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

/**
 * Sends the email and password to the login endpoint and returns the response text to the caller's
 * receiver.
 */
public class LoginService extends IntentService {

	private final static String TAG = "PassengerLoginIS";
	
	protected ResultReceiver mReceiver;

    public LoginService(String name) {
        // Used to name the worker thread, important only for debugging.
        super(name);
    }

	public LoginService() {
		// Used to name the worker thread, important only for debugging.
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		
		// Check to see if a receiver was attached to the intent
		if(mReceiver == null)
		{
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}
		
		String email = intent.getStringExtra("email");
		String password = intent.getStringExtra("password");
		
		JSONObject payload = new JSONObject();
		try {
			payload.put("OperatorUserId", "Exampleoperatorltd");
			// A missing email or password extra removes its key from the payload instead of
			// sending JSON null.
			payload.put("Email", email);
			payload.put("Password", password);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
    	JSONObject obj = new JSONObject();
    	try {
			obj.put("Initiator", "Passenger");
			// SenderId is the literal string "null" here, not Utils.getClientId().
			obj.put("SenderId", "null");
			obj.put("PayloadType", "Login");
			obj.put("Message", "Android v10.7.4");
			obj.put("Version", "Android v10.7.4");
			obj.put("Payload", payload);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
	    	String results = HttpRequests.HttpPostRequests("/passenger/login", obj);
	    	
        deliverResultToReceiver(results);	
    }
	
	// Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
    	Bundle bundle = new Bundle();
    	bundle.putString("result", results);
    	// The result code is always 0; the body is under "result".
    	mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
