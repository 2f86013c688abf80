package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's description of a shown ad: the placement it came from.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String printInfo() {
        return "placementId:" + placementId;
    }
}
