package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.urlmon.IHttpNegotiate;

/**
 * <code>IHttpNegotiate</code> Interface Implementation.
 */

public class IHttpNegotiateImpl extends IUnknownImpl implements IHttpNegotiate {
    /**
     * COM interface ID that getIID reports.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9D2-BAF9-11CE-8C82-00AA004BA90B}";
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IHttpNegotiateImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IHttpNegotiateImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IHttpNegotiateImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IHttpNegotiateImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IHttpNegotiateImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }


/**
 * HRESULT BeginningTransaction([in] LPCWSTR szURL, [in] LPCWSTR szHeaders, [in] DWORD dwReserved,
 * [out] LPWSTR * pszAdditionalHeaders);
 */
    public void beginningTransaction(OleStr szUrl, OleStr szHeaders, UInt32 dwReserved, Pointer pszAdditionalHeaders) throws ComException {
        // Slot 3, after IUnknown. The two OleStr strings go in as they are, or as NULL when null,
        // and dwReserved goes by value. The last argument is output-only: the callee writes a
        // string pointer into pszAdditionalHeaders, and its earlier contents are not sent.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            szUrl == null ? PTR_NULL : szUrl, szHeaders == null ? PTR_NULL : szHeaders, dwReserved,
            pszAdditionalHeaders == null ? PTR_NULL : new Pointer.OutOnly(pszAdditionalHeaders)});
    }

/**
 * HRESULT OnResponse([in] DWORD dwResponseCode, [in] LPCWSTR szResponseHeaders, [in] LPCWSTR szRequestHeaders,
 * [out] LPWSTR * pszAdditionalRequestHeaders);
 */
    public void onResponse(UInt32 dwResponseCode, OleStr szResponseHeaders, OleStr szRequestHeaders, Pointer pszAdditionalRequestHeaders) throws ComException {
        // Slot 4, with the same pattern. The response code goes by value, and both header strings
        // go as given or as NULL. An output-only pointer receives the additional request headers.
        invokeStandardVirtualMethod(4, (byte) 2, new Parameter[]{
            dwResponseCode, szResponseHeaders == null ? PTR_NULL : szResponseHeaders,
            szRequestHeaders == null ? PTR_NULL : szRequestHeaders,
            pszAdditionalRequestHeaders == null ? PTR_NULL : new Pointer.OutOnly(pszAdditionalRequestHeaders)});
    }


/** Return the IID for IHttpNegotiate. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IHttpNegotiateImpl(this);
    }
} // IHttpNegotiateImpl
