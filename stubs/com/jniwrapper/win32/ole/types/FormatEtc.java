// Stand-in for the native-interop runtime's FormatEtc, not the real library.
package com.jniwrapper.win32.ole.types;

import com.jniwrapper.Int32;
import com.jniwrapper.UInt16;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

/**
 * FORMATETC: clipboard format, target device, aspect, page index and storage medium.
 * Only its layout is modelled: no field can be set, so a new one is a copy.
 */
public class FormatEtc extends Structure {
    public FormatEtc() {
        init(new Parameter[]{new UInt16(), new Pointer.Void(), new UInt32(), new Int32(-1), new UInt32()}, (short) 8);
    }

    public Object clone() {
        return new FormatEtc();
    }
}
