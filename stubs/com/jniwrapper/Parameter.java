// Stand-in for the native-interop runtime's Parameter, not the real library.
package com.jniwrapper;

/**
 * A value that crosses a native call: its size on 32-bit Windows, and a copy of it.
 */
public interface Parameter {
    int getLength();

    Object clone();
}
