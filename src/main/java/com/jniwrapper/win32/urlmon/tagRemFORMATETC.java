/*
 * Mirrors the urlmon RemFORMATETC structure as five 32-bit members in native order with 4-byte
 * alignment. Every member, the target device included, is a plain number with a getter and a
 * setter. The copy constructor clones each one.
 */
package com.jniwrapper.win32.urlmon;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt32;

public class tagRemFORMATETC extends Structure {
    private UInt32 _cfFormat;
    /**
     * Held as a raw 32-bit value rather than a Pointer, so no device structure is read or written
     * through it.
     */
    private UInt32 _ptd;
    private UInt32 _dwAspect;
    /**
     * The one signed member; for example, -1 round-trips through setLindex and getLindex.
     */
    private Int32 _lindex;
    private UInt32 _tymed;

    public tagRemFORMATETC() {
        _cfFormat = new UInt32();
        _ptd = new UInt32();
        _dwAspect = new UInt32();
        _lindex = new Int32();
        _tymed = new UInt32();

        init();
    }

    public tagRemFORMATETC(tagRemFORMATETC that) {
        _cfFormat = (UInt32) that._cfFormat.clone();
        _ptd = (UInt32) that._ptd.clone();
        _dwAspect = (UInt32) that._dwAspect.clone();
        _lindex = (Int32) that._lindex.clone();
        _tymed = (UInt32) that._tymed.clone();

        init();
    }


    private void init() {
        init(new Parameter[]{
            _cfFormat,
            _ptd,
            _dwAspect,
            _lindex,
            _tymed
            },
            (short) 4);
    }

    public long getCfFormat() {
        return _cfFormat.getValue();
    }

    public void setCfFormat(long value) {
        _cfFormat.setValue(value);
    }

    public long getPtd() {
        return _ptd.getValue();
    }

    public void setPtd(long value) {
        _ptd.setValue(value);
    }

    public long getDwAspect() {
        return _dwAspect.getValue();
    }

    public void setDwAspect(long value) {
        _dwAspect.setValue(value);
    }

    public int getLindex() {
        // The cast cannot lose data because the member is a 32-bit signed integer.
        return (int)_lindex.getValue();
    }

    public void setLindex(int value) {
        _lindex.setValue(value);
    }

    public long getTymed() {
        return _tymed.getValue();
    }

    public void setTymed(long value) {
        _tymed.setValue(value);
    }

    public Object clone() {
        return new tagRemFORMATETC(this);
    }
}
