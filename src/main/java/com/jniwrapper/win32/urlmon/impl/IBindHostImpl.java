package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.urlmon.IBindHost;
import com.jniwrapper.win32.urlmon.IBindStatusCallback;

/**
 * <code>IBindHost</code> Interface Implementation.
 */

public class IBindHostImpl extends IUnknownImpl implements IBindHost {
    /**
     * COM interface ID that getIID reports. Keep it in step with the slot numbers used below.
     */
    public final static String INTERFACE_IDENTIFIER = "{FC4801A1-2BA9-11CF-A229-00AA003D7352}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IBindHostImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    public IBindHostImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IBindHostImpl(IUnknown that) {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IBindHostImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }


/** HRESULT CreateMoniker([in] LPOLESTR szName, [in] IBindCtx * pBC, [out] IMoniker ** ppmk, [in] DWORD dwReserved); */
    public void CreateMoniker(OleStr name, IBindCtx pBC, IMoniker pmk, UInt32 dwReserved) throws ComException {
        // Slot 3, the first after IUnknown. No argument is checked for null, and pBC and pmk are
        // cast to Parameter. Callers must therefore pass non-null objects that are also Parameter
        // instances. pmk is wrapped in a Pointer so the callee can write the new moniker into it.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{name, (Parameter) pBC, new Pointer((Parameter) pmk), dwReserved});
    }

/**
 * HRESULT MonikerBindToStorage([in] IMoniker * pMk, [in] IBindCtx * pBC, [in] IBindStatusCallback * pBSC, [in] REFIID riid,
 * [out] void ** ppvObj);
 */
    public void MonikerBindToStorage(IMoniker pMk, IBindCtx pBC, IBindStatusCallback pBSC, IID riid, IUnknown ppvObj) throws ComException {
        // Slot 4. riid goes by reference, as REFIID requires. ppvObj is wrapped so the callee can
        // store the bound interface pointer in it.
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{(Parameter) pMk, (Parameter) pBC, (Parameter) pBSC, new Pointer(riid), new Pointer((Parameter) ppvObj)});
    }

/**
 * HRESULT MonikerBindToObject([in] IMoniker * pMk, [in] IBindCtx * pBC, [in] IBindStatusCallback * pBSC, [in] REFIID riid,
 * [out] void ** ppvObj);
 */
    public void MonikerBindToObject(IMoniker pMk, IBindCtx pBC, IBindStatusCallback pBSC, IID riid, IUnknown ppvObj) throws ComException {
        // Slot 5. The argument layout matches MonikerBindToStorage, so only the vtable slot
        // differs.
        invokeStandardVirtualMethod(5, (byte) 2, new Parameter[]{(Parameter) pMk, (Parameter) pBC, (Parameter) pBSC, new Pointer(riid), new Pointer((Parameter) ppvObj)});
    }


/** Return the IID for IBindHost. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the IUnknownImpl copy constructor.
        return new IBindHostImpl(this);
    }
} // IBindHostImpl
