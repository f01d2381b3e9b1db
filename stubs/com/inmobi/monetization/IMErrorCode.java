// Stand-in for InMobi's banner error codes.
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL
}
