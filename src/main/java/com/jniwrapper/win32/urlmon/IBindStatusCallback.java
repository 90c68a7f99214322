/*
 * Java view of the urlmon IBindStatusCallback COM interface, whose methods a URL moniker bind
 * calls to report its progress and deliver data. A bind starts with onStartBinding and ends with
 * onStopBinding. Calls such as getBindInfo, onProgress, onDataAvailable and onObjectAvailable come
 * between those two.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int32;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.types.FormatEtc;
import com.jniwrapper.win32.ole.types.StgMedium;

public interface IBindStatusCallback extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9C1-BAF9-11CE-8C82-00AA004BA90B}";

    void onStartBinding(UInt32 dwReserved, IBinding pib) throws ComException;

    void getPriority(Int32 nPriority) throws ComException;

    void onLowResource(UInt32 reserved) throws ComException;

    void onProgress(UInt32 ulProgress, UInt32 ulProgressMax, UInt32 ulStatusCode, WideString szStatusText)
        throws ComException;

    /**
     * hResult carries the bind's final status, and szError carries an error text.
     */
    void onStopBinding(HResult hResult, WideString szError) throws ComException;

    void getBindInfo(UInt32 grfBINDF, tagBindInfo pbindinfo) throws ComException;

    void onDataAvailable(UInt32 grfBSCF, UInt32 dwSize, FormatEtc pformatetc, StgMedium pstgmed) throws ComException;

    void onObjectAvailable(GUID riid, IUnknown punk) throws ComException;

}
