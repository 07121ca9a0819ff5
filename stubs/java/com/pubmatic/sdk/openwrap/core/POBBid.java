/** Stand-in for the PubMatic OpenWrap SDK (not served by the registry here): an OpenWrap bid; none is ever made here. */
package com.pubmatic.sdk.openwrap.core;

public class POBBid {
}
