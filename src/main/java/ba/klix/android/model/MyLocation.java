package ba.klix.android.model;

/**
 * The reader's location by IP (GET locatebyip). Nothing in the app reads it yet.
 */
public class MyLocation {
}
