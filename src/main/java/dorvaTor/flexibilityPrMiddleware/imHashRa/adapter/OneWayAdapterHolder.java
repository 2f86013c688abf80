package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

// Holds the shared OneWay adapter instance, created when this class is first loaded.
class OneWayAdapterHolder {

    /**
     * Class initialization runs once, so every caller gets this same instance.
     */
    static final OneWayAdapter instance = new OneWayAdapter();

    private OneWayAdapterHolder() {
    }
}
