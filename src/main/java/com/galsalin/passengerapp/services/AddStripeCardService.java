/*
 * Registers a card token for the current client by posting it, wrapped in the usual request
 * envelope, to the server's add-card endpoint. onHandleIntent reads the receiver and the "token"
 * extra, fills the inner object and the envelope, and makes the blocking post on the worker
 * thread. deliverResultToReceiver returns the raw response string to the caller.
 */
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

public class AddStripeCardService extends IntentService {
	private static final String TAG = "AddStripeCardService";
	protected ResultReceiver mReceiver;

	public AddStripeCardService(String name) {
		super(TAG);
	}

	public AddStripeCardService() {
		super("AddStripeCardService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		// When the token extra is missing this is null, and the CardToken key is then left out of
		// the request.
		String token = intent.getStringExtra("token");

		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("Message", "Add a card");
			jsonObject1.put("ClientId", Utils.getClientId());
			jsonObject1.put("CardToken", token);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "AddStripeCardPayload");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/stripe/addCard", payload);

		// This runs only after the post returns, so the receiver sees nothing until the HTTP call
		// has finished.
		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The code is SUCCESS_RESULT for every response, so the receiver has to read the outcome
		// from the bundled "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
