package com.quavelio.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import kd.DownloadTask;
import qd.DownloadManager;

import org.schabi.newpipe.extractor.stream.StreamType;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stream items by name: the downloads of a kind (audio, video or all), the favourites,
 * the items of a list (its URL pattern and title) or the results of a search. The downloads come
 * from DownloadManager; the lists, searches and favourites are read by no part of the first commit,
 * so those lists stay empty.
 */
public class InfoItemsFragment extends Fragment {

    public enum Type {
        DOWNLOADED,
        DOWNLOADED_VIDEOS,
        ALL,
        FAVOURITES
    }

    public Type type;
    public String urlPattern;
    public String title;
    public String query;

    /**
     * The framework re-creates the fragment through this constructor; onCreate then reads the
     * values back from the arguments.
     */
    public InfoItemsFragment() {
    }

    public InfoItemsFragment(String urlPattern, String title) {
        this(null, urlPattern, title, null);
    }

    public InfoItemsFragment(String query) {
        this(null, null, null, query);
    }

    public InfoItemsFragment(Type type) {
        this(type, null, null, null);
    }

    private InfoItemsFragment(Type type, String urlPattern, String title, String query) {
        this.type = type;
        this.urlPattern = urlPattern;
        this.title = title;
        this.query = query;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("urlPattern", urlPattern);
        args.putString("title", title);
        args.putString("query", query);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        type = (Type) args.getSerializable("type");
        urlPattern = args.getString("urlPattern");
        title = args.getString("title");
        query = args.getString("query");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, itemNames()));
        return listView;
    }

    /**
     * DOWNLOADED holds the audio downloads, DOWNLOADED_VIDEOS the video ones and ALL every
     * download.
     */
    public List<String> itemNames() {
        List<String> names = new ArrayList<>();
        if (type == Type.DOWNLOADED || type == Type.DOWNLOADED_VIDEOS || type == Type.ALL) {
            for (DownloadTask task : DownloadManager.getDownloads()) {
                StreamType streamType = task.item.getStreamType();
                if (type == Type.ALL
                        || (type == Type.DOWNLOADED && streamType == StreamType.AUDIO_STREAM)
                        || (type == Type.DOWNLOADED_VIDEOS && streamType == StreamType.VIDEO_STREAM)) {
                    names.add(task.item.getName());
                }
            }
        }
        return names;
    }
}
