// Stand-in for the native-interop runtime's StgMedium, not the real library.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * STGMEDIUM: the storage medium's type, its handle, and the object that releases it.
 * Only its layout is modelled: no field can be set, so a new one is a copy.
 */
public class StgMedium extends Structure {
    public StgMedium() {
        init(new Parameter[]{new UInt32(), new Pointer.Void(), new Pointer.Void()}, (short) 8);
    }

    public Object clone() {
        return new StgMedium();
    }
}
