/** Stand-in for the Criteo Publisher SDK (not served by the registry here): a bid; none is ever made here. */
package com.criteo.publisher;

public class Bid {
}
