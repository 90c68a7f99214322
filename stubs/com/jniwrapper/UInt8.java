// Stand-in for the native-interop runtime's UInt8, not the real library.
package com.jniwrapper;

public class UInt8 extends IntegerParameter {
    public UInt8() {
        this(0);
    }

    public UInt8(long value) {
        super(1, false, value);
    }

    public Object clone() {
        return new UInt8(getValue());
    }
}
