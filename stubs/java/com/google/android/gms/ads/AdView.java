// Stand-in for the mobile ads SDK's AdView: an empty frame in the layout; a() (loadAd) only keeps the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.f.b.b.a.e_2;

public class AdView extends FrameLayout {
    public e_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 adRequest) {
        request = adRequest;
    }
}
