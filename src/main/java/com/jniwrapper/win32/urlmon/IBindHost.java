/*
 * Declares the bind-host COM interface as plain Java methods, each of which reports failure by
 * throwing ComException.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.UInt32;
import com.jniwrapper.win32.automation.OleStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IMoniker;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.IBindCtx;

/**
 * Host that creates and binds monikers for its container; pmk and ppvObj receive the results.
 */
public interface IBindHost extends IUnknown {
    String INTERFACE_IDENTIFIER = "{FC4801A1-2BA9-11CF-A229-00AA003D7352}";

    /**
     * pmk is written by the callee, so the caller passes an empty IMonikerImpl and uses it
     * afterwards, as ServerTablesTest does.
     */
    void CreateMoniker(OleStr name, IBindCtx pBC, IMoniker pmk, UInt32 dwReserved) throws ComException;

    /**
     * riid reaches the callee unchanged, and ppvObj is filled in place by assign in the tests.
     */
    void MonikerBindToStorage(IMoniker pMk, IBindCtx pBC, IBindStatusCallback pBSC, IID riid, IUnknown ppvObj)
        throws ComException;

    void MonikerBindToObject(IMoniker pMk, IBindCtx pBC, IBindStatusCallback pBSC, IID riid, IUnknown ppvObj)
        throws ComException;

}
