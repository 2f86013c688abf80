/*
 * Plain holder for one ad platform's identifiers: an app id and key, five key slots each for
 * fullscreen, video and banner placements, a start-screen key, four extra keys and a spare array.
 * Callers fill the public fields directly, and nothing here checks or defaults them, so any unset
 * slot stays null.
 */
package dorvaTor.flexibilityPrMiddleware.imHashRa.adapter;

import java.util.Arrays;

public class AdPlatformIds {
    public String appId;
    public String appKey;
    public String fullscreenKeyFirst;
    public String fullscreenKeySecond;
    public String fullscreenKeyThird;
    public String fullscreenKeyFourth;
    public String fullscreenKeyFifth;
    public String videoKeyFirst;
    public String videoKeySecond;
    public String videoKeyThird;
    public String videoKeyFourth;
    public String videoKeyFifth;
    public String bannerKeyFirst;
    public String bannerKeySecond;
    public String bannerKeyThird;
    public String bannerKeyFourth;
    public String bannerKeyFifth;
    public String startScreenKey;
    public String extraKeyA;
    public String extraKeyB;
    public String extraKeyC;
    public String extraKeyD;
    /**
     * Fixed at five elements, all null until assigned; callers indexing it must stay within 0 to
     * 4.
     */
    public String[] otherKeys = new String[5];

    @Override
    public String toString() {
        // The text is labelled "BaseAdKey" and "appid", prints otherKeys through Arrays.toString,
        // and leaves out extraKeyA to extraKeyD, so those four keys never show up in this output.
        return "BaseAdKey{" +
                "appid='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", fullscreenKeyFirst='" + fullscreenKeyFirst + '\'' +
                ", fullscreenKeySecond='" + fullscreenKeySecond + '\'' +
                ", fullscreenKeyThird='" + fullscreenKeyThird + '\'' +
                ", fullscreenKeyFourth='" + fullscreenKeyFourth + '\'' +
                ", fullscreenKeyFifth='" + fullscreenKeyFifth + '\'' +
                ", videoKeyFirst='" + videoKeyFirst + '\'' +
                ", videoKeySecond='" + videoKeySecond + '\'' +
                ", videoKeyThird='" + videoKeyThird + '\'' +
                ", videoKeyFourth='" + videoKeyFourth + '\'' +
                ", videoKeyFifth='" + videoKeyFifth + '\'' +
                ", bannerKeyFirst='" + bannerKeyFirst + '\'' +
                ", bannerKeySecond='" + bannerKeySecond + '\'' +
                ", bannerKeyThird='" + bannerKeyThird + '\'' +
                ", bannerKeyFourth='" + bannerKeyFourth + '\'' +
                ", bannerKeyFifth='" + bannerKeyFifth + '\'' +
                ", startScreenKey='" + startScreenKey + '\'' +
                ", otherKey=" + Arrays.toString(otherKeys) +
                '}';
    }
}
