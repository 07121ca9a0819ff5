package ba.klix.android.corssword.model;

/**
 * A crossword (GET krizaljka). No screen of the app shows one yet.
 */
public class CrossWord {
}
