/*
 * Plain stand-in for the indoor-maps SDK's TransportType: how a route is travelled.
 */
package com.valrorio.meridian.maps.directions;

public enum TransportType {
    WALKING,
    ACCESSIBLE
}
