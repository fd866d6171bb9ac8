/*
 * Uploads the passenger's profile picture. The worker takes the caller's ResultReceiver from the
 * intent, but it takes the image itself from the static Utils.profileImage, so that field must
 * hold the image before the intent is handled. The image goes as TheImage in a PassengerPic
 * payload, and the client id fills both ClientId and SenderId. The reply from the post to
 * /passenger/uploadpicture is forwarded to the receiver.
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

public class UploadProfileImageService extends IntentService {

    private static final String TAG = "UploadProfileImageIntentService";

    protected ResultReceiver mReceiver;

    public UploadProfileImageService(String name) {
        super(name);
    }

    public UploadProfileImageService() { super("UploadProfileImageIntentService"); }

    @Override
    protected void onHandleIntent(Intent intent) {

        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        // This is read when the worker handles the intent, not when the intent was sent, so
        // whatever Utils.profileImage holds at that moment is uploaded. A null value leaves
        // TheImage out.
        String proImage = Utils.profileImage;

        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("Message", "Sent from Android Passenger App");
            payloadObj.put("ClientId", Utils.getClientId());
            payloadObj.put("ImageType", "PassengerPic");
            payloadObj.put("TheImage", proImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            ordObj.put("SenderId", Utils.getClientId());
            ordObj.put("PayloadType", "UplaodPicture");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/passenger/uploadpicture", ordObj);

        deliverResultToReceiver(result);

    }

    /**
     * Reports SUCCESS_RESULT whatever the reply, so the receiver must check the result string
     * itself.
     */
    private void deliverResultToReceiver(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }


}
