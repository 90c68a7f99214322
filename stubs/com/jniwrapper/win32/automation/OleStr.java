// Stand-in for the native-interop runtime's OleStr, not the real library.
package com.jniwrapper.win32.automation;

import com.jniwrapper.WideString;

/**
 * An OLE string, held as a Java string.
 */
public class OleStr extends WideString {
    public OleStr() {
    }

    public OleStr(String value) {
        super(value);
    }

    public Object clone() {
        return new OleStr(getValue());
    }
}
