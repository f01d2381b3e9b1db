// Stand-in for InMobi's ad type.
package com.inmobi.monetization.internal;

public class Ad {
}
