/*
 * Gets a readiness signal and incoming messages, each with its message id.
 */
package org.android.agoo.message;

public interface MessageListener {

    public void onReady();

    public void onReceive(String messageId, String message);
}
