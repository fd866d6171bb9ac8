package com.galsalin.passengerapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Locale;

/** One test a job of shared/JOBS.md, each through its service as Android starts it. */
public class ServicesTest extends HubTestCase {

    @Test
    public void logIn() throws Exception {
        run(LoginService.class, withReceiver().putExtra("email", "ann@example.com").putExtra("password", "secret"));
        assertPosted("/api/passenger/login");
        assertEquals("POST", method);
        assertEquals("ann@example.com", sent("Payload", "Email"));
        assertEquals("secret", sent("Payload", "Password"));
        assertEquals("Login", sent("PayloadType"));
    }
}
