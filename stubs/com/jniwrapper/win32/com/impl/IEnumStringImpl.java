// Stand-in for the native-interop runtime's IEnumStringImpl, not the real library.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.IEnumString;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Only Next is declared here; COM's IEnumString also has Skip, Reset and Clone.
 */
public class IEnumStringImpl extends IUnknownImpl implements IEnumString {
    public IEnumStringImpl() {
    }

    public IEnumStringImpl(IUnknown that) {
        super(that);
    }

    /** HRESULT Next([in] ULONG celt, [out] LPOLESTR * rgelt, [out] ULONG * pceltFetched); */
    public void next(UInt32 celt, WideString rgelt, UInt32 pceltFetched) {
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            celt, new Pointer.OutOnly(rgelt), new Pointer.OutOnly(pceltFetched)});
    }

    public Object clone() {
        return new IEnumStringImpl(this);
    }
}
