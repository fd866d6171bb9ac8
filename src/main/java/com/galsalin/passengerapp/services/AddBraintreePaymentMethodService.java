/*
 * Adds a payment method for the current client by sending a nonce taken from the starting intent
 * to the server. onHandleIntent runs on the service's worker thread and handles one intent at a
 * time. It puts operator, client id and nonce under "Payload" inside an envelope that carries
 * sender, payload type and version, and posts the envelope. deliverResultToReceiver then returns
 * the raw response through the receiver saved in mReceiver.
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

public class AddBraintreePaymentMethodService extends IntentService {
	private static final String TAG = "AddBraintreePaymentMethodIS";
	/**
	 * Overwritten from every incoming intent and read later by deliverResultToReceiver, so it has
	 * to be set before any reply is sent.
	 */
	protected ResultReceiver mReceiver;

	public AddBraintreePaymentMethodService(String name) {
		super(TAG);
	}

	public AddBraintreePaymentMethodService() {
		super("AddBraintreePaymentMethodService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}
		// If the intent has no nonce, putting a null value removes the PaymentMethodNonce key from
		// the object instead of sending a JSON null.
		String nonce = intent.getExtras().getString("nonce");

		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("ClientId", Utils.getClientId());
			jsonObject1.put("PaymentMethodNonce", nonce);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "AddBraintreePaymentMethod");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/payment/addBraintreePaymentMethod", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The result code is SUCCESS_RESULT whatever the server answered, so the receiver has to
		// judge the outcome from the "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
