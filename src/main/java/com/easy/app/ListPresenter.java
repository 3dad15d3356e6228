/*
 * Switches listener registrations between a state source and a playback-state loader, and pushes
 * toggle items to a list view. play() unregisters the state-source callback and registers the
 * loader callback. pause() does the reverse and then publishes the current itemIds, each wrapped
 * as a ToggleItem.
 */
package com.easy.app;

import java.util.ArrayList;

import app.ui.PlayerControl;
import app.ui.ItemsListener;

public final class ListPresenter implements PlayerControl {

    public final ItemsListener view;
    public final StateSource controller;
    public final PlaybackState loader;
    public final FirstCallback firstCallback;
    public final SecondCallback secondCallback;

    public ListPresenter(ItemsListener view, StateSource controller, PlaybackState loader) {
        this.view = view;
        this.controller = controller;
        this.loader = loader;
        // The callbacks are created once here, so the add and remove calls in play() and pause()
        // pass the same instances.
        this.firstCallback = createFirstCallback();
        this.secondCallback = createSecondCallback();
    }

    // PlayerControl
    @Override
    public void play() {
        controller.removeListener(firstCallback);

        loader.addListener(secondCallback);
    }

    @Override
    public void pause() {
        controller.addListener(firstCallback);

        loader.removeListener(secondCallback);

        publishItems();
    }

    // view ids
    public abstract static class ViewIds {
        public static int viewIdA = R.id.list_a;
        public static int viewIdB = R.id.list_b;
        public static int viewIdC = R.id.list_c;
        public static int viewIdD = R.id.list_d;
        public static int viewIdE = R.id.list_e;
        public static int viewIdF = R.id.list_f;
        public static int viewIdG = R.id.list_g;
        public static int viewIdH = R.id.list_h;
        public static int viewIdI = R.id.list_i;
    }

    // item ids shown in the list
    public ArrayList itemIds;

    /**
     * Precondition: itemIds must be set and hold only Integers, because the loop casts the list
     * and unboxes each element. A null list throws NullPointerException. Each id becomes a
     * ToggleItem flagged true, so ids [3, 7] give two items delivered in one onItems call.
     */
    public final void publishItems() {
        controller.isEnabled();
        controller.isReady();

        ArrayList list = new ArrayList();
        for (Integer item : (ArrayList<Integer>) itemIds) {
            list.add(new ItemListAdapter.ToggleItem(item.intValue(), true));
        }
        view.onItems(list);
    }

    public static final class FirstCallback implements StateSource.StateListener {
        public final ListPresenter owner;

        public FirstCallback(ListPresenter owner) {
            this.owner = owner;
        }
    }

    public static final class SecondCallback implements PlaybackState.StateListener {
        public final ListPresenter owner;

        public SecondCallback(ListPresenter owner) {
            this.owner = owner;
        }
    }

    public final FirstCallback createFirstCallback() {
        return new FirstCallback(this);
    }

    public final SecondCallback createSecondCallback() {
        return new SecondCallback(this);
    }
}
