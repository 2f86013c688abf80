/*
 * Gives every thread it creates the fixed name AGOO, running the given task.
 */
package org.android.agoo.message;

import java.util.concurrent.ThreadFactory;

final class AgooThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AGOO");
    }

}
