// Stand-in for the native-interop runtime's UInt16, not the real library.
package com.jniwrapper;

public class UInt16 extends IntegerParameter {
    public UInt16() {
        this(0);
    }

    public UInt16(long value) {
        super(2, false, value);
    }

    public Object clone() {
        return new UInt16(getValue());
    }
}
