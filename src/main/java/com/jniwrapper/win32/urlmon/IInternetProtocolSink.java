/*
 * Declares the COM interface that a running protocol calls with its progress, data and result.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * What a protocol reports its progress, data and result to.
 */
public interface IInternetProtocolSink extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9E5-BAF9-11CE-8C82-00AA004BA90B}";

    void invokeSwitch(tagProtocolData pProtocolData) throws ComException;

    void reportProgress(UInt32 ulStatusCode, WideString szStatusText) throws ComException;

    void reportData(UInt32 grfBSCF, UInt32 ulProgress, UInt32 ulProgressMax) throws ComException;

    /**
     * szResult may be null: the test passes null and sees it reach the Java object unchanged.
     */
    void reportResult(HResult hrResult, UInt32 dwError, WideString szResult) throws ComException;

}
