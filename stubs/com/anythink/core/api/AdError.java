package com.anythink.core.api;

/**
 * Stand-in for a TopOn SDK error: a code (text holding a number) and a description. The stand-in
 * has no mediated network, so the platform code and message repeat them.
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return code;
    }

    public String getPlatformMSG() {
        return desc;
    }

    /** The whole error as text. */
    public String printStackTrace() {
        return "code:" + code + ",desc:" + desc;
    }
}
