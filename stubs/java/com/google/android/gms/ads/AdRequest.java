// Stand-in for the mobile ads SDK's AdRequest, built from its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder, Object unused) {
    }

    // Stand-in for AdRequest.Builder: nothing to set.
    public static final class Builder {
    }
}
