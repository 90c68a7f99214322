/*
 * Same one-member 64-bit native layout as LargeInteger, used for ULARGE_INTEGER; the value sits in
 * a signed Int64.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class ULargeInteger extends Structure {
    private Int64 _quadPart;

    public ULargeInteger() {
        _quadPart = new Int64();

        init();
    }

    public ULargeInteger(ULargeInteger that) {
        // Clones the member rather than sharing it.
        _quadPart = (Int64) that._quadPart.clone();

        init();
    }


    private void init() {
        init(new Parameter[]{
            _quadPart
            },
            (short) 8);
    }

    /**
     * Values of 2^63 and above come back negative; for example, all 64 bits set reads as -1.
     */
    public long getQuadPart() {
        return _quadPart.getValue();
    }

    public void setQuadPart(long value) {
        _quadPart.setValue(value);
    }

    public Object clone() {
        return new ULargeInteger(this);
    }
}
