/*
 * Runnable that only calls the platform's reload, so a reload can be posted.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

class ReloadBaseTask implements Runnable {

    final AdPlatform adPlatform;

    ReloadBaseTask(AdPlatform outer) {
        adPlatform = outer;
    }

    @Override
    public void run() {
        adPlatform.reload();
    }
}
