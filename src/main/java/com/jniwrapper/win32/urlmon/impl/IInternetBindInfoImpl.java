package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.tagBindInfo;

/**
 * <code>IInternetBindInfo</code> Interface Implementation.
 */

public class IInternetBindInfoImpl extends IUnknownImpl implements IInternetBindInfo {
    /**
     * COM interface ID that getIID reports.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9E1-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IInternetBindInfoImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IInternetBindInfoImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IInternetBindInfoImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IInternetBindInfoImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IInternetBindInfoImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/** HRESULT GetBindInfo([out] DWORD * grfBINDF, [in, out, hyper] BINDINFO * pbindinfo); */
    public void getBindInfo(UInt32 grfBINDF, tagBindInfo pbindinfo) throws ComException {
        // Slot 3, after IUnknown. grfBINDF is output-only, so its value before the call is not
        // sent. pbindinfo uses a plain Pointer, so the structure goes in and the callee's changes
        // come back. Null arguments are sent as NULL.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            grfBINDF == null ? PTR_NULL : new Pointer.OutOnly(grfBINDF), pbindinfo == null ? PTR_NULL : new Pointer(pbindinfo)});
    }

/** HRESULT GetBindString([in] ULONG ulStringType, [in, out, string, size_is(count))] LPOLESTR * ppwzStr, [in] ULONG cEl, [in, out] ULONG * pcElFetched); */
    public void getBindString(UInt32 ulStringType, Pointer ppwzStr, UInt32 cEl, UInt32 pcElFetched) throws ComException {
        // Slot 4. cEl is the number of string slots behind ppwzStr. pcElFetched goes in and out
        // through a plain Pointer and reports how many slots were filled; for example, cEl 4 with
        // two strings returned leaves 2. Null pointer arguments are sent as NULL.
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{
            ulStringType, ppwzStr == null ? PTR_NULL : new Pointer(ppwzStr), cEl,
            pcElFetched == null ? PTR_NULL : new Pointer(pcElFetched)});
    }


/** Return the IID for IInternetBindInfo. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IInternetBindInfoImpl(this);
    }
} // IInternetBindInfoImpl
