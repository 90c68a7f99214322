// Stand-in for the native-interop runtime's GUID, not the real library.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt16;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;

/**
 * A 16-byte globally unique identifier, read and written in its {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}
 * form.
 */
public class GUID extends Structure {
    private final UInt32 _data1 = new UInt32();
    private final UInt16 _data2 = new UInt16();
    private final UInt16 _data3 = new UInt16();
    private final UInt8[] _data4 = new UInt8[8];

    public GUID() {
        Parameter[] fields = new Parameter[11];
        fields[0] = _data1;
        fields[1] = _data2;
        fields[2] = _data3;
        for (int i = 0; i < 8; i++) {
            fields[3 + i] = _data4[i] = new UInt8();
        }
        init(fields, (short) 8);
    }

    public void setValue(String guid) {
        String hex = guid.replaceAll("[{}-]", "");
        _data1.setValue(Long.parseLong(hex.substring(0, 8), 16));
        _data2.setValue(Long.parseLong(hex.substring(8, 12), 16));
        _data3.setValue(Long.parseLong(hex.substring(12, 16), 16));
        for (int i = 0; i < 8; i++) {
            _data4[i].setValue(Long.parseLong(hex.substring(16 + 2 * i, 18 + 2 * i), 16));
        }
    }

    public String toString() {
        StringBuilder data4 = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            data4.append(String.format(i == 2 ? "-%02X" : "%02X", _data4[i].getValue()));
        }
        return String.format("{%08X-%04X-%04X-%s}", _data1.getValue(), _data2.getValue(), _data3.getValue(), data4);
    }

    public Object clone() {
        GUID copy = new GUID();
        copy.setValue(toString());
        return copy;
    }
}
