package com.galsalin.passengerapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlavourConstantsTest {

    @Test
    public void placeSearchBoundsHoldBothCorners() {
        assertEquals(5.412996, FlavourConstants.placeSearchBounds.southwest.latitude, 0);
        assertEquals(78.695068, FlavourConstants.placeSearchBounds.southwest.longitude, 0);
        assertEquals(10.762485, FlavourConstants.placeSearchBounds.northeast.latitude, 0);
        assertEquals(82.935791, FlavourConstants.placeSearchBounds.northeast.longitude, 0);
    }
}
