package com.galsalin.passengerapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths that the jobs rest on. */
public class ServiceRulesTest extends HubTestCase {

    @Test
    public void androidFindsEveryServiceOfTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Constants.PACKAGE_NAME, context.getPackageName());
        for (Class<? extends IntentService> service : SERVICES) {
            assertEquals(service.getName(), context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, service), 0).name);
        }
    }
}
