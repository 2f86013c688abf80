package de.greenrobot.event.util;

/**
 * Gives an event one value slot that is read and set after construction.
 */
public interface vCmx3UPdODbRpI1 {

    Object jpU();

    void jpU(Object value);
}
