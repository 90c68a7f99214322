package com.jniwrapper.win32.urlmon.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ui.Wnd;
import com.jniwrapper.win32.urlmon.IAuthenticate;

/**
 * <code>IAuthenticate</code> Interface Implementation.
 */

public class IAuthenticateImpl extends IUnknownImpl implements IAuthenticate {
    /**
     * COM interface ID that getIID reports. It must match the interface whose vtable slots the
     * methods below call.
     */
    public final static String INTERFACE_IDENTIFIER = "{79EAC9D0-BAF9-11CE-8C82-00AA004BA90B}";
    /**
     * Parsed once and shared by every instance, because getIID returns this same object.
     */
    private final static IID _iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Use the methods from this Interface to implement. This is a convenience class.
 */
    public IAuthenticateImpl() {
    }

/**
 * Constructs "this" from a non-typed instance , MUCH like a clone.
 */
    protected IAuthenticateImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from an IUnknown instance.
 */
    public IAuthenticateImpl(IUnknown that) throws ComException {
        super(that);
    }

/**
 * Constructs "this" from remoted COM object.
 * @param clsid class id of CoClass
 * @param dwClsContext class context (use <code>ClsCtx.LOCAL_SERVER</code> for remote server)
 */
    public IAuthenticateImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

/**
 * Constructs "this" from local COM object.
 * @param clsid class id of CoClass
 * @param pUnkOuter IUnknown of controlling inner object
 * @param dwClsContext class context (use <code>ClsCtx.INPROC_SERVER</code> or
 *                     <code>ClsCtx.INPROC_HANDLER</code> for local server)
 */
    public IAuthenticateImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

/** HRESULT Authenticate([in] HWND * phwnd, [in,out] LPWSTR * pszUsername, [in,out] LPWSTR * pszPassword); */
    public void authenticate(Wnd phwnd, Pointer pszUsername, Pointer pszPassword) throws ComException {
        // Slot 3 is the first one after the three IUnknown slots. Each argument is wrapped in a
        // pointer, or sent as a NULL pointer when the Java argument is null. Username and password
        // are pointers to string pointers, so the callee can replace either string.
        invokeStandardVirtualMethod(3, (byte) 2, new Parameter[]{
            phwnd == null ? PTR_NULL : new Pointer(phwnd),
            pszUsername == null ? PTR_NULL : new Pointer(pszUsername),
            pszPassword == null ? PTR_NULL : new Pointer(pszPassword)});
    }


/** Return the IID for IAuthenticate. */
    public IID getIID() {
        return _iid;
    }

/** Return a deep copy of this object. */
    public Object clone() {
        // Copies through the protected IUnknownImpl constructor.
        return new IAuthenticateImpl(this);
    }
} // IAuthenticateImpl
