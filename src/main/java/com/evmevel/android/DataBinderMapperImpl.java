package com.evmevel.android;

import android.util.SparseIntArray;

import binding.BinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    public static final SparseIntArray emptyIdMap = new SparseIntArray(0);

    @Override
    public List collectMappers() {
        // Capacity 1, because only the base-adapters mapper is registered.
        ArrayList<BinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
