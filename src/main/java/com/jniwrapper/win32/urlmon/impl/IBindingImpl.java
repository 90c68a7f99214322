package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IBinding;

/**
 * <code>IBinding</code> Interface Implementation.
 */

public class IBindingImpl extends IUnknownImpl implements IBinding {
    /**
     * COM interface ID that getIID reports.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9C0-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IBindingImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IBindingImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IBindingImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IBindingImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IBindingImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/** HRESULT Abort(); */
    public void abort() throws ComException {
        // Slots 3 to 8 follow the method order of IBinding, after the three IUnknown slots.
        // Methods without arguments pass an empty array, not null.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{});
    }

/** HRESULT Suspend(); */
    public void suspend() throws ComException {
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{});
    }

/** HRESULT Resume(); */
    public void resume() throws ComException {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{});
    }

/** HRESULT SetPriority([in] LONG nPriority); */
    public void setPriority(Int32 nPriority) throws ComException {
        // The priority goes by value.
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{nPriority});
    }

/** HRESULT GetPriority([out] LONG * pnPriority); */
    public void getPriority(Int32 pnPriority) throws ComException {
        // Output-only pointer, so the callee writes the current priority into pnPriority. A null
        // argument is sent as NULL.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            pnPriority == null ? PTR_NULL : new Pointer.OutOnly(pnPriority)});
    }

/**
 * HRESULT GetBindResult([out] GUID * pclsidProtocol, [out] DWORD * pdwResult, [out] LPWSTR * pszResult,
 * [in, hyper, unique] DWORD * pdwReserved);
 */
    public void remoteGetBindResult(GUID pclsidProtocol, UInt32 pdwResult, Pointer pszResult, UInt32 dwReserved) throws ComException {
        // Slot 8. The first three arguments are output-only pointers the callee fills, and any of
        // them may be null to send NULL. pszResult receives a string pointer, through which the
        // caller then reads the result text. dwReserved goes last, by value.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            pclsidProtocol == null ? PTR_NULL : new Pointer.OutOnly(pclsidProtocol),
            pdwResult == null ? PTR_NULL : new Pointer.OutOnly(pdwResult),
            pszResult == null ? PTR_NULL : new Pointer.OutOnly(pszResult), dwReserved});
    }


/** Return the IID for IBinding. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IBindingImpl(this);
    }
} // IBindingImpl
