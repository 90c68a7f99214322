// Stand-in for the native-interop runtime's IUnknownImpl, not the real library.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import windows.Windows;

/**
 * A client wrapper: an interface pointer to one COM object, or to none. Copies share the object.
 */
public class IUnknownImpl implements IUnknown, Parameter {
    private static final int E_POINTER = 0x80004003;

    public static final Parameter PTR_NULL = new Pointer((Parameter) null);

    private CoInterfaceVTBL _vtbl;

    public IUnknownImpl() {
    }

    public IUnknownImpl(IUnknown that) {
        _vtbl = ((IUnknownImpl) that)._vtbl;
    }

    /**
     * A wrapper over an object that the server API put behind vtbl.
     */
    public IUnknownImpl(CoInterfaceVTBL vtbl) {
        _vtbl = vtbl;
    }

    /**
     * Creates an object of a class that the host registered.
     */
    public IUnknownImpl(CLSID clsid, ClsCtx dwClsContext) {
        // dwClsContext is ignored here, while CoCreateInstance uses it to choose an in-process,
        // local or remote server.
        _vtbl = Windows.createInstance(clsid);
    }

    public IUnknownImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) {
        // pUnkOuter is dropped, so no aggregation happens, unlike CoCreateInstance given a
        // non-null outer object.
        this(clsid, dwClsContext);
    }

    /**
     * Makes this out wrapper point at the object that is behind that, or at none for null.
     */
    public void assign(IUnknown that) {
        _vtbl = that == null ? null : ((IUnknownImpl) that)._vtbl;
    }

    /**
     * The Java object behind this pointer, or null; the host uses it to know its own objects.
     */
    public Object getServerObject() {
        return _vtbl == null ? null : _vtbl.getServerObject();
    }

    /**
     * Calls the slot and throws ComException for a negative HRESULT.
     */
    protected void invokeStandardVirtualMethod(int slot, byte callingConvention, Parameter[] args) {
        int hresult = _vtbl == null ? E_POINTER : _vtbl.invoke(slot, args);
        if (hresult < 0) {
            throw new ComException(hresult);
        }
    }

    public int getLength() {
        // Always 4 here, whereas an interface pointer takes 8 bytes in a 64-bit process.
        return 4;
    }

    public Object clone() {
        return new IUnknownImpl(this);
    }
}
