package com.belrerix.filter.gpuimage;

import jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;

/**
 * One entry of the filter list: the label shown and the filter type it applies.
 */
public class FilterModel {
    private final String name;
    private final GPUImageFilterTools.FilterType filterType;

    /**
     * Neither argument is checked, so a null name or filter type is stored and later returned by
     * the getters as given.
     */
    public FilterModel(String name, GPUImageFilterTools.FilterType filterType) {
        this.name = name;
        this.filterType = filterType;
    }

    public String getName() {
        return name;
    }

    public GPUImageFilterTools.FilterType getFilterType() {
        return filterType;
    }
}
