/*
 * Shows the home lists from the shared DataStore in a vertical RecyclerView. onViewCreated finds
 * the RecyclerView, builds a ListsAdapter on the hosting activity, fills it with
 * DataStore.getInstance().data.home.lists and the shared ListClickListener, then attaches a
 * LinearLayoutManager and the adapter.
 */
package com.quavelio.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevel.android.R;

import ld.ListsAdapter;

import od.ListClickListener;

public class ListsFragment extends Fragment {
    private ListsAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fx, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.af9);
        ListsAdapter listsAdapter = new ListsAdapter(getActivity());
        this.adapter = listsAdapter;
        // Items are taken when the view is created, so each newly created view reads the store
        // again.
        listsAdapter.setItems(com.quavelio.DataStore.getInstance().data.home.lists);
        this.adapter.setClickListener(ListClickListener.INSTANCE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
    }
}
