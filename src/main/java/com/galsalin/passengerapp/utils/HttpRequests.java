package com.galsalin.passengerapp.utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequests {

	/**
	 * Posts the body as JSON to the hub address + path and returns the reply body as one string,
	 * its lines joined. The hub address is FlavourConstants.url_address, or the system property
	 * url_address where it is set. A failed request is printed, and what was read by then is
	 * returned.
	 */
	public static String HttpPostRequests(String path, JSONObject body) {
		String url = System.getProperty("url_address", FlavourConstants.url_address) + path;

		StringBuilder jsonResult = new StringBuilder();
		try
		{
			HttpURLConnection httpCon = (HttpURLConnection) new URL(url).openConnection();
			httpCon.setRequestMethod("POST");
			httpCon.setDoOutput(true);
			httpCon.setRequestProperty("Content-Type", "application/json;charset=utf-8");

			try (OutputStream outputStream = httpCon.getOutputStream()) {
				outputStream.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}

			try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpCon.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while((line = reader.readLine()) != null)
				{
					jsonResult.append(line);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return jsonResult.toString();
	}
}
