/*
 * Requests a client token for the payment flow by posting the current client's id to the
 * request-client-token endpoint. onHandleIntent builds one flat object and posts it, and
 * deliverResultToReceiver returns the raw response through mReceiver.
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

public class GetBraintreeTokenService extends IntentService {
	private static final String TAG = "GetBraintreeTokenIS";
	protected ResultReceiver mReceiver;

	public GetBraintreeTokenService(String name) {
		super(TAG);
	}

	public GetBraintreeTokenService() {
		super("GetBraintreeTokenService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		// The version fields sit directly in this object, and the object is posted as it is,
		// without the envelope that the other services put around their payload.
		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("ClientId", Utils.getClientId());
			jsonObject1.put("Message", "Android v10.7.4");
			jsonObject1.put("Version", "Android v10.7.4");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/payment/requestClientToken", jsonObject1);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// SUCCESS_RESULT is reported whatever came back, so the token, or the lack of one, has to
		// be read from the "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
