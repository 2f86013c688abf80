package com.sigmob.windad.rewardedVideo;

/**
 * Stand-in for what the Sigmob SDK tells at a video's close: whether it was watched to the end.
 */
public class WindRewardInfo {
    private final boolean complete;

    public WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
