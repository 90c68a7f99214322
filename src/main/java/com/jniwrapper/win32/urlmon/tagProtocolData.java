/*
 * Mirrors the urlmon PROTOCOLDATA structure: flags, a state value, an untyped data pointer and its
 * byte count, registered in that order with 4-byte alignment. The copy constructor clones each
 * member. getPData returns the live pointer field, which has no setter.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

public class tagProtocolData extends Structure {
    private UInt32 _grfFlags;
    private UInt32 _dwState;
    /**
     * Untyped, so nothing here reads through it; _cbData holds the size of the block it points to.
     */
    private Pointer.Void _pData;
    private UInt32 _cbData;

    public tagProtocolData() {
        _grfFlags = new UInt32();
        _dwState = new UInt32();
        _pData = new Pointer.Void();
        _cbData = new UInt32();

        init();
    }

    public tagProtocolData(tagProtocolData that) {
        _grfFlags = (UInt32) that._grfFlags.clone();
        _dwState = (UInt32) that._dwState.clone();
        _pData = (Pointer.Void) that._pData.clone();
        _cbData = (UInt32) that._cbData.clone();

        init();
    }

    /**
     * This order fixes the native offsets and must match the native structure's member order.
     */
    private void init() {
        init(new Parameter[]{
            _grfFlags,
            _dwState,
            _pData,
            _cbData
            },
            (short) 4);
    }

    public long getGrfFlags() {
        return _grfFlags.getValue();
    }

    public void setGrfFlags(long value) {
        _grfFlags.setValue(value);
    }

    public long getDwState() {
        return _dwState.getValue();
    }

    public void setDwState(long value) {
        _dwState.setValue(value);
    }

    public Pointer.Void getPData() {
        return _pData;
    }

    public long getCbData() {
        return _cbData.getValue();
    }

    public void setCbData(long value) {
        _cbData.setValue(value);
    }

    public Object clone() {
        return new tagProtocolData(this);
    }
}
