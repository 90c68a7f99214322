/*
 * Mirrors the urlmon BINDINFO structure, the bind settings a client returns from
 * IBindStatusCallback.getBindInfo. Its fourteen members are registered with the Structure base in
 * declaration order with 4-byte alignment, and that order fixes each native offset. Scalar members
 * have a getter and a setter over their value. Pointer, structure, GUID and interface members are
 * returned as the live objects, so callers change those in place.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;
import com.jniwrapper.WideString;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.GUID;
import com.jniwrapper.win32.ole.types.StgMedium;
import com.jniwrapper.win32.system.SecurityAttributes;

public class tagBindInfo extends Structure {
    /**
     * Size of the whole structure in bytes; only the copy constructor sets it, to getLength().
     */
    private UInt32 _cbSize;
    private Pointer _szExtraInfo; // WideString
    private StgMedium _stgmedData;
    private UInt32 _grfBindInfoF;
    private UInt32 _dwBindVerb;
    private Pointer _szCustomVerb; // WideString
    private UInt32 _cbstgmedData;
    private UInt32 _dwOptions;
    private UInt32 _dwOptionsFlags;
    private UInt32 _dwCodePage;
    private SecurityAttributes _securityAttributes;
    private GUID _iid;
    /**
     * Declared as IUnknown but held as an IUnknownImpl so it can be registered as a Parameter.
     */
    private IUnknown _punk;
    private UInt32 _dwReserved;

    /**
     * Does not fill cbSize; calling setCbSize(getLength()) after construction gives it the size
     * the copy constructor uses.
     */
    public tagBindInfo() {
        _cbSize = new UInt32();
        _szExtraInfo = new Pointer(new WideString());
        _stgmedData = new StgMedium();
        _grfBindInfoF = new UInt32();
        _dwBindVerb = new UInt32();
        _szCustomVerb = new Pointer(new WideString());
        _cbstgmedData = new UInt32();
        _dwOptions = new UInt32();
        _dwOptionsFlags = new UInt32();
        _dwCodePage = new UInt32();
        _securityAttributes = new SecurityAttributes();
        _iid = new GUID();
        _punk = new IUnknownImpl();
        _dwReserved = new UInt32();

        init();
    }

    /**
     * Clones every member instead of reusing that object's parameter objects.
     */
    public tagBindInfo(tagBindInfo that) {
        _cbSize = (UInt32) that._cbSize.clone();
        _szExtraInfo = (Pointer) that._szExtraInfo.clone();
        _stgmedData = (StgMedium) that._stgmedData.clone();
        _grfBindInfoF = (UInt32) that._grfBindInfoF.clone();
        _dwBindVerb = (UInt32) that._dwBindVerb.clone();
        _szCustomVerb = (Pointer) that._szCustomVerb.clone();
        _cbstgmedData = (UInt32) that._cbstgmedData.clone();
        _dwOptions = (UInt32) that._dwOptions.clone();
        _dwOptionsFlags = (UInt32) that._dwOptionsFlags.clone();
        _dwCodePage = (UInt32) that._dwCodePage.clone();
        _securityAttributes = (SecurityAttributes) that._securityAttributes.clone();
        _iid = (GUID) that._iid.clone();
        // The interface field is cast to Parameter to reach clone(), then cast back to IUnknown
        // for the field.
        _punk = (IUnknown) ( (Parameter) that._punk).clone();
        _dwReserved = (UInt32) that._dwReserved.clone();

        // init must run before getLength, since the length comes from the registered members.
        init();
        setCbSize(getLength());
    }

    /**
     * Reordering or dropping entries shifts the native offset of every later member.
     */
    private void init() {
        init(new Parameter[]{
            _cbSize,
            _szExtraInfo,
            _stgmedData,
            _grfBindInfoF,
            _dwBindVerb,
            _szCustomVerb,
            _cbstgmedData,
            _dwOptions,
            _dwOptionsFlags,
            _dwCodePage,
            _securityAttributes,
            _iid,
            (Parameter) _punk,
            _dwReserved
            },
            (short) 4);
    }

    public long getCbSize() {
        return _cbSize.getValue();
    }

    public void setCbSize(long value) {
        _cbSize.setValue(value);
    }

    /**
     * There is no setter: the returned Pointer is the field itself, so edits to it land in this
     * structure.
     */
    public Pointer getSzExtraInfo() {
        return _szExtraInfo;
    }

    public StgMedium getStgmedData() {
        return _stgmedData;
    }

    public long getGrfBindInfoF() {
        return _grfBindInfoF.getValue();
    }

    public void setGrfBindInfoF(long value) {
        _grfBindInfoF.setValue(value);
    }

    public long getDwBindVerb() {
        return _dwBindVerb.getValue();
    }

    public void setDwBindVerb(long value) {
        _dwBindVerb.setValue(value);
    }

    public Pointer getSzCustomVerb() {
        return _szCustomVerb;
    }

    public long getCbstgmedData() {
        return _cbstgmedData.getValue();
    }

    public void setCbstgmedData(long value) {
        _cbstgmedData.setValue(value);
    }

    public long getDwOptions() {
        return _dwOptions.getValue();
    }

    public void setDwOptions(long value) {
        _dwOptions.setValue(value);
    }

    public long getDwOptionsFlags() {
        return _dwOptionsFlags.getValue();
    }

    public void setDwOptionsFlags(long value) {
        _dwOptionsFlags.setValue(value);
    }

    public long getDwCodePage() {
        return _dwCodePage.getValue();
    }

    public void setDwCodePage(long value) {
        _dwCodePage.setValue(value);
    }

    public SecurityAttributes getSecurityAttributes() {
        return _securityAttributes;
    }

    public GUID getIid() {
        return _iid;
    }

    public IUnknown getPunk() {
        return _punk;
    }

    public long getDwReserved() {
        return _dwReserved.getValue();
    }

    public void setDwReserved(long value) {
        _dwReserved.setValue(value);
    }

    /**
     * Copies through the copy constructor, so the clone's cbSize is set to its length.
     */
    public Object clone() {
        return new tagBindInfo(this);
    }
}
