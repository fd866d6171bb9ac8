/*
 * Fetches the server's customer record for the current client from the payment endpoint.
 * onHandleIntent sends only operator and client id inside a "GetBraintreeCustomer" envelope, and
 * deliverResultToReceiver returns the raw response through mReceiver, so the receiver has to parse
 * it.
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

public class GetBraintreeCustomerService extends IntentService {
	private static final String TAG = "GetBraintreeTokenIS";
	protected ResultReceiver mReceiver;

	public GetBraintreeCustomerService(String name) {
		super(TAG);
	}

	public GetBraintreeCustomerService() {
		super("GetBraintreeCustomerService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		// The inner object carries only identity fields, so the client id must already be known.
		// If Utils.getClientId() returns null, the ClientId key is left out.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("OperatorUserId", "Arendtecltd");
			jsonObject.put("ClientId", Utils.getClientId());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "GetBraintreeCustomer");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/payment/getBraintreeCustomer", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The code is SUCCESS_RESULT for every reply, so the receiver has to read the outcome and
		// the customer data from the "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
