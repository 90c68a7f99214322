/*
 * Declares the reading half of a pluggable protocol, layered on the start and control calls it
 * inherits.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.win32.com.ComException;

/**
 * A protocol whose data is read, after start, into the caller's buffer.
 */
public interface IInternetProtocol extends IInternetProtocolRoot {
    String INTERFACE_IDENTIFIER = "{79EAC9E4-BAF9-11CE-8C82-00AA004BA90B}";

    /**
     * pcbRead receives how many bytes landed in pv, and ReadFile treats zero as the end of the
     * data.
     */
    void read(Pointer.Void pv, UInt32 cb, UInt32 pcbRead) throws ComException;

    void seek(LargeInteger dlibMove, UInt32 dwOrigin, ULargeInteger plibNewPosition) throws ComException;

    void lockRequest(UInt32 dwOptions) throws ComException;

    void unlockRequest() throws ComException;

}
