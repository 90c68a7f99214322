/*
 * Declares the start and lifecycle calls shared by pluggable protocols.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Starts and controls a pluggable protocol, which reports to the sink it is given.
 */
public interface IInternetProtocolRoot extends IUnknown {
    String INTERFACE_IDENTIFIER = "{79EAC9E3-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * During start the protocol may call back into pOIProtSink and pOIBindInfo before returning.
     * The test's root calls getBindInfo and reportData inside its start.
     */
    void start(WideString szUrl, IInternetProtocolSink pOIProtSink, IInternetBindInfo pOIBindInfo, UInt32 grfPI,
        UInt32 dwReserved) throws ComException;

    void invokeContinue(tagProtocolData pProtocolData) throws ComException;

    void abort(HResult hrReason, UInt32 dwOptions) throws ComException;

    void terminate(UInt32 dwOptions) throws ComException;

    void suspend() throws ComException;

    void resume() throws ComException;

}
