/*
 * Integer enumeration of the urlmon PARSEACTION codes, which run consecutively from 1 to 0x11,
 * carried in a ComEnumeration so each can be passed as a native integer parameter.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class tagParseAction extends ComEnumeration {
    public static final int PARSE_CANONICALIZE   = 0x1;
    public static final int PARSE_FRIENDLY   = 0x2;
    public static final int PARSE_SECURITY_URL   = 0x3;
    public static final int PARSE_ROOTDOCUMENT   = 0x4;
    public static final int PARSE_DOCUMENT   = 0x5;
    public static final int PARSE_ANCHOR   = 0x6;
    public static final int PARSE_ENCODE   = 0x7;
    public static final int PARSE_DECODE   = 0x8;
    public static final int PARSE_PATH_FROM_URL   = 0x9;
    public static final int PARSE_URL_FROM_PATH   = 0xa;
    public static final int PARSE_MIME   = 0xb;
    public static final int PARSE_SERVER   = 0xc;
    public static final int PARSE_SCHEMA   = 0xd;
    public static final int PARSE_SITE   = 0xe;
    public static final int PARSE_DOMAIN   = 0xf;
    public static final int PARSE_LOCATION   = 0x10;
    public static final int PARSE_SECURITY_DOMAIN   = 0x11;

    public tagParseAction() {
    }

    /**
     * Wraps a raw code; for example, new tagParseAction(PARSE_ENCODE) holds 7.
     */
    public tagParseAction(long val) {
        super(val);
    }

    public tagParseAction(IntegerParameter t)	{
        super(t);
    }

    /**
     * Passing this selects the IntegerParameter constructor, since a tagParseAction is not a long,
     * so the copy takes this object's current value.
     */
    public Object clone() {
        return new tagParseAction(this);
    }

}
