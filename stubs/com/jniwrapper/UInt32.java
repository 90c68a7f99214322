// Stand-in for the native-interop runtime's UInt32, not the real library.
package com.jniwrapper;

public class UInt32 extends IntegerParameter {
    public UInt32() {
        this(0);
    }

    public UInt32(long value) {
        super(4, false, value);
    }

    public Object clone() {
        return new UInt32(getValue());
    }
}
