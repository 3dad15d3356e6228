/*
 * Supplies a BaseExtractor to callers that need one.
 */
package app.ui;

import com.easy.app.BaseExtractor;

public interface ServiceProvider {
    BaseExtractor createService();
}
