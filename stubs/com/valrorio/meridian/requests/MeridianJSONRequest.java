/*
 * Plain stand-in for the indoor-maps SDK's MeridianJSONRequest: a request answered in one page.
 */
package com.valrorio.meridian.requests;

public abstract class MeridianJSONRequest extends MeridianRequest {

    public boolean isLastPage() {
        return true;
    }
}
