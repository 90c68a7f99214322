/*
 * Prints a local file's bytes to standard output by reading it through urlmon. The path from the
 * command line becomes an absolute file: URL, and the security zone for that URL is printed first.
 * The session's createBinding then fills the protocol object, which is started with two Java
 * callback objects and read in 4096-byte chunks. Sink and BindInfo are Java COM objects that the
 * started protocol calls back through their server tables; they print what the protocol reports. A
 * failing COM call ends the run with its HRESULT printed.
 */
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.urlmon.IInternetBindInfo;
import com.jniwrapper.win32.urlmon.IInternetProtocolSink;
import com.jniwrapper.win32.urlmon.IInternetSession;
import com.jniwrapper.win32.urlmon.UrlMonFunctions;
import com.jniwrapper.win32.urlmon.impl.IInternetBindInfoImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetProtocolSinkImpl;
import com.jniwrapper.win32.urlmon.impl.IInternetSecurityManagerImpl;
import com.jniwrapper.win32.urlmon.server.IInternetBindInfoVTBL;
import com.jniwrapper.win32.urlmon.server.IInternetProtocolSinkVTBL;
import com.jniwrapper.win32.urlmon.tagBindInfo;
import com.jniwrapper.win32.urlmon.tagProtocolData;

import java.nio.ByteBuffer;
import java.nio.file.Path;

/**
 * Reads the file named on the command line through urlmon's file: protocol and prints it, with
 * the URL's security zone and what the protocol reports to its sink.
 */
public class ReadFile {
    public static void main(String[] args) {
        // args[0] must be present. Path.toUri turns the absolute path into a file: URI, which is
        // handed to urlmon as a wide string.
        WideString url = new WideString(Path.of(args[0]).toAbsolutePath().toUri().toString());
        IInternetSession session = UrlMonFunctions.getInstance().getSession();
        IInternetProtocolImpl protocol = new IInternetProtocolImpl();
        try {
            UInt32 zone = new UInt32();
            // The zone number is written into the out argument zone. The flags argument is passed
            // as zero.
            new IInternetSecurityManagerImpl(CLSID.create("{7B8A2D94-0AC9-11D1-896C-00C04FB6BFC4}"), ClsCtx.INPROC_SERVER).mapUrlToZone(url, zone, new UInt32());
            System.out.println("zone " + zone.getValue());
            // protocol is passed in empty and written by createBinding, so this call must come
            // before start and read are used on it.
            session.createBinding(null, url, null, null, protocol, new UInt32());
            // Each callback object is wrapped from the inside out: the Java object, its
            // CoClassMetaInfo, the server table, an IUnknownImpl, and then the client wrapper that
            // start accepts. The protocol's callbacks travel back through that chain to Sink and
            // BindInfo.
            protocol.start(url,
                new IInternetProtocolSinkImpl(new IUnknownImpl(new IInternetProtocolSinkVTBL(new CoClassMetaInfo(new Sink())))),
                new IInternetBindInfoImpl(new IUnknownImpl(new IInternetBindInfoVTBL(new CoClassMetaInfo(new BindInfo())))),
                new UInt32(), new UInt32());
            // A heap buffer, so its backing array can be written straight to System.out after each
            // read.
            ByteBuffer buffer = ByteBuffer.allocate(4096);
            UInt32 count = new UInt32();
            // Each pass writes the chunk that was just read. The loop stops after the first read
            // that reports zero bytes, and that last pass writes nothing.
            do {
                // The buffer's position is never moved, so every read fills the array from offset
                // zero and count says how much of it is valid.
                protocol.read(new Pointer.Void(buffer), new UInt32(buffer.capacity()), count);
                System.out.write(buffer.array(), 0, (int) count.getValue());
            } while (count.getValue() > 0);
            System.out.flush();
        } catch (ComException e) {
            // Only ComException is caught. Any other exception, including a missing command-line
            // argument, propagates out of main.
            System.out.printf("failed: HRESULT 0x%08X%n", e.getHResult());
        }
    }

    public static class Sink implements IInternetProtocolSink {
        public void invokeSwitch(tagProtocolData pProtocolData) {
        }

        public void reportProgress(UInt32 ulStatusCode, WideString szStatusText) {
            System.out.println("progress " + ulStatusCode.getValue() + ": " + szStatusText.getValue());
        }

        public void reportData(UInt32 grfBSCF, UInt32 ulProgress, UInt32 ulProgressMax) {
            System.out.println("data " + ulProgress.getValue() + " of " + ulProgressMax.getValue() + " bytes");
        }

        public void reportResult(HResult hrResult, UInt32 dwError, WideString szResult) {
            // The HRESULT is cast to int so that %08X prints its 32 bits as eight hex digits.
            System.out.printf("result 0x%08X%n", (int) hrResult.getValue());
        }
    }

    public static class BindInfo implements IInternetBindInfo {
        /**
         * Only prints the structure's cbSize; grfBINDF and the structure are left as they were
         * passed in.
         */
        public void getBindInfo(UInt32 grfBINDF, tagBindInfo pbindinfo) {
            System.out.println("bind info asked for, " + pbindinfo.getCbSize() + " bytes");
        }

        public void getBindString(UInt32 ulStringType, Pointer ppwzStr, UInt32 cEl, UInt32 pcElFetched) {
        }
    }
}
