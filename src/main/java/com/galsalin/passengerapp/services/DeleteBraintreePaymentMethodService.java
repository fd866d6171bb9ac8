/*
 * Removes a stored payment method for the current client by posting its token to the server's
 * delete-payment-method endpoint. onHandleIntent reads the receiver and the token, builds the
 * inner object and the envelope, and posts them. deliverResultToReceiver returns the raw response
 * through mReceiver.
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

public class DeleteBraintreePaymentMethodService extends IntentService {
	private static final String TAG = "DeleteBraintreePaymentMethodIS";
	protected ResultReceiver mReceiver;

	public DeleteBraintreePaymentMethodService(String name) {
		super(TAG);
	}

	public DeleteBraintreePaymentMethodService() {
		super("DeleteBraintreePaymentMethodService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}
		// The token is read through getExtras(). If the intent has no token, PaymentMethodToken is
		// left out of the request.
		String token = intent.getExtras().getString("token");

		JSONObject payload1 = new JSONObject();
		try {
			payload1.put("OperatorUserId", "Arendtecltd");
			payload1.put("ClientId", Utils.getClientId());
			payload1.put("PaymentMethodToken", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "DeleteBraintreePaymentMethod");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", payload1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/payment/deleteBraintreePaymentMethod", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// SUCCESS_RESULT is sent for every response, so the receiver must look at the "result"
		// string to know whether the deletion succeeded.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
