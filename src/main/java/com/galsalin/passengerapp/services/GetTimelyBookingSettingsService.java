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
 * Fetches the timely booking settings for the operator and returns the response text to the
 * caller's receiver. No client id is read.
 */
public class GetTimelyBookingSettingsService extends IntentService {

	private static final String TAG = "GetTimelyBookingSettingsIS";

	protected ResultReceiver mReceiver;
	
	public GetTimelyBookingSettingsService(String name) {
		// Used to name the worker thread, important only for debugging.
		super("GetTimelyBookingSettingsIS");
	}

	public GetTimelyBookingSettingsService() {
		// Used to name the worker thread, important only for debugging.
		super("GetTimelyBookingSettingsService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

		// Check to see if a receiver was attached to the intent
		if (mReceiver == null) {
			Log.wtf(TAG,
					"No receiver received. There is nowhere to send the results.");
			return;
		}

		JSONObject payload = new JSONObject();
		try {
			// The operator id is the only payload field.
			payload.put("OperatorUserId", "Exampleoperatorltd");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject object = new JSONObject();
		try {
			// Both are the four-letter string "null", not JSON null; putting a Java null would
			// remove the keys instead.
			object.put("OrderId", "null");
			object.put("SenderId", "null");
			object.put("PayloadType", "GetTimelyBookingSettings");
			object.put("Initiator", "Passenger");
			object.put("Message", "Android v10.7.4");
			object.put("Version", "Android v10.7.4");
			object.put("Payload", payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String results = HttpRequests.HttpPostRequests("/operator/getTimelyBookingSettings",
				object);

		deliverResultToReceiver(results);

	}

	// Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
		Bundle bundle = new Bundle();
		bundle.putString("result", results);
		// The result code is always 0; callers read the body from "result".
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}

}
