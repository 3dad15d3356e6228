package app.ui;

import com.easy.app.DateFilter;
import com.easy.app.Provider;
import com.easy.app.RequestMapper;
import com.easy.app.TypeFilter;

/**
 * What the search filter presenter asks of its view: show the four filters, its colors, and
 * close with or without a new search.
 */
public interface SearchFilterView {
    void setAccent(int colorRes);

    void setTitle(int colorRes);

    void setType(TypeFilter type);

    void hide();

    void setDate(DateFilter date);

    void setSortOrder(RequestMapper sortOrder);

    void setVisibility(int visibility);

    void setDefaultScheme(boolean defaultScheme);

    void setDuration(Provider duration);

    void setLoading(boolean loading);

    void show();

    void setTextPrimaryColorRes(int colorRes);
}
