/*
 * Integer enumeration of the urlmon QUERYOPTION codes, which run consecutively from 1 to 0xc,
 * wrapped in a ComEnumeration so each travels as a native integer.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class tagQueryOption extends ComEnumeration {
    public static final int QUERY_EXPIRATION_DATE = 0x1;
    public static final int QUERY_TIME_OF_LAST_CHANGE = 0x2;
    public static final int QUERY_CONTENT_ENCODING = 0x3;
    public static final int QUERY_CONTENT_TYPE = 0x4;
    public static final int QUERY_REFRESH = 0x5;
    public static final int QUERY_RECOMBINE = 0x6;
    public static final int QUERY_CAN_NAVIGATE = 0x7;
    public static final int QUERY_USES_NETWORK = 0x8;
    public static final int QUERY_IS_CACHED = 0x9;
    public static final int QUERY_IS_INSTALLEDENTRY = 0xa;
    public static final int QUERY_IS_CACHED_OR_MAPPED = 0xb;
    public static final int QUERY_USES_CACHE = 0xc;

    public tagQueryOption() {
    }

    /**
     * Takes a raw code, such as QUERY_CONTENT_TYPE (4).
     */
    public tagQueryOption(long val) {
        super(val);
    }

    public tagQueryOption(IntegerParameter t) {
        super(t);
    }


    /**
     * Passing this resolves to the IntegerParameter constructor, so the clone holds the same code;
     * for example, QUERY_IS_CACHED stays 9.
     */
    public Object clone() {
        return new tagQueryOption(this);
    }
}
