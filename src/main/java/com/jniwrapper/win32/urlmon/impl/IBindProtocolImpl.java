package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;
import com.jniwrapper.win32.urlmon.IBindProtocol;
import com.jniwrapper.win32.urlmon.IBinding;

/**
 * <code>IBindProtocol</code> Interface Implementation.
 */

public class IBindProtocolImpl extends IUnknownImpl implements IBindProtocol {
    /**
     * COM interface ID that getIID reports.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9CD-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IBindProtocolImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IBindProtocolImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IBindProtocolImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IBindProtocolImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IBindProtocolImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/**
 * HRESULT CreateBinding([in] LPCWSTR szUrl, [in] IBindCtx * pbc, [out] IBinding ** ppb);
 */
    public void createBinding(WideString szUrl, IBindCtx pbc, IBinding ppb) throws ComException {
        // Slot 3, after the three IUnknown slots, with arguments in the order the signature above
        // gives. A null Java argument is sent as a NULL pointer. The URL goes as a constant
        // pointer and pbc as a constant interface. ppb is an output-only pointer: the callee
        // stores the new binding into it, and its earlier contents are not sent.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            szUrl == null ? PTR_NULL : new Pointer.Const(szUrl),
            pbc == null ? PTR_NULL : new Const((Parameter) pbc),
            ppb == null ? PTR_NULL : new Pointer.OutOnly((Parameter) ppb)});
    }


/** Return the IID for IBindProtocol. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IBindProtocolImpl(this);
    }
} // IBindProtocolImpl
