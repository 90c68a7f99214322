/*
 * Mirrors the urlmon RemSTGMEDIUM structure: five 32-bit fields followed by a pointer to byte
 * data, registered in that order with 4-byte alignment. pData and pUnkForRelease are raw numbers
 * rather than pointers, and cbData is the byte count for the data. The data pointer can be null,
 * and getData and setData translate that null state to and from a Java null.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;
import com.jniwrapper.UInt8;

public class tagRemSTGMEDIUM extends Structure {
    private UInt32 _tymed;
    private UInt32 _dwHandleType;
    /**
     * Raw 32-bit value; nothing is dereferenced through it here.
     */
    private UInt32 _pData;
    private UInt32 _pUnkForRelease;
    private UInt32 _cbData;
    /**
     * Typed as a pointer to a single UInt8, so getData returns one byte value rather than cbData
     * bytes.
     */
    private Pointer _data; // byte *

    public tagRemSTGMEDIUM() {
        _tymed = new UInt32();
        _dwHandleType = new UInt32();
        _pData = new UInt32();
        _pUnkForRelease = new UInt32();
        _cbData = new UInt32();
        _data = new Pointer(new UInt8());

        init();
    }

    public tagRemSTGMEDIUM(tagRemSTGMEDIUM that) {
        _tymed = (UInt32) that._tymed.clone();
        _dwHandleType = (UInt32) that._dwHandleType.clone();
        _pData = (UInt32) that._pData.clone();
        _pUnkForRelease = (UInt32) that._pUnkForRelease.clone();
        _cbData = (UInt32) that._cbData.clone();
        _data = (Pointer) that._data.clone();

        init();
    }


    private void init() {
        init(new Parameter[]{
            _tymed,
            _dwHandleType,
            _pData,
            _pUnkForRelease,
            _cbData,
            _data
            },
            (short) 4);
    }

    public long getTymed() {
        return _tymed.getValue();
    }

    public void setTymed(long value) {
        _tymed.setValue(value);
    }

    public long getDwHandleType() {
        return _dwHandleType.getValue();
    }

    public void setDwHandleType(long value) {
        _dwHandleType.setValue(value);
    }

    public long getPData() {
        return _pData.getValue();
    }

    public void setPData(long value) {
        _pData.setValue(value);
    }

    public long getPUnkForRelease() {
        return _pUnkForRelease.getValue();
    }

    public void setPUnkForRelease(long value) {
        _pUnkForRelease.setValue(value);
    }

    public long getCbData() {
        return _cbData.getValue();
    }

    public void setCbData(long value) {
        _cbData.setValue(value);
    }

    public UInt8 getData() {
        // A null pointer yields null, as it does after setData(null).
        if (_data.isNull()) {
            return null ;
        }

        return (UInt8) _data.getReferencedObject();
    }

    public void setData(UInt8 value) {
        // A null value only sets the null flag and leaves the previously referenced UInt8 in
        // place. A non-null value clears the flag and becomes the new target.
        if (value == null) {
            _data.setNull(true);
        }
        else {
            _data.setNull(false);
            _data.setReferencedObject(value);
        }
    }

    public Object clone() {
        return new tagRemSTGMEDIUM(this);
    }
}
