/*
 * Maps a signed 64-bit LARGE_INTEGER as a native structure with one Int64 member, exposed as a
 * Java long.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int64;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;

public class LargeInteger extends Structure {
    private Int64 _quadPart;

    public LargeInteger() {
        _quadPart = new Int64();

        init();
    }

    public LargeInteger(LargeInteger that) {
        // Clones the member so the copy does not share that object's Int64.
        _quadPart = (Int64) that._quadPart.clone();

        init();
    }


    /**
     * Registers one member with 8-byte alignment.
     */
    private void init() {
        init(new Parameter[]{
            _quadPart
            },
            (short) 8);
    }

    public long getQuadPart() {
        return _quadPart.getValue();
    }

    public void setQuadPart(long value) {
        _quadPart.setValue(value);
    }

    public Object clone() {
        return new LargeInteger(this);
    }
}
