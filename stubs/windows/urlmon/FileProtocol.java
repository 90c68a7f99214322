// Stand-in for the file: protocol of Windows' urlmon library, not the real library.
package windows.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.IInternetProtocol;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.LargeInteger;
import com.jniwrapper.win32.urlmon.ULargeInteger;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolRootVTBL;
import com.jniwrapper.win32.urlmon.tagBindInfo;
import com.jniwrapper.win32.urlmon.tagProtocolData;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads the file that a file: URL names, reports it to the caller's sink, and hands its bytes out
 * through read and seek.
 */
class FileProtocol implements IInternetProtocol {
    private static final int E_PENDING = 0x8000000A;
    private static final int INET_E_RESOURCE_NOT_FOUND = 0x800C0005;
    private static final int BINDSTATUS_CACHEFILENAMEAVAILABLE = 14;
    /**
     * BSCF_FIRSTDATANOTIFICATION | BSCF_LASTDATANOTIFICATION | BSCF_DATAFULLYAVAILABLE.
     */
    private static final int BSCF_ALL_DATA = 13;

    private byte[] _data;
    private long _position;
    private boolean _locked;
    private boolean _suspended;
    private boolean _aborted;
    private boolean _terminated;

    /**
     * grfPI is ignored, so even with PI_PARSE_URL the file is read and reported, while Windows'
     * protocols only check the URL for that flag.
     */
    public void start(WideString szUrl, IInternetProtocolSink pOIProtSink, IInternetBindInfo pOIBindInfo,
                      UInt32 grfPI, UInt32 dwReserved) {
        tagBindInfo bindInfo = new tagBindInfo();
        bindInfo.setCbSize(bindInfo.getLength());
        pOIBindInfo.getBindInfo(new UInt32(), bindInfo);
        Path path = Path.of(URI.create(szUrl.getValue()));
        try {
            _data = Files.readAllBytes(path);
        } catch (IOException e) {
            pOIProtSink.reportResult(new HResult(INET_E_RESOURCE_NOT_FOUND), new UInt32(), null);
            throw new ComException(INET_E_RESOURCE_NOT_FOUND);
        }
        pOIProtSink.reportProgress(new UInt32(BINDSTATUS_CACHEFILENAMEAVAILABLE), new WideString(path.toString()));
        pOIProtSink.reportData(new UInt32(BSCF_ALL_DATA), new UInt32(_data.length), new UInt32(_data.length));
        pOIProtSink.reportResult(new HResult(UrlMon.S_OK), new UInt32(), null);
    }

    /**
     * Data stays readable after terminate only while the request is locked.
     */
    public void read(Pointer.Void pv, UInt32 cb, UInt32 pcbRead) {
        if (_aborted || _terminated && !_locked) {
            throw new ComException(UrlMon.E_FAIL);
        }
        if (_suspended) {
            throw new ComException(E_PENDING);
        }
        int count = (int) Math.max(0, Math.min(cb.getValue(), _data.length - _position));
        pv.getBuffer().put(0, _data, (int) _position, count);
        _position += count;
        pcbRead.setValue(count);
        if (count == 0) {
            throw new ComException(UrlMon.S_FALSE);
        }
    }

    /**
     * dwOrigin: 0 the start, 1 the position, 2 the end.
     */
    public void seek(LargeInteger dlibMove, UInt32 dwOrigin, ULargeInteger plibNewPosition) {
        long origin = dwOrigin.getValue() == 0 ? 0 : dwOrigin.getValue() == 1 ? _position : _data.length;
        _position = origin + dlibMove.getQuadPart();
        if (plibNewPosition != null) {
            plibNewPosition.setQuadPart(_position);
        }
    }

    public void lockRequest(UInt32 dwOptions) {
        _locked = true;
    }

    public void unlockRequest() {
        _locked = false;
    }

    public void invokeContinue(tagProtocolData pProtocolData) {
        _suspended = false;
    }

    public void abort(HResult hrReason, UInt32 dwOptions) {
        _aborted = true;
    }

    public void terminate(UInt32 dwOptions) {
        _terminated = true;
    }

    public void suspend() {
        _suspended = true;
    }

    public void resume() {
        _suspended = false;
    }

    /**
     * IInternetProtocolRoot's slots, then read, seek, lockRequest and unlockRequest.
     */
    static class VTBL extends IInternetProtocolRootVTBL {
        VTBL(CoClassMetaInfo metaInfo) {
            super(metaInfo);
            addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new CoInterfaceVTBL.VirtualMethodCallback(this, "read", new HResult(), new Parameter[]{
                    new Pointer.Void(),
                    new UInt32(),
                    new Pointer(new UInt32())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "seek", new HResult(), new Parameter[]{
                    new LargeInteger(),
                    new UInt32(),
                    new Pointer.OutOnly(new ULargeInteger())
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "lockRequest", new HResult(), new Parameter[]{
                    new UInt32()
                }),
                new CoInterfaceVTBL.VirtualMethodCallback(this, "unlockRequest", new HResult(), new Parameter[]{
                })
            });
        }
    }
}
