// Stand-in for the IronSource mediation SDK (an ad service, not rebuilt): ads never fill.
package com.ironsource.mediationsdk;

/**
 * Only BANNER here.
 */
public enum ISBannerSize {
    BANNER
}
