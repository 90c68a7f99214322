package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.types.FormatEtc;
import com.jniwrapper.win32.ole.types.StgMedium;
import com.jniwrapper.win32.urlmon.IBindStatusCallback;
import com.jniwrapper.win32.urlmon.IBinding;
import com.jniwrapper.win32.urlmon.tagBindInfo;

/**
 * <code>IBindStatusCallback</code> Interface Implementation.
 */

public class IBindStatusCallbackImpl extends IUnknownImpl implements IBindStatusCallback {
    /**
     * COM interface ID that getIID reports.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9C1-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IBindStatusCallbackImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IBindStatusCallbackImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IBindStatusCallbackImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IBindStatusCallbackImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IBindStatusCallbackImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/** HRESULT OnStartBinding([in] DWORD dwReserved, [in] IBinding * pib); */
    public void onStartBinding(UInt32 dwReserved, IBinding pib) throws ComException {
        // Slots 3 to 10 follow the method order of IBindStatusCallback, so changing one index
        // calls a different method. dwReserved goes by value, and a null pib is sent as NULL.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            dwReserved, pib == null ? PTR_NULL : new Const((Parameter) pib)});
    }

/** HRESULT GetPriority([out] LONG * pnPriority); */
    public void getPriority(Int32 pnPriority) throws ComException {
        // Output-only pointer, so the callee writes the priority into pnPriority. A null argument
        // is sent as NULL.
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{
            pnPriority == null ? PTR_NULL : new Pointer.OutOnly(pnPriority)});
    }

/** HRESULT OnLowResource([in] DWORD reserved); */
    public void onLowResource(UInt32 reserved) throws ComException {
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{reserved});
    }

/** HRESULT OnProgress([in] ULONG ulProgress, [in] ULONG ulProgressMax, [in] ULONG ulStatusCode, [in, string] LPCWSTR szStatusText); */
    public void onProgress(UInt32 ulProgress, UInt32 ulProgressMax, UInt32 ulStatusCode, WideString szStatusText) throws ComException {
        // The three counters go by value; halfway through a 1000-byte transfer, ulProgress is 500
        // and ulProgressMax is 1000. The status text goes as a constant pointer, or as NULL when
        // null.
        invokeStandardVirtualMethod(6, (byte) 2, new Parameter[]{
            ulProgress, ulProgressMax, ulStatusCode, szStatusText == null ? PTR_NULL : new Pointer.Const(szStatusText)});
    }

/** HRESULT OnStopBinding([in] HRESULT hresult, [in, string] LPCWSTR szError); */
    public void onStopBinding(HResult hresult, WideString szError) throws ComException {
        // hresult goes by value. szError is optional and is sent as NULL when null.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            hresult, szError == null ? PTR_NULL : new Pointer.Const(szError)});
    }

/** HRESULT GetBindInfo([out] DWORD * grfBINDF, [in, out, hyper] BINDINFO * pbindinfo); */
    public void getBindInfo(UInt32 grfBINDF, tagBindInfo pbindinfo) throws ComException {
        // Both arguments use a plain Pointer, so their current contents are sent and the callee's
        // changes are read back after the call.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            grfBINDF == null ? PTR_NULL : new Pointer(grfBINDF),
            pbindinfo == null ? PTR_NULL : new Pointer(pbindinfo)});
    }

/** HRESULT OnDataAvailable([in] DWORD grfBSCF, [in] DWORD dwSize, [in, hyper] FORMATETC * pformatetc, [in, hyper] STGMEDIUM * pstgmed); */
    public void onDataAvailable(UInt32 grfBSCF, UInt32 dwSize, FormatEtc pformatetc, StgMedium pstgmed) throws ComException {
        // The flags and size go by value. Both structures are passed as constant pointers, or as
        // NULL when null.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            grfBSCF, dwSize,
            pformatetc == null ? PTR_NULL : new Pointer.Const(pformatetc),
            pstgmed == null ? PTR_NULL : new Pointer.Const(pstgmed)});
    }

/** HRESULT OnObjectAvailable([in] REFIID riid, [in] IUnknown * punk); */
    public void onObjectAvailable(GUID riid, IUnknown punk) throws ComException {
        // riid goes by reference, as REFIID requires, and punk goes as a constant interface
        // argument.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            riid == null ? PTR_NULL : new Pointer.Const(riid),
            punk == null ? PTR_NULL : new Const((Parameter) punk)});
    }


/** Return the IID for IBindStatusCallback. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IBindStatusCallbackImpl(this);
    }
} // IBindStatusCallbackImpl
