// Stand-in for the native-interop runtime's IMonikerImpl, not the real library.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * Of IMoniker's methods only GetDisplayName is declared here, unlike COM's IMoniker.
 */
public class IMonikerImpl extends IUnknownImpl implements IMoniker {
    public IMonikerImpl() {
    }

    public IMonikerImpl(IUnknown that) {
        super(that);
    }

    /** HRESULT GetDisplayName([in] IBindCtx * pbc, [in] IMoniker * pmkToLeft, [out] LPOLESTR * ppszDisplayName); */
    public void getDisplayName(IBindCtx pbc, IMoniker pmkToLeft, Pointer ppszDisplayName) {
        // Slot 20: IUnknown's 3, IPersist's 1 and IPersistStream's 4 slots, then IMoniker's twelve
        // methods before it.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            pbc == null ? PTR_NULL : new Const((Parameter) pbc),
            pmkToLeft == null ? PTR_NULL : new Const((Parameter) pmkToLeft),
            new Pointer.OutOnly(ppszDisplayName)});
    }

    public Object clone() {
        return new IMonikerImpl(this);
    }
}
