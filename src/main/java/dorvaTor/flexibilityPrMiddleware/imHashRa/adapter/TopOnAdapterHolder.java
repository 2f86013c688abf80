package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

// Holds the shared TopOn adapter instance, created when this class is first loaded.
class TopOnAdapterHolder {

    /**
     * Class initialization runs once, so every caller gets this same instance.
     */
    static final TopOnBannerAdapter instance = new TopOnBannerAdapter();

    private TopOnAdapterHolder() {
    }
}
