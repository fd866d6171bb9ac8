package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a Stripe card token to be made this client's default card and returns the response text to
 * the caller's receiver.
 */
public class MakeStripeCardDefaultService extends IntentService {

	private static final String TAG = "MakeStripeCardDefaultService";

	protected ResultReceiver mReceiver;
	
	public MakeStripeCardDefaultService(String name) {
		// Used to name the worker thread, important only for debugging.
		super("MakeStripeCardDefaultService");
	}

	public MakeStripeCardDefaultService() {
		// Used to name the worker thread, important only for debugging.
		super("MakeStripeCardDefaultService");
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

		// A missing token extra gives null, which removes CardToken from the payload.
		String cardToken = intent.getStringExtra("token");

		JSONObject payload = new JSONObject();
		try {
			payload.put("OperatorUserId", "Exampleoperatorltd");
			payload.put("Message", "Add a card");
			// A null client id removes this key, and SenderId below, from the request.
			payload.put("ClientId", Utils.getClientId());
			payload.put("CardToken", cardToken);

		} catch (JSONException e) {
			// A failed put is only logged; the request is still sent.
			e.printStackTrace();
		}

		JSONObject object = new JSONObject();
		try {
			object.put("Initiator", "Passenger");
			object.put("SenderId", Utils.getClientId());
			object.put("PayloadType", "MakeStripeCardDefaultPayload");
			object.put("Message", "Android v10.7.4");
			object.put("Version", "Android v10.7.4");
			object.put("Payload", payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String results = HttpRequests.HttpPostRequests("/stripe/makeCardDefault",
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
