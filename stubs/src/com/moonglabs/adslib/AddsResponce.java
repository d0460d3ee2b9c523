/*
 * Stand-in for the outside ad library, which is not part of this project: only what the game
 * calls. See GetAddsData.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

/**
 * Receives the answer to an ad request.
 */
public interface AddsResponce {

    /**
     * Element 0 is the ad image, element 1 its click link.
     */
    void adsReceived(Vector vector);

    void adsReceivedError(int errorCode);
}
