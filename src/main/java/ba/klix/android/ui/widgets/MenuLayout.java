/*
 * Builds a collapsible two-level menu. buildMenu clears the inner LinearLayout and adds one
 * inflated row per item, and each row has a hidden container holding its sub-item rows. A tap on a
 * row or sub-row reports its MenuLayoutItem to the registered MenuListener. A tap on the expander
 * icon instead toggles the sub-item container, using the height animations in expand and collapse
 * and spinning the icon with the shared rotation animations. A tag-driven onClick path does the
 * same toggle for a row found by its view tag, closing other open rows first. MenuLayoutItem
 * carries the title, colour and nested items, and can be built recursively from a Category tree.
 */
package ba.klix.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.klix.android.R;
import ba.klix.android.model.Category;

import java.util.ArrayList;
import java.util.List;

public class MenuLayout extends FrameLayout implements View.OnClickListener {
    private static final String TAG = MenuLayout.class.getSimpleName();

    private LayoutInflater inflater;
    /**
     * Inner container from view_menu; every top-level row is added here, and the tag-based lookups
     * scan only its direct children.
     */
    private LinearLayout root = null;
    /**
     * May stay null, in which case row clicks are ignored.
     */
    private MenuListener menuListener;
    /**
     * Loaded once in the constructor and reused by every expander icon: clockwise when a row
     * opens, counter-clockwise when it closes.
     */
    private Animation rotateCw;
    private Animation rotateCcw;

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Log.d(TAG, "<init>");

        inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added explicitly, so the menu layout becomes this
        // frame's child and view_menu_root can be found inside it.
        addView(inflater.inflate(R.layout.view_menu, this, false));
        root = findViewById(R.id.view_menu_root);
        rotateCw = AnimationUtils.loadAnimation(context, R.anim.rotate_cw);
        rotateCcw = AnimationUtils.loadAnimation(context, R.anim.rotate_ccw);
    }

    /**
     * Replaces the whole menu: existing rows are dropped first, so calling it again with a new
     * list does not append. Rows appear in list order, and an empty list leaves the menu blank.
     */
    public void buildMenu(List<MenuLayoutItem> menuLayoutItems) {
        Log.d(TAG, "buildMenu size: " + menuLayoutItems.size());
        root.removeAllViews();
        for(MenuLayoutItem menuLayoutItem: menuLayoutItems) {
            addMenuLayoutItem(menuLayoutItem);
        }
    }

    /**
     * Inflates one top-level row, styles it, wires its listeners, adds it to root and then fills
     * its hidden sub-item container. Only one level of sub-items is rendered, because the
     * sub-items' own children are never read here.
     */
    private void addMenuLayoutItem(final MenuLayoutItem menuLayoutItem) {
        // create item
        View menuLayoutItemView = inflater.inflate(R.layout.list_item_category_1, root, false);
        View itemIndicator = menuLayoutItemView.findViewById(R.id.list_item_category_indicator);
        TextView itemTitle = menuLayoutItemView.findViewById(R.id.list_item_category_title);
        final View itemExpander = menuLayoutItemView.findViewById(R.id.list_item_category_expanderIcon);
        View itemOpen = menuLayoutItemView.findViewById(R.id.list_item_category_chevron);
        final LinearLayout itemSubitems = menuLayoutItemView.findViewById(R.id.list_item_category_subitems);

        // set indicator color
        int indicatorColor = Color.parseColor("#7f7f7f");
        // A colour of 0 counts as unset and keeps the grey default; items built with the
        // two-argument constructor take this path.
        if(menuLayoutItem.getItemColor() != 0) {
            indicatorColor = menuLayoutItem.getItemColor();
        }
        // mutate gives this row its own drawable state, so the colour filter does not spread to
        // other rows that share the same background drawable.
        itemIndicator.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(indicatorColor, PorterDuff.Mode.ADD));
        itemTitle.setText(menuLayoutItem.getItemTitle());
        // Leaf items show the chevron, and items with children show the expander instead; only the
        // expander toggles the sub-items.
        if(menuLayoutItem.getSubItems().isEmpty()) {
            itemExpander.setVisibility(View.GONE);
            itemOpen.setVisibility(View.VISIBLE);
        } else {
            itemExpander.setVisibility(View.VISIBLE);
            itemOpen.setVisibility(View.GONE);
        }

        // Sub-items start hidden, so isShown is false on the first expander tap and the row opens.
        itemSubitems.setVisibility(View.GONE);
        itemExpander.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also requires every ancestor to be visible, so a row inside a hidden
                // menu reads as collapsed.
                boolean expanded = itemSubitems.isShown();
                Log.i(TAG, "expanded: " + expanded);
                if(expanded) {
                    collapse(itemSubitems);
                    itemExpander.startAnimation(rotateCcw);
                } else {
                    expand(itemSubitems);
                    itemExpander.startAnimation(rotateCw);
                }
            }
        });
        // The whole row reports its item. A tap on the expander is consumed by the expander's own
        // listener and does not report.
        setTouchListeners(menuLayoutItemView, menuLayoutItem);

        root.addView(menuLayoutItemView);

        // handle subitems
        if(!menuLayoutItem.getSubItems().isEmpty()) {
            for(final MenuLayoutItem subItem: menuLayoutItem.getSubItems()) {
                // Inflated against root for its layout params but added to this row's sub-item
                // container; each sub-row reports its own item when tapped.
                View subitemView = inflater.inflate(R.layout.list_item_subcategory, root, false);
                TextView subitemTitle = subitemView.findViewById(R.id.list_item_subcategory_title);
                subitemTitle.setText(subItem.getItemTitle());
                setTouchListeners(subitemView, subItem);
                itemSubitems.addView(subitemView);
            }
        }
    }

    private void setTouchListeners(View itemView, final MenuLayoutItem menuLayoutItem) {
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuListener != null) {
                    menuListener.onMenuItemClicked(menuLayoutItem);
                }
            }
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Collapses every open row whose tag differs from expandTag, so a newly opened row is the only
     * one left open. Rows without a String tag are skipped, and the matching row is left as it is.
     */
    private void collapseAllExcept(String expandTag) {
        Log.d(TAG, "collapseAllExcept path=" + expandTag);
        // find and collapse all other expanded elements
        for(int i = 0; i < root.getChildCount(); i++) {
            String currentTag = (String) root.getChildAt(i).getTag();
            // if tag is equal to expand tag, skip this node
            if(currentTag == null || currentTag.equals(expandTag)) continue;

            View subitem = root.getChildAt(i).findViewById(R.id.list_item_category_subitems);
            if(subitem != null && subitem.isShown()) {
                Log.i(TAG, "collapsing " + expandTag);
                collapse(subitem);
                ImageView itemExpander = root.getChildAt(i).findViewById(R.id.list_item_category_expanderIcon);
                itemExpander.startAnimation(rotateCcw);
            }
        }
    }

    /**
     * Measures the view to learn its natural height, then grows its height from 0 to that value.
     * Setting the height to 0 before making the view visible keeps it from showing at full size
     * for a frame.
     */
    private void expand(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT rather than the measured pixel value, so
                // the container can still resize if its content changes later.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is one millisecond per density-independent pixel: a 300px container at density
        // 2.0 opens in 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its last measured height to 0 and hides it on the final frame. The
     * early return means a view that is already hidden is not animated.
     */
    private void collapse(final View v) {
        if(!v.isShown()) return;

        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // For example, with initialHeight 200 and interpolatedTime 0.25, the height
                    // becomes 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if(tag.startsWith("expand_")) {
            String expandTag = tag.split("expand_")[1];
            // find the node whose tag matches the expand tag
            for(int i = 0; i < root.getChildCount(); i++) {
                String currentTag = (String) root.getChildAt(i).getTag();
                // if tag is equal to expand tag, perform expand/collapse on this node
                if(currentTag != null && currentTag.equals(expandTag)) {
                    final View subitem = root.getChildAt(i).findViewById(R.id.list_item_category_subitems);
                    final ImageView itemExpander = root.getChildAt(i).findViewById(R.id.list_item_category_expanderIcon);
                    boolean expanded = subitem.isShown();
                    Log.i(TAG, "expanded: " + expanded);
                    if(expanded) {
                        collapse(subitem);
                        itemExpander.startAnimation(rotateCcw);
                    } else {
                        // Any other open tagged row is closed before this one opens.
                        collapseAllExcept(expandTag);
                        expand(subitem);
                        itemExpander.startAnimation(rotateCw);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Receives both top-level and sub-item clicks, each with the matching MenuLayoutItem.
     */
    public interface MenuListener {
        void onMenuItemClicked(MenuLayoutItem menuItem);
    }

    public static class MenuLayoutItem {
        private int itemId;
        private String itemTitle;
        private int itemColor;
        /**
         * Starts empty, so a freshly built item reads as a leaf until sub-items are added.
         */
        private List<MenuLayoutItem> subItems = new ArrayList<>();
        private Category category;

        public MenuLayoutItem(int itemId, String itemTitle) {
            this.itemId = itemId;
            this.itemTitle = itemTitle;
        }

        public MenuLayoutItem(int itemId, String itemTitle, int itemColor) {
            this.itemId = itemId;
            this.itemTitle = itemTitle;
            this.itemColor = itemColor;
        }

        /**
         * Builds the whole subtree recursively from the category's subcategories. itemId stays 0,
         * and the colour comes from Category.getColor on the raw title, while the display title is
         * what is shown.
         */
        public MenuLayoutItem(Category category) {
            this.category = category;
            this.itemTitle = category.getDisplayTitle();
            this.itemColor = Category.getColor(category.getTitle());
            for(Category subcategory: category.getSubcategories()) {
                this.subItems.add(new MenuLayoutItem(subcategory));
            }
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public int getItemColor() {
            return itemColor;
        }

        public void setItemColor(int itemColor) {
            this.itemColor = itemColor;
        }

        public List<MenuLayoutItem> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<MenuLayoutItem> subItems) {
            this.subItems = subItems;
        }

        public Category getCategory() {
            return category;
        }

        public void setCategory(Category category) {
            this.category = category;
        }
    }
}
