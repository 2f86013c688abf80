/*
 * Opens the stored URL through HyperlinkUtil, resolving the context via owner.host when the task
 * runs rather than when it is built.
 */
package eltaTra.getterCustDi.packageBitInitialization;

class OpenHyperlinkTask implements Runnable {
    final HyperlinkOwner owner;
    final String url;

    OpenHyperlinkTask(HyperlinkOwner owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        HyperlinkUtil.openUrl(this.owner.host.context, this.url);
    }
}
