package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the Google Directions web service with the given origin and destination, and passes the
 * response body to the caller's receiver as one string.
 */
public class GetGoogleDirectionService extends IntentService {
	
	private static final String TAG = "GetGoogleDirectionService";
	
	protected ResultReceiver mReceiver;

	public GetGoogleDirectionService(String name) {
		super("GetGoogleDirectionService");
	}
	
	public GetGoogleDirectionService()
	{
		super("GetGoogleDirectionService");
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

    	String origin = intent.getStringExtra("origin");
    	String dest = intent.getStringExtra("dest");
    	
    	// Build the parameters
    	String params = "key=YOUR_GOOGLE_API_KEY&";
    	// Each value is percent-encoded as UTF-8, so a space, '&' or '#' in an address stays in its
    	// parameter. For example, origin "51.5, -0.1" becomes "origin=51.5%2C%20-0.1". A missing
    	// extra is sent as the text null.
    	params += "origin=" + Uri.encode(origin) + "&destination=" + Uri.encode(dest) + "&sensor=false";
    	
    	
    	// Output format
    	String output = "json?";
    	
    	// Create the URL
    	String url = System.getProperty("directions_url", "https://maps.googleapis.com/maps/api/directions/") + output + params;
    	
    	StringBuilder jsonResult = new StringBuilder();
    	
    	InputStream inputStream = null;
    	try
    	{
	    	HttpURLConnection httpCon = (HttpURLConnection) new URL(url).openConnection();
	    	httpCon.setRequestMethod("GET");
	    	
	    	httpCon.setRequestProperty("Content-Type", "application/json;charset=utf-8");
	    	
	    	httpCon.connect();
	    	
	    	inputStream = httpCon.getInputStream();
	    	
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
	    	
	    	String line;
	    	// Lines are joined with no separator, so the body arrives without its line breaks.
	    	while((line = reader.readLine()) != null)
	    	{
	    		jsonResult.append(line);
	    	}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	finally
    	{
    		if(inputStream != null)
    		{
    			try
    			{
    				inputStream.close();
    			}
    			catch(IOException e)
    			{
    				e.printStackTrace();
    			}
    		}
    	}

    	// This also runs after a failed request, so the receiver may get an empty or partial
    	// string.
    	deliverResultToReceiver(jsonResult.toString());
    }
    
    // Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
    	Bundle bundle = new Bundle();
    	bundle.putString("result", results);
    	mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
