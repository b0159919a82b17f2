// Stand-in for the ads SDK's ad error (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdError {
}
