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
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.LargeInteger;
import com.jniwrapper.win32.urlmon.ULargeInteger;

/**
 * <code>IInternetProtocol</code> Interface Implementation.
 */

public class IInternetProtocolImpl extends IInternetProtocolRootImpl implements IInternetProtocol {
    /**
     * COM interface ID that getIID reports. This interface adds its slots after those inherited
     * from IInternetProtocolRootImpl.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9E4-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IInternetProtocolImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IInternetProtocolImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IInternetProtocolImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IInternetProtocolImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IInternetProtocolImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/** HRESULT Read([out, size_is( * pcbRead)] void * pv, [in] ULONG cb, [out] ULONG * pcbRead); */
    public void read(Pointer.Void pv, UInt32 cb, UInt32 pcbRead) throws ComException {
        // Slot 9: IUnknown takes slots 0 to 2 and the six IInternetProtocolRoot methods take 3 to
        // 8, so Read is the first slot of this interface. pv is passed as given and must point to
        // at least cb bytes. pcbRead receives the count actually read, from 0 to 4096 when cb is
        // 4096.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{pv, cb,
            pcbRead == null ? PTR_NULL : new Pointer(pcbRead)});
    }

/**
 * HRESULT Seek([in] LARGE_INTEGER dlibMove, [in] DWORD dwOrigin,
 * [out] ULARGE_INTEGER * plibNewPosition);
 */
    public void seek(LargeInteger dlibMove, UInt32 dwOrigin, ULargeInteger plibNewPosition) throws ComException {
        // dlibMove goes by value as a signed 64-bit offset. The resulting position is written into
        // plibNewPosition through an output-only pointer, or not at all when it is null.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{dlibMove, dwOrigin,
            plibNewPosition == null ? PTR_NULL : new Pointer.OutOnly(plibNewPosition)});
    }

/** HRESULT LockRequest([in] DWORD dwOptions); */
    public void lockRequest(UInt32 dwOptions) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{dwOptions});
    }

/** HRESULT UnlockRequest(); */
    public void unlockRequest() throws ComException {
        // Passes an empty array, not null, because the method has no arguments.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }


/** Return the IID for IInternetProtocol. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IInternetProtocolImpl(this);
    }
} // IInternetProtocolImpl
