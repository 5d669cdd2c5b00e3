package com.PrilaTra.picturegridcollage.Listener;

/**
 * PhotoEditorActivity implements this by loading the numbered filter asset.
 */
public interface FilterListener {
    /**
     * @param filterId 1 for filter/filter1.png, and so on
     */
    void onFilterSelected(int filterId);
}
