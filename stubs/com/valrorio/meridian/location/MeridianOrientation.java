/*
 * Plain stand-in for the indoor-maps SDK's MeridianOrientation (a compass reading). The tree only
 * passes it along, and the sensor service that would make one is not rebuilt.
 */
package com.valrorio.meridian.location;

public class MeridianOrientation {
}
