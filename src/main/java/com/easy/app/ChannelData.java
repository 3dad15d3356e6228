package com.easy.app;

import app.ui.ItemQueries;

import persistence.Database;

/**
 * Subclasses supply the single DAO for this database.
 */
public abstract class ChannelData extends Database {
    public abstract ItemQueries getDao();
}
