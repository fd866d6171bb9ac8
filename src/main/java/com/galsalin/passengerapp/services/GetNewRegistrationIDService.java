package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.Nullable;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a registration token to the server and returns the response text to the caller's receiver.
 */
public class GetNewRegistrationIDService extends IntentService {

	private final static String TAG = "GetNewRegistrationIDIS";

	protected ResultReceiver mReceiver;

	public GetNewRegistrationIDService() {
		// Used to name the worker thread, important only for debugging.
		super("GetNewRegistrationIDIS");
	}

	public GetNewRegistrationIDService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

		// Check to see if a receiver was attached to the intent
		if(mReceiver == null)
		{
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		String registrationToken = intent.getStringExtra("token");

		JSONObject json = new JSONObject();
		try  {
			json.put("Operator", "Exampleoperatorltd");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The token goes into the query string unescaped, and a missing extra becomes the text
		// null. The JSON body carries only the operator.
		String results = HttpRequests.HttpPostRequests("/registerController/newRegistrationId?handle=" + registrationToken, json);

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
