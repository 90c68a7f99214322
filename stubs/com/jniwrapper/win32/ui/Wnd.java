// Stand-in for the native-interop runtime's Wnd, not the real library.
package com.jniwrapper.win32.ui;

import com.jniwrapper.IntegerParameter;

/**
 * A window handle.
 */
public class Wnd extends IntegerParameter {
    public Wnd() {
        this(0);
    }

    public Wnd(long handle) {
        // Fixed at 4 bytes here, though an HWND takes 8 in a 64-bit process.
        super(4, false, handle);
    }

    public Object clone() {
        return new Wnd(getValue());
    }
}
