/*
 * Category post list whose category comes from fragment arguments. showCategory packs the category
 * into a Bundle, and extractArguments reads it back before the base class builds the adapter.
 */
package ba.klix.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ba.klix.android.model.Category;

public class CategoryFragment extends BaseCategoryFragment {
    private static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    /**
     * The framework recreates fragments through this constructor, so the category must travel in
     * the arguments rather than in constructor parameters.
     */
    public CategoryFragment() {
        // Required empty public constructor
    }

    public static Fragment showCategory(Category category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CATEGORY, category);
        Fragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void extractArguments() {
        // Needs the Bundle set by showCategory. Without arguments, getArguments() returns null.
        mCategory = getArguments().getParcelable(EXTRA_CATEGORY);
    }
}
