/*
 * Ad network identifiers live here as mutable statics, which stay null, except the two ironSource
 * keys, which stay empty, until initAdIds assigns them. BannerAds reads its placement id and
 * prefix when constructed.
 */
package ads;

public class AdIds {
    public static String admobAppPrefix;
    public static String admobBannerPrefix;
    public static String admobPubPrefix;
    public static String fbBannerPlacementId;
    public static String fbInterstitialPlacementId;
    public static String fbPlacementIdSecondary;
    public static String ironSourceAppKey = "";
    public static String ironSourceSecretKey = "";

    /**
     * Must run before any BannerAds is constructed, or its views get built with null ids; calling
     * it again only reassigns the same values.
     */
    public static void initAdIds() {
        admobAppPrefix = "ca-ap";
        fbBannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
        admobPubPrefix = "ca-app-pub";
        fbPlacementIdSecondary = "YOUR_FB_SECONDARY_PLACEMENT_ID";
        admobBannerPrefix = "ca-app-pub";
        fbInterstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
        ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
        ironSourceSecretKey = "YOUR_IRONSOURCE_SECRET_KEY";
    }
}
