/*
 * Wraps a Throwable with a boolean flag, both fixed at construction, plus a mutable Object slot
 * that is set and read through the vCmx3UPdODbRpI1 interface methods.
 */
package de.greenrobot.event.util;

public class Qakw4aRc9W7AK1DLX implements vCmx3UPdODbRpI1 {
    protected final Throwable jpU;
    protected final boolean d2cBSb2cPx1yPE;
    private Object k0F68h_4JFRt8gUS;

    public Qakw4aRc9W7AK1DLX(Throwable throwable) {
        this.jpU = throwable;
        // The one-argument form always leaves the flag false.
        d2cBSb2cPx1yPE = false;
    }

    public Qakw4aRc9W7AK1DLX(Throwable throwable, boolean flag) {
        this.jpU = throwable;
        this.d2cBSb2cPx1yPE = flag;
    }

    public Throwable d2cBSb2cPx1yPE() {
        return jpU;
    }

    public boolean k0F68h_4JFRt8gUS() {
        return d2cBSb2cPx1yPE;
    }

    @Override
    public Object jpU() {
        // Returns whatever jpU(Object) last stored, or null before any store.
        return k0F68h_4JFRt8gUS;
    }

    @Override
    public void jpU(Object value) {
        this.k0F68h_4JFRt8gUS = value;
    }
}
